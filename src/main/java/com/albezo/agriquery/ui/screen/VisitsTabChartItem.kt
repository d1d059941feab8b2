/*
 * Wraps one visit chart in a full-width card with 12dp rounded corners, inset 16dp on each side
 * and using the theme's surface colour.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.VisitChart

/**
 * Chart card wrapper; the chart itself is drawn only by VisitsTabChart inside the trailing
 * lambda.
 */
@Composable
internal fun VisitsTabChartItem(chart: VisitChart) {
    // Card's content lambda has a ColumnScope receiver, and invoke(this) hands that scope to the
    // function VisitsTabChart(chart) returns, so the chart lays out as the card's column content.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) { VisitsTabChart(chart).invoke(this) }
}
