package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/** 商品详情。 */
data class ProductDetailResponse(
    val inventory: ProductItem? = null,
    val registration: Map<String, Any?>? = null,
    @SerializedName("active_ingredients") val activeIngredients: List<Map<String, Any?>>? = null,
    @SerializedName("usage_instructions") val usageInstructions: List<Map<String, Any?>>? = null,
    val label: Map<String, Any?>? = null,
    val meta: Map<String, Any?>? = null,
)
