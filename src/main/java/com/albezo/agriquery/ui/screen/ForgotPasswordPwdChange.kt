/*
 * Writes each edit into pwdState and, unlike PasswordChange, leaves every error state alone.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal class ForgotPasswordPwdChange(private val pwdState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        pwdState.value = value
    }
}
