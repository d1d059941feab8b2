/*
 * Writes each account-field edit into the shared state untrimmed; the submit actions trim it
 * later.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal class AccountChangeHandler(
    private val accountState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        accountState.value = value
    }

}
