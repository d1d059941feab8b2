/*
 * Picks the send-code button caption, with sending taking priority over the cooldown count.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SendCodeLabel(
    private val sendingState: MutableState<Boolean>,
    private val cooldownState: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            when {
                sendingState.value -> "发送中…"
                // Any positive count is shown as-is, e.g. 60 right after a successful send; zero
                // or below falls through to the default caption.
                cooldownState.value > 0 -> "${cooldownState.value} 秒后重发"
                else -> "获取验证码"
            },
        )
    }

}
