/*
 * Sets the shared query state to an empty string whenever this action is invoked.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

/** 清空输入框。 */
internal class ClearQueryAction(
    private val query: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        query.value = ""
    }
}
