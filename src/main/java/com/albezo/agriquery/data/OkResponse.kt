package com.albezo.agriquery.data

/** 响应体 { ok, error, warn }。 */
data class OkResponse(
    val ok: Boolean? = null,
    val error: String? = null,
    val warn: String? = null,
)
