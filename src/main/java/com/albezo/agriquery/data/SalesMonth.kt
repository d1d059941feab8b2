package com.albezo.agriquery.data

/** 销售情况月度数据 */
data class SalesMonth(
    val m: Int? = null,
    val id: Int? = null,
    val target: Double? = null,
    val actual: Double? = null
)
