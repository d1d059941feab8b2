/*
 * Adapts an (index, bill) key function into an index-only one by fetching items[i].
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.SalesBillItem

internal class AlertItemKey(
    private val key: (Int, SalesBillItem) -> Any,
    private val items: List<SalesBillItem>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i])
}
