/*
 * Holds one salesperson's annual sales record for Gson parsing. Snake_case JSON keys map to
 * properties through SerializedName, and every field is nullable.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

data class SalesPerson(
    val name: String? = null,
    val region: String? = null,
    @SerializedName("annual_target") val annualTarget: Double? = null,
    val months: List<SalesMonth>? = null,
    /** 累计目标 / 累计实际 */
    @SerializedName("cum_target") val cumTarget: Double? = null,
    @SerializedName("cum_actual") val cumActual: Double? = null,
    val rate: Double? = null
)
