/*
 * Closes the dropdown first, then reports the chosen option to the caller.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal fun dropdownFieldOptionClick(onSelect: (String) -> Unit, opt: String, expanded: MutableState<Boolean>) {
    expanded.value = false
    onSelect(opt)
}
