/*
 * Draws a horizontal bar chart of visit counts from one VisitChart. It shows a title chosen by the
 * chart's mode, then one row per label holding the label, a bar and the count. Each bar's filled
 * length is that row's value divided by the largest value in the chart, so the biggest row always
 * fills its track. The class keeps no state of its own and renders when invoked inside a column.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.VisitChart

internal class VisitsTabChart(private val chart: VisitChart) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(14.dp)) {
            // A mode of exactly "by_person" picks the first title; any other value picks the
            // second.
            val title = if (chart.mode == "by_person") "各业务员拜访次数" else "按月拜访次数"
            Text(
                title,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Falls back to 1 when values is null or empty, and is raised to at least 1, so the
            // division below never divides by zero. For example, values [3, 6, 0] give 6, so the 3
            // row fills half its track; all zeros give 1 and every bar stays empty.
            val maxVal = (chart.values?.maxOrNull() ?: 1).coerceAtLeast(1)
            // Rows follow labels, and a null labels list throws here. A value missing for a label
            // shows as 0. Values beyond the last label are never drawn but still count toward
            // maxVal.
            chart.labels!!.forEachIndexed { i, label ->
                val v = chart.values?.getOrNull(i) ?: 0
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 76dp label width keeps every bar starting at the same x position.
                    Text(label, modifier = Modifier.width(76.dp), style = MaterialTheme.typography.bodySmall)
                    // Bar track with the filled share of the maximum
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(10.dp)
                            .background(
                                MaterialTheme.colorScheme.surfaceVariant,
                                RoundedCornerShape(5.dp)
                            )
                    ) {
                        // The fill is v / maxVal of the track's width and is drawn over the
                        // surfaceVariant track.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(fraction = v.toFloat() / maxVal)
                                .height(10.dp)
                                .background(
                                    MaterialTheme.colorScheme.primary,
                                    RoundedCornerShape(5.dp)
                                )
                        )
                    }
                    // A fixed, right-aligned count column keeps the bar tracks the same width on
                    // every row.
                    Text(
                        v.toString(),
                        modifier = Modifier.width(32.dp),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
