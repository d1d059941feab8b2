/*
 * A content-type function that returns null for any argument.
 */
package com.albezo.agriquery.ui.screen

internal val VisitsTabNullContentType: (Any?) -> Any? = { null }
