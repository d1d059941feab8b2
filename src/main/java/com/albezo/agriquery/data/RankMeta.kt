/*
 * Carries optional lists of years, months and areas; any list may be null.
 */
package com.albezo.agriquery.data

data class RankMeta(
    val years  : List<Int>?    = null,
    val months : List<Int>?    = null,
    val areas  : List<String>? = null,
)
