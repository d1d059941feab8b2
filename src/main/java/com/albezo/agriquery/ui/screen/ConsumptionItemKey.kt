/*
 * Keys an item by joining its name, customer and goods, treating nulls as empty and ignoring the
 * index.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.ConsumptionItem

internal object ConsumptionItemKey {
    operator fun invoke(index: Int, item: ConsumptionItem): Any = (item.name ?: "") + (item.customer ?: "") + (item.goods ?: "")
}
