/*
 * Sets showForgotState to true; nothing in this handler ever sets it back.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal class ForgotPasswordOpen(private val showForgotState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showForgotState.value = true
    }
}
