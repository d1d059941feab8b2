/*
 * One saved favorite as Gson reads it, mapping the spec_json and created_at keys; the spec stays
 * an unparsed string.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

data class FavoriteItem(
    val id: Int? = null,
    val kind: String? = null,
    @SerializedName("spec_json") val specJson: String? = null,
    val label: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
