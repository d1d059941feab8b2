package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/** 单月排名数据 */
data class SalesRankResponse(
    val ok: Boolean? = null,
    val error: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    /** 当前区域 */
    val area: String? = null,
    val rows: List<RankRow>? = null,
    val meta: RankMeta? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
)
