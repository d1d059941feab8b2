/*
 * A category name paired with its count; both fields may be null.
 */
package com.albezo.agriquery.data

data class Facet(
    val cat: String? = null,
    val count: Int? = null,
)
