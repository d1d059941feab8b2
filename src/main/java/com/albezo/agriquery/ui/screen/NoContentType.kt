/*
 * Returns null for every shelf item, giving all rows one content type.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.ShelfItem

/** 货架列表使用默认内容类型。 */
internal object NoContentType : (ShelfItem) -> Any? {
    override fun invoke(item: ShelfItem): Any? = null
}
