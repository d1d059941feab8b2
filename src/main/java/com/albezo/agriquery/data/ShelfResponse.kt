/*
 * Holds a decoded shelf reply: status flag, date, tally maps, total and the item list.
 */
package com.albezo.agriquery.data

data class ShelfResponse(
    val ok: Boolean? = null,
    val today: String? = null,
    val counts: Map<String, Int>? = null,
    val cross: Map<String, Int>? = null,
    val total: Int? = null,
    val items: List<ShelfItem>? = null
)
