/*
 * Holds one search result page: the matched products plus optional query metadata and counts.
 */
package com.albezo.agriquery.data

data class SearchResponse(
    val field: String? = null,
    val label: String? = null,
    val query: String? = null,
    val count: Int? = null,
    val total: Int? = null,
    val results: List<ProductItem>? = null
)
