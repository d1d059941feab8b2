/*
 * Ranked row mapped by Gson; all fields are nullable and default to null, and qtyMix reads JSON
 * key qty_mix.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

data class RankRow(
    val rank: Int? = null,
    val name: String? = null,
    val kg: Double? = null,
    val qty: Double? = null,
    val amount: Double? = null,
    @SerializedName("qty_mix") val qtyMix: String? = null,
    val area: String? = null
)
