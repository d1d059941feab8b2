/*
 * Describes one product record decoded from JSON by Gson. It covers identity, price, stock and
 * certificate fields, then shelf and alert dates and day counts, and an overall status.
 * SerializedName maps each snake_case key, and one non-ASCII key, to its property; other keys must
 * match the property name exactly.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor Gson can call, and keys
 * absent from the JSON stay null. Any? properties keep whatever JSON type arrives, so a number
 * comes back as a Double and readers must check the type.
 */
data class ProductItem(
    val id                : Int?          = null,
    @SerializedName("product_name") val productName: String? = null,
    val category          : String?       = null,
    val brand             : String?       = null,
    val spec              : String?       = null,
    @SerializedName("price_small") val priceSmall: Any? = null,
    @SerializedName("price_big")   val priceBig  : Any? = null,
    @SerializedName("stock_remain") val stockRemain: String? = null,
    @SerializedName("image_url")    val imageUrl   : String? = null,
    @SerializedName("cert_number")  val certNumber : String? = null,
    @SerializedName("is_new")       val isNew       : Any?  = null,
    @SerializedName("经营标记")      val manageMark  : String? = null,
    val matched           : List<String>? = null,

    @SerializedName("production_date") val productionDate: String? = null,
    @SerializedName("stock_expired")   val stockExpired  : String? = null,
    @SerializedName("stock_occupied")  val stockOccupied : String? = null,
    @SerializedName("shelf_prod_date") val shelfProdDate : String? = null,
    @SerializedName("shelf_life_days") val shelfLifeDays : Any?    = null,
    @SerializedName("shelf_expire_date") val shelfExpireDate: String? = null,
    @SerializedName("alert_prod_date")  val alertProdDate  : String? = null,
    @SerializedName("alert_life_days")  val alertLifeDays  : Any?    = null,
    @SerializedName("alert_expire_date") val alertExpireDate: String? = null,
    @SerializedName("alert_remain_days") val alertRemainDays: Any?   = null,
    @SerializedName("alert_qty")        val alertQty       : String? = null,

    @SerializedName("overall_status")   val overallStatus: String? = null,
)
