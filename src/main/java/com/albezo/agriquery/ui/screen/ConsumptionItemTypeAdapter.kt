/*
 * Index-to-content-type function that reads the item at the index and returns null for every
 * index.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.ConsumptionItem

internal class ConsumptionItemTypeAdapter(
    private val items: List<ConsumptionItem>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
