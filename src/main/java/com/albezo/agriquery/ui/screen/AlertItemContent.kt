/*
 * Renders one list row by looking up the bill at the given index and passing it to BillCard along
 * with openSeq.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.albezo.agriquery.data.SalesBillItem

internal class AlertItemContent(
    private val items: List<SalesBillItem>,
    private val targetIndex: Int,
    private val openSeq: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Both flags are true only for targetIndex.
        BillCard(item, index == targetIndex, index == targetIndex, openSeq)
    }
}
