/*
 * Maps every row index to null, giving all rows one content type.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.SalesBillItem

internal class AlertItemContentType(
    private val items: List<SalesBillItem>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
