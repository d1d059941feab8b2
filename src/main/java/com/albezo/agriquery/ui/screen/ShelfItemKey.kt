/*
 * Keys items by id, or by hash code when id is null.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.ShelfItem

/** 货架列表的稳定 key。 */
internal object ShelfItemKey : (ShelfItem) -> Any {
    override fun invoke(item: ShelfItem): Any = item.id ?: item.hashCode()
}
