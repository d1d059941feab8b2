/*
 * A kind tag with its list of favorites; both may be null.
 */
package com.albezo.agriquery.data

data class FavoritesResponse(
    val kind: String? = null,
    val items: List<FavoriteItem>? = null,
)
