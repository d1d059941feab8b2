/*
 * Gson-mapped consumption response with an ok flag or error, the request fields, a matched count
 * and an item list; @SerializedName maps the short JSON keys gq, cq and total_matched.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

data class ConsumptionResponse(
    val ok: Boolean? = null,
    val error: String? = null,
    val type: String? = null,
    val q: String? = null,
    @SerializedName("gq") val goodsQuery: String? = null,
    @SerializedName("cq") val consumerQuery: String? = null,
    val year: Int? = null,
    val area: String? = null,
    @SerializedName("total_matched") val totalMatched: Int? = null,
    val items: List<ConsumptionItem>? = null,
    val meta: ConsumptionMeta? = null,
)
