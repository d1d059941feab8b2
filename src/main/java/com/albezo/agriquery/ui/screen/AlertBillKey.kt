/*
 * Keys a bill by its bill number, falling back to hashCode.
 */
package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.SalesBillItem

internal object AlertBillKey {
    operator fun invoke(index: Int, b: SalesBillItem): Any =
        b.billNo ?: b.hashCode()
}
