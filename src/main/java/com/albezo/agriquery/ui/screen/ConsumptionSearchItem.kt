/*
 * Connects screen-level state holders to a ConsumptionSearchCard, turning each card callback into
 * a state write or a RankViewModel call.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Takes state holders rather than plain values so the callbacks can write back; consLoading is
 * read-only here.
 */
@Composable
internal fun LazyItemScope.ConsumptionSearchItem(
    consType: MutableState<String>,
    vm: RankViewModel,
    consSearched: MutableState<Boolean>,
    consQ: MutableState<String>,
    consCust: MutableState<String>,
    consGoods: MutableState<String>,
    consLoading: State<Boolean>,
    month: MutableIntState,
    year: MutableIntState,
    area: MutableState<String>,
) {
    // Changing the type resets consSearched and clears the view model's results, so old rows are
    // not shown. Month 0 reads as the whole year, for example year 2024 with month 0 gives the
    // full-year label. A blank area shows the all-areas label.
    ConsumptionSearchCard(
        consType = consType.value,
        onTypeChange = { consType.value = it; consSearched.value = false; vm.clearCons() },
        q = consQ.value,
        onQChange = { consQ.value = it },
        cust = consCust.value,
        onCustChange = { consCust.value = it },
        goods = consGoods.value,
        onGoodsChange = { consGoods.value = it },
        loading = consLoading.value,
        context = if (month.intValue == 0) "${year.intValue}年全年" else "${year.intValue}年${month.intValue}月",
        areaLabel = if (area.value.isBlank()) "全部片区" else area.value,
        onSearch = { consSearched.value = true; vm.searchConsumption(consType.value, consQ.value, consGoods.value, consCust.value, year.intValue, area.value) },
    )
}
