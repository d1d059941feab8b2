/*
 * Holds one sales bill in full as Gson reads it from JSON, with its goods lines as a list of
 * SalesGoodsItem and null for absent keys.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/**
 * billId, amount and goodsCount are Any?, so the JSON may hold a number or a string; with default
 * Gson settings a number arrives as a Double.
 */
data class SalesBillItem(
    @SerializedName("bill_id")          val billId: Any? = null,
    @SerializedName("bill_no")          val billNo: String? = null,
    val state: String? = null,
    @SerializedName("state_cn")         val stateCn: String? = null,
    @SerializedName("consumer_name")    val consumerName: String? = null,
    @SerializedName("work_oper")        val workOper: String? = null,
    val area: String? = null,
    @SerializedName("work_time")        val workTime: String? = null,
    val amount: Any? = null,
    @SerializedName("goods_count")      val goodsCount: Any? = null,
    @SerializedName("qty_str")          val qtyStr: String? = null,
    val address: String? = null,
    @SerializedName("lowprice_count")   val lowpriceCount: Int? = null,
    val goods: List<SalesGoodsItem>? = null
)
