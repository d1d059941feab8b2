/*
 * Holds one goods line of a sales bill that Gson reads from JSON.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and keys missing from
 * the JSON stay null.
 */
data class SalesGoodsItem(
    @SerializedName("goods_name")   val goodsName: String? = null,
    val quantity: Any? = null,
    val unit: String? = null,
    val price: Any? = null,
    @SerializedName("qty_mix")      val qtyMix: String? = null,
    @SerializedName("is_lowprice")  val isLowprice: Boolean? = null,
    @SerializedName("std_price")    val stdPrice: Any? = null,
    @SerializedName("discount_pct") val discountPct: Any? = null
)
