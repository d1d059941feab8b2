/*
 * Visits reply parsed by Gson, nesting VisitRow and VisitChart; every field is nullable, so ok can
 * be absent rather than false.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

data class VisitsResponse(
    val ok: Boolean? = null,
    val role: String? = null,
    @SerializedName("self_name") val selfName: String? = null,
    val range: Map<String, String>? = null,
    val people: List<String>? = null,
    val rows: List<VisitRow>? = null,
    val chart: VisitChart? = null,
)
