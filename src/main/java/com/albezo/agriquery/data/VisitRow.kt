/*
 * Visit record parsed by Gson; @SerializedName maps snake_case keys, and keys that are absent
 * leave the null defaults.
 */
package com.albezo.agriquery.data

import com.google.gson.annotations.SerializedName

/**
 * duration and noVisitDays are Any?, so Gson fills them with whatever JSON type arrives, such as
 * Double for numbers.
 */
data class VisitRow(
    val salesperson: String? = null,
    val customer: String? = null,
    @SerializedName("customer_code") val customerCode: String? = null,
    val dept: String? = null,
    val status: String? = null,
    val source: String? = null,
    @SerializedName("sign_in") val signIn: String? = null,
    @SerializedName("sign_out") val signOut: String? = null,
    val duration: Any? = null,
    val line: String? = null,
    @SerializedName("no_visit_days") val noVisitDays: Any? = null,
    val result: String? = null,
    @SerializedName("export_time") val exportTime: String? = null,
)
