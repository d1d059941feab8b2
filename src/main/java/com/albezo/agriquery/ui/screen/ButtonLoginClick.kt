/*
 * Click handler that starts a login on the given coroutine scope. It passes the onLoggedIn
 * callback and the account, password, error, loading and remember-me state holders on to doLogin.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState
import com.albezo.agriquery.data.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ButtonLoginClick(
    private val scope: CoroutineScope,
    private val session: SessionManager,
    private val onLoggedIn: (String, String) -> Unit,
    private val accountState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val errorTextState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val rememberMeState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so invoke does not wait for doLogin, which runs inside a
        // coroutine that is cancelled along with the scope.
        scope.launch {
            doLogin(session, onLoggedIn, accountState, passwordState, errorTextState, loadingState, rememberMeState)
        }
    }
}
