/*
 * Pairs a date with a quantity, both kept as unparsed text.
 */
package com.albezo.agriquery.ui.components

data class ProdBatch(val date: String, val qty: String)
