package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import com.albezo.agriquery.data.VisitChart
import e0.m2_2
import e0.t2_2
import g0.n_2
import g3.i0_2

/**
 * Chart card wrapper; the chart itself is drawn only by VisitsTabChartContent inside the trailing
 * lambda.
 */
@Composable
internal fun VisitsTabChartItem(chart: VisitChart) {
    i0_2.b(
        modifier = a_2.p(d_2.d(n_2.b, 1f), 16, 0f, 2),
        shape = x.f_2.b(12),
        color = t2_2.d(m2_2.a.current.p),
    ) { VisitsTabChartContent(chart) }
}
