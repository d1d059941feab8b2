/*
 * Turns a per-item key function into an index lookup over the captured item list.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.ShelfItem

/** 按索引映射 LazyColumn item key。 */
internal class ShelfItemKeyLookup(
    private val key: (ShelfItem) -> Any,
    private val items: List<ShelfItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
