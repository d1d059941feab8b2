package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

// ── 销售单预警 ──
data class SalesAlertResponse(
    val ok: Boolean? = null,
    @SerializedName("is_admin") val isAdmin: Boolean? = null,
    val stats: Map<String, Int>? = null,
    @SerializedName("stats_total") val statsTotal: Int? = null,
    @SerializedName("blacklist_count") val blacklistCount: Int? = null,
    @SerializedName("lowprice_bills") val lowpriceBills: Int? = null,
    @SerializedName("sync_at") val syncAt: String? = null,
    val total: Int? = null,
    val page: Int? = null,
    @SerializedName("page_size") val pageSize: Int? = null,
    val truncated: Boolean? = null,
    @SerializedName("size_mode") val sizeMode: String? = null,
    val bills: List<SalesBillItem>? = null,
    val error: String? = null
)
