/*
 * Renders the row at a given index of the captured list as a ShelfCard. Clicking the card stores
 * that row's item in the shared detail state.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.albezo.agriquery.data.ShelfItem

/** 渲染货架列表中的一项。 */
internal class ShelfItemContent(
    private val items: List<ShelfItem>,
    private val detailItem: MutableState<ShelfItem?>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must be inside items, or the list lookup throws.
        val item = items[index]
        ShelfCard(item = item, onClick = ShowDetailAction(item, detailItem))
    }
}
