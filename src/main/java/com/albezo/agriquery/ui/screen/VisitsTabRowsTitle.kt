/*
 * Shows the visit-detail heading with the row count, in small muted text inset 16dp horizontally.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.VisitRow

@Composable
internal fun VisitsTabRowsTitle(rows: List<VisitRow>) {
    // Only rows.size is read, so an empty list shows a count of 0.
    Text(
        text = "拜访明细（共 ${rows.size} 条）",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
