package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.VisitRow

// 按下标取 key：key(items[i])
class VisitsTabItemKey(
    private val key: (VisitRow) -> Any,
    private val items: List<VisitRow>,
) : Function1<Int, Any> {
    /**
     * i must be a valid index into items, or the lookup throws.
     */
    override fun invoke(i: Int): Any = key(items[i])
}
