package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

// 告警 feed 接口响应：ok、server_time、since、黑名单/低价命中、销售流水与 error
data class AlertFeedResponse(
    val ok: Boolean? = null,
    @SerializedName("server_time") val serverTime: String? = null,
    val since: String? = null,
    val blacklist: List<BlacklistHit>? = null,
    val lowprice: List<LowpriceHit>? = null,
    val sales: List<SalesBill>? = null,
    val error: String? = null
)
