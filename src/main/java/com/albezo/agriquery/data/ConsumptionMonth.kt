/*
 * One month's kg, quantity and amount figures; every field defaults to null.
 */
package com.albezo.agriquery.data

data class ConsumptionMonth(
    val year: Int? = null,
    val month: Int? = null,
    val kg: Double? = null,
    val qty: Double? = null,
    val amount: Double? = null,
)
