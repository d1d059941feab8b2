package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 拜访记录子页：业务员筛选卡片、拜访次数图表、明细标题与每条拜访的卡片。 */
@Composable
internal fun VisitsTab(vm: SalesViewModel) {
    val visits by vm.visits.collectAsState()
    val expanded = remember { mutableStateOf(false) }
    val person = remember { mutableStateOf<String?>(null) }

    // Every entry starts unfiltered; picking a person in the card reloads for that person.
    LaunchedEffect(Unit) { vm.loadVisits() }

    val rows = visits?.rows.orEmpty()
    val people = visits?.people.orEmpty()
    val chart = visits?.chart
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item { VisitsTabFilterItem(rows, expanded, person, people, vm).invoke(this) }
        // The chart draws one row per label, so it is shown only when labels came back.
        if (chart != null && !chart.labels.isNullOrEmpty()) {
            item { VisitsTabChartItem(chart) }
        }
        item { VisitsTabRowsTitle(rows) }
        items(
            rows.size,
            key = VisitsTabItemKey(VisitRowKey, rows),
            contentType = VisitsTabItemContentType(VisitsTabNullContentType, rows)
        ) { VisitsTabItemContent(rows).invoke(this, it) }
    }
}
