/*
 * Release metadata record whose fields are all nullable, each defaulting to null.
 */
package com.albezo.agriquery.data

data class ReleaseInfo(
    val versionCode: Int? = null,
    val versionName: String? = null,
    val apk: String? = null,
    val note: String? = null,
    val force: Boolean? = null,
    val updatedAt: String? = null
)
