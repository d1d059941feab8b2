package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/**
 * 黑名单命中预警记录。
 * 后端字段为 snake_case 的，用 SerializedName 映射。
 */
data class BlacklistHit(
    @SerializedName("bill_no") val billNo: String? = null,
    val keyword: String? = null,                    // 命中的黑名单关键词
    @SerializedName("goods_name") val goodsName: String? = null,
    @SerializedName("consumer_name") val consumerName: String? = null,
    @SerializedName("work_oper") val workOper: String? = null,
    @SerializedName("work_time") val workTime: String? = null,
    val quantity: Any? = null,                      // 类型不固定，保留原始值
    val unit: String? = null,
    @SerializedName("hit_at") val hitAt: String? = null,
)
