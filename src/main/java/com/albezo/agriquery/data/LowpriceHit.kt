/*
 * Holds one low-price hit record decoded by Gson, with its snake_case JSON keys mapped to fields
 * through SerializedName.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/**
 * Quantity and the three price fields are typed Any, so each keeps Gson's default type, such as
 * Double for numbers or String for text.
 */
data class LowpriceHit(
    @SerializedName("bill_no") val billNo: String? = null,
    @SerializedName("goods_name") val goodsName: String? = null,
    @SerializedName("consumer_name") val consumerName: String? = null,
    @SerializedName("work_oper") val workOper: String? = null,
    @SerializedName("work_time") val workTime: String? = null,
    val quantity: Any? = null,
    val unit: String? = null,
    @SerializedName("cur_price") val curPrice: Any? = null,
    @SerializedName("std_price") val stdPrice: Any? = null,
    @SerializedName("discount_pct") val discountPct: Any? = null,
    @SerializedName("hit_at") val hitAt: String? = null,
)
