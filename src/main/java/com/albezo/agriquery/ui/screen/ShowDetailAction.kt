/*
 * Opens the detail view for one card by writing its captured item into the shared nullable detail
 * state.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState
import com.albezo.agriquery.data.ShelfItem

/** 点击货架卡片后打开详情 sheet。 */
internal class ShowDetailAction(
    private val item: ShelfItem,
    private val detailItem: MutableState<ShelfItem?>,
) : () -> Unit {
    override fun invoke() {
        detailItem.value = item
    }
}
