/*
 * Holds one sales bill summary that Gson reads from JSON, mapping snake_case keys through
 * SerializedName; any key missing from the JSON leaves its property null.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

data class SalesBill(
    @SerializedName("bill_no")      val billNo: String? = null,
    @SerializedName("consumer_name") val consumerName: String? = null,
    @SerializedName("work_oper")    val workOper: String? = null,
    @SerializedName("work_time")    val workTime: String? = null,
    val amount: Any? = null,
    @SerializedName("state_cn")     val stateCn: String? = null,
    @SerializedName("goods_count")  val goodsCount: Any? = null
)
