/*
 * Pins the lenient reading of loosely typed server fields: which isNew values mark a product new,
 * and which stock strings mean no stock. It also pins how LegacyDataCompat coerces doubles, padded
 * numeric strings and booleans.
 */
package com.albezo.agriquery.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DataRulesTest {
    @Test
    fun productFlags() {
        for (v in listOf<Any>(true, 1, 1.0, "1")) assertTrue("$v", ModelsKt.isNewProduct(ProductItem(isNew = v)))
        for (v in listOf<Any?>("true", null)) assertFalse("$v", ModelsKt.isNewProduct(ProductItem(isNew = v)))
        assertFalse(ModelsKt.isNoStock(ProductItem(stockRemain = " 12.5 kg")))
        for (v in listOf("0 kg", "0.0", "", null)) assertTrue("$v", ModelsKt.isNoStock(ProductItem(stockRemain = v)))
    }

    @Test
    fun legacyCoercions() {
        assertEquals(2, LegacyDataCompat.coerceInt(2.9))
        assertEquals(42, LegacyDataCompat.coerceInt(" 42 "))
        // A string that is not an integer yields the given fallback 7, whereas the double 2.9 is
        // truncated to 2.
        assertEquals(7, LegacyDataCompat.coerceInt("4.2", 7))
        assertEquals(1700000000000L, LegacyDataCompat.coerceMillis(" 1700000000000 "))
        assertEquals("3.5", LegacyDataCompat.coerceString(3.5))
        assertEquals("true", LegacyDataCompat.coerceString(true))
    }
}
