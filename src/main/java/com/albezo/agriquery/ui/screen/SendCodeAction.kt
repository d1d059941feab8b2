/*
 * Requests a reset verification code after checking that the account and email are filled and that
 * the email matches emailRe. The first failed check sets an error message. When the input is
 * valid, sendingState is raised and Repository.sendCode runs in a coroutine. sendingState is
 * lowered whether the call returned or threw. The outcome then sets msgState and msgOkState
 * together, while SendCodeLabel reads sendingState and cooldownState for the button text.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState
import com.albezo.agriquery.data.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendCodeAction(
    private val emailRe: Regex,
    private val scope: CoroutineScope,
    private val accountState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val msgState: MutableState<String>,
    private val msgOkState: MutableState<Boolean>,
    private val sendingState: MutableState<Boolean>,
    private val cooldownState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        val account = accountState.value.trim()
        val email = emailState.value.trim()
        if (account.isEmpty() || email.isEmpty()) {
            msgState.value = "请先填写账号与邮箱。"
            msgOkState.value = false
        } else if (!emailRe.matches(email)) {
            msgState.value = "邮箱格式不正确。"
            msgOkState.value = false
        } else {
            sendingState.value = true
            scope.launch {
                val res =
                    runCatching {
                        Repository.sendCode("reset", account, email)
                    }
                sendingState.value = false
                val r = res.getOrNull()
                // A thrown call gives a null result, and a null ok also counts as failure, so ok
                // is true only when the server explicitly returns true.
                val ok = r?.ok == true
                val msg =
                    if (ok) {
                        // The 60-second cooldown starts only on success; failures leave cooldownState
                        // unchanged.
                        cooldownState.value = 60
                        "验证码已发送，请查收邮箱。"
                    } else {
                        res.exceptionOrNull()?.message
                            ?: r?.error
                            ?: "发送失败，请稍后重试。"
                    }
                msgState.value = msg
                msgOkState.value = ok
            }
        }
    }

}
