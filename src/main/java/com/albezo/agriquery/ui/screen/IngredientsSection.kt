/*
 * Renders ingredient maps as one row per entry, with three text cells read from the "name",
 * "name_en" and "content" keys. A missing or null value shows as empty text, so no entry is ever
 * dropped.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class IngredientsSection(
    private val ings: List<Map<String, Any?>>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        for (ing in ings) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                // An absent or null name becomes an empty string, and any non-string value is
                // shown through toString.
                val name = ing["name"]?.toString() ?: ""
                // A blank or whitespace-only name is replaced by a fixed placeholder character, so
                // the first cell never renders empty.
                val displayName = if (name.isBlank()) { "\u2014" } else { name }
                // The weights 1.2, 1 and 0.8 add up to 3, so this cell takes 40% of the row and
                // the other two take about 33% and 27%.
                Text(displayName,
                modifier =
                        Modifier.weight(1.2f)
                , style =
                        MaterialTheme.typography.bodyMedium)
                val nameEn = ing["name_en"]?.toString().orEmpty()
                Text(nameEn,
                modifier =
                        Modifier.weight(1f)
                , color =
                        MaterialTheme.colorScheme.onSurfaceVariant
                , style =
                        MaterialTheme.typography.bodySmall)
                val content = ing["content"]?.toString().orEmpty()
                Text(content,
                modifier =
                        Modifier.weight(0.8f)
                , color =
                        MaterialTheme.colorScheme.primary
                , style =
                        MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
