/*
 * Stores each account edit in accountState and clears errorTextState, so a stale error disappears
 * once the user types.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal class AccountChange(
    private val accountState: MutableState<String>,
    private val errorTextState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        accountState.value = value
        errorTextState.value = null
    }
}
