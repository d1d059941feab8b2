/*
 * Stores each password edit in passwordState and clears errorTextState, so an old login error
 * disappears as soon as the user types.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal class PasswordChange(
    private val passwordState: MutableState<String>,
    private val errorTextState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        passwordState.value = value
        errorTextState.value = null
    }
}
