/*
 * Renders usage maps as stacked blocks, each with a heading built from crop and target pest
 * followed by labeled rows for dosage and application method. A part whose value is blank is left
 * out, so an entry with every value blank still takes an empty block and its spacing.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.ui.components.KvRow

internal class UsagesSection(
    private val usages: List<Map<String, Any?>>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        usages.forEachIndexed { index, usage ->
            if (index > 0) Spacer(Modifier.height(8.dp))
            Column {
                val crop = usage["crop"]?.toString().orEmpty()
                val pest = usage["target_pest"]?.toString().orEmpty()
                if (crop.isNotBlank() || pest.isNotBlank()) {
                    // Only the non-blank parts are joined, so crop "A" with a blank pest shows
                    // just "A", while both present show "A", the separator, then "B".
                    Text(
                        listOf(crop, pest).filter { it.isNotBlank() }.joinToString(" \u00b7 "),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                val dosage = usage["dosage"]?.toString().orEmpty()
                val method = usage["application_method"]?.toString().orEmpty()
                if (dosage.isNotBlank()) {
                    // Both rows pass the same 64dp label width.
                    KvRow("\u7528\u836f\u91cf", dosage, labelWidth = 64.dp)
                }
                if (method.isNotBlank()) {
                    KvRow("\u65bd\u7528\u65b9\u6cd5", method, labelWidth = 64.dp)
                }
            }
        }
    }
}
