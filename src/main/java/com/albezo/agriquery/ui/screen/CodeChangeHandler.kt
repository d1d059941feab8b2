/*
 * Copies each verification-code edit, unchanged, into the state that ForgotPasswordSubmitAction
 * trims and sends.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal class CodeChangeHandler(
    private val codeState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        codeState.value = value
    }

}
