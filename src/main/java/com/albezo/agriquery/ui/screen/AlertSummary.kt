/*
 * Renders a one-line count summary for the bill list from the response and the returned bills.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.SalesAlertResponse
import com.albezo.agriquery.data.SalesBillItem

internal class AlertSummary(
    private val resp: SalesAlertResponse,
    private val bills: List<SalesBillItem>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Total falls back to bills.size when resp.total is null; with total 80 and 50 bills it
        // reads "共 80 单，本次返回 50 单". The truncation note appears only when truncated is exactly
        // true, so null counts as fully loaded.
        Text(
            text = "共 ${resp.total ?: bills.size} 单，本次返回 ${bills.size} 单" +
                if (resp.truncated == true) "（未含全部，见上方警示）" else "（已全部加载）",
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
