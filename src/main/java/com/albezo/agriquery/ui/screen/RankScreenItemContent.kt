package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.albezo.agriquery.ui.components.ErrorBox
import com.albezo.agriquery.ui.components.LoadingBox

@Composable
internal fun LazyItemScope.RankScreenItemContent(
    state: State<RankViewModel.State>,
    vm: RankViewModel,
    year: MutableIntState,
    month: MutableIntState,
    area: MutableState<String>,
    sort: MutableState<String>,
) {
    // Retry reloads with the current year, month and area. Sort is applied only inside the table,
    // so changing it never reloads. Null rows show as an empty table.
    when (val s = state.value) {
        is RankViewModel.State.Loading -> LoadingBox()
        is RankViewModel.State.Error -> ErrorBox(s.message, { vm.loadRank(year.intValue, month.intValue, area.value) })
        is RankViewModel.State.Success -> RankTable(s.resp.rows ?: emptyList(), sort.value)
    }
}
