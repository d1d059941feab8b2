/*
 * Chart data: a mode string plus label and integer value lists, all nullable.
 */
package com.albezo.agriquery.data

data class VisitChart(
    val mode: String? = null,
    val labels: List<String>? = null,
    val values: List<Int>? = null,
)
