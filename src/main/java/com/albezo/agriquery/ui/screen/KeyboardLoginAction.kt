/*
 * Keyboard-action handler that makes the same doLogin call, with the same arguments, as
 * ButtonLoginClick, so the keyboard action submits the form just as the button does.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import com.albezo.agriquery.data.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class KeyboardLoginAction(
    private val scope: CoroutineScope,
    private val session: SessionManager,
    private val onLoggedIn: (String, String) -> Unit,
    private val accountState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val errorTextState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val rememberMeState: MutableState<Boolean>,
) : (KeyboardActionScope) -> Unit {
    /**
     * let { } drops the launched Job so invoke returns Unit, as the (KeyboardActionScope) -> Unit
     * type requires; actionScope itself is not used.
     */
    override fun invoke(actionScope: KeyboardActionScope) = scope.launch {
        doLogin(session, onLoggedIn, accountState, passwordState, errorTextState, loadingState, rememberMeState)
    }.let { }
}
