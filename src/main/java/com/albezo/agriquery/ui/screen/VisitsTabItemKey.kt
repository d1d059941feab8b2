package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.VisitRow

// 按下标取 key：key(items[i]) 后接下标
class VisitsTabItemKey(
    private val key: (VisitRow) -> Any,
    private val items: List<VisitRow>,
) : Function1<Int, Any> {
    /**
     * i must be a valid index into items, or the lookup throws. The row key alone can repeat (a
     * null sign-in, two visits in the same minute), so the index is appended to keep keys unique.
     */
    override fun invoke(i: Int): Any = "${key(items[i])}_$i"
}
