package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/** 商品列表（分页）。 */
data class BrowseResponse(
    val total: Int? = null,
    @SerializedName("all_count") val allCount: Int? = null,
    val page: Int? = null,
    @SerializedName("page_size") val pageSize: Int? = null,
    val count: Int? = null,
    val results: List<ProductItem>? = null,
    val facets: List<Facet>? = null,
    @SerializedName("data_version") val dataVersion: String? = null,
)
