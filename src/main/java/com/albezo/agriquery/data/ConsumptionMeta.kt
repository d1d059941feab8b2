/*
 * Data holder carrying an optional list of integer years.
 */
package com.albezo.agriquery.data

/**
 * When no years list is given it stays null, so callers must check it.
 */
data class ConsumptionMeta(
    val years: List<Int>? = null,
)
