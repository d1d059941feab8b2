/*
 * Maps a lazy-list index to a content type by applying contentType to that row.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.VisitRow

class VisitsTabItemContentType(
    private val contentType: (VisitRow) -> Any?,
    private val items: List<VisitRow>,
) : Function1<Int, Any?> {
    /**
     * Throws if i is outside items.
     */
    override fun invoke(i: Int): Any? = contentType(items[i])
}
