/*
 * Holds one login reply decoded by Gson, where any key missing from the JSON leaves its field
 * null.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    val ok: Boolean? = null,
    val token: String? = null,
    val username: String? = null,
    val role: String? = null,
    @SerializedName("need_register") val needRegister: Boolean? = null,
    val error: String? = null,
)
