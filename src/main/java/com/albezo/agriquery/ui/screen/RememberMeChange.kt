/*
 * Writes each new boolean into rememberMeState, which both login handlers pass on to doLogin.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal class RememberMeChange(private val rememberMeState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        rememberMeState.value = value
    }
}
