/*
 * Models the top-level sales reply that Gson parses: role and fill-window flags, a region-to-names
 * map, monthly target totals keyed by month-number strings, and per-person records in data.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and monthTotalTarget values are typed Any, so callers must check and
 * convert them before use.
 */
data class SalesResponse(
    val ok: Boolean? = null,
    val role: String? = null,
    @SerializedName("self_name") val selfName: String? = null,
    val year: Int? = null,
    @SerializedName("fill_open") val fillOpen: Boolean? = null,
    @SerializedName("active_month") val activeMonth: Int? = null,
    @SerializedName("auto_month") val autoMonth: Int? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    /** 区域 label → 该区域人员 name 列表 */
    @SerializedName("region_map") val regionMap: Map<String, List<String>>? = null,
    /** 月序号(字符串型) → 目标合计 */
    @SerializedName("month_total_target") val monthTotalTarget: Map<String, Any>? = null,
    val people: List<String>? = null,
    val data: List<SalesPerson>? = null
)
