/*
 * Holds one shelf record as Gson decodes it, with snake_case JSON keys mapped to camelCase
 * properties through @SerializedName and other keys matched by name.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON stays null.
 * The two price properties are Any?, so Gson fills each with whatever the JSON holds, such as a
 * Double for a number or a String for text.
 */
data class ShelfItem(
    val id: Int? = null,
    @SerializedName("product_name") val productName: String? = null,
    val category: String? = null,
    val brand: String? = null,
    val spec: String? = null,
    @SerializedName("stock_remain") val stockRemain: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("prod_date") val prodDate: String? = null,
    val guarantee: String? = null,
    @SerializedName("shelf_days") val shelfDays: Int? = null,
    @SerializedName("expire_date") val expireDate: String? = null,
    @SerializedName("remain_days") val remainDays: Int? = null,
    val bucket: String? = null,
    val estimated: Boolean? = null,
    val source: String? = null,
    val cross: String? = null,
    @SerializedName("alert_expire_date") val alertExpireDate: String? = null,
    @SerializedName("alert_qty") val alertQty: String? = null,
    @SerializedName("stock_expired") val stockExpired: String? = null,
    @SerializedName("stock_occupied") val stockOccupied: String? = null,
    @SerializedName("price_small") val priceSmall: Any? = null,
    @SerializedName("price_big") val priceBig: Any? = null,
    @SerializedName("cert_number") val certNumber: String? = null,
    @SerializedName("production_date") val productionDate: String? = null,
    @SerializedName("stock_by_warehouse") val stockByWarehouse: Map<String, String>? = null
)
