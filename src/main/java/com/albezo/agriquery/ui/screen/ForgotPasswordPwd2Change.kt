/*
 * Writes each edit into pwd2State and, unlike the login field handlers, clears no error.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal class ForgotPasswordPwd2Change(private val pwd2State: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        pwd2State.value = value
    }
}
