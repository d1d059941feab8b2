/*
 * Renders a single small header line for a consumption result list, showing how many items matched
 * and which area filter applies, from the response, item list and area state given at
 * construction.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.albezo.agriquery.data.ConsumptionItem
import com.albezo.agriquery.data.ConsumptionResponse

internal class ConsumptionHeaderContent(
    private val resp: ConsumptionResponse,
    private val items: List<ConsumptionItem>,
    private val areaState: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
                    Text(
                        text = run {
                            // Falls back to the list size when the response has no total, so a
                            // null totalMatched with 7 items shows 7.
                            val totalMatched = resp.totalMatched ?: items.size
                            val area = areaState.value
                            // A blank or whitespace-only area means no area filter, so a fixed
                            // all-areas label is shown instead.
                            val areaLabel = if (area.isBlank()) "全部片区" else area
                            """共 $totalMatched 条匹配（已全部显示） · $areaLabel"""
                        },
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary,
                    )
    }
}
