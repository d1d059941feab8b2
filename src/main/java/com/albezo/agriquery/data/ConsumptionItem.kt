package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/** 消费统计条目。 */
data class ConsumptionItem(
    val name: String? = null,
    val customer: String? = null,      // 客户
    val goods: String? = null,         // 商品名
    val area: String? = null,          // 片区
    val year: Int? = null,
    val kg: Double? = null,            // 重量 kg
    val qty: Double? = null,           // 数量
    val amount: Double? = null,        // 金额
    @SerializedName("updated_at") val updatedAt: String? = null,
    // 按月拆分
    val months: List<ConsumptionMonth>? = null,
)
