/*
 * Turns a two-argument key function into an index-only one by looking up the item at that index.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.ConsumptionItem

internal class ConsumptionItemKeyAdapter(
    private val key: (Int, ConsumptionItem) -> Any,
    private val items: List<ConsumptionItem>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(index, items[index])
}
