/*
 * Turns a per-item content-type function into an index lookup over the captured items, which is
 * the form lazy lists expect.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.ShelfItem

/** 按索引映射 LazyColumn contentType。 */
internal class ShelfItemContentTypeLookup(
    private val contentType: (ShelfItem) -> Any?,
    private val items: List<ShelfItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
