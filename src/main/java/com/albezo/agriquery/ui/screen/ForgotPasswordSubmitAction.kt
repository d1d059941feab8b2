/*
 * Validates the password-reset form and, once every check passes, resets the password through
 * Repository in a coroutine. Checks run in a fixed order: blank fields, email format against
 * emailRe, a length of at least 6, then a match with the confirmation. Only the first failure is
 * shown, with msgOkState set to false. submittingState is raised before the launch and lowered
 * once the call returns or throws, which drives the button label. On success the message turns
 * positive and the dialog closes after a pause.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState
import com.albezo.agriquery.data.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ForgotPasswordSubmitAction(
    private val emailRe: Regex,
    private val scope: CoroutineScope,
    private val accountState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val codeState: MutableState<String>,
    private val pwdState: MutableState<String>,
    private val msgState: MutableState<String>,
    private val msgOkState: MutableState<Boolean>,
    private val pwd2State: MutableState<String>,
    private val submittingState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val account = accountState.value.trim()
        val email = emailState.value.trim()
        val code = codeState.value.trim()
        // The password is not trimmed, so surrounding spaces count toward the 6-character minimum
        // and the confirmation match.
        val password = pwdState.value
        if (account.isEmpty() || email.isEmpty() || code.isEmpty() || password.isEmpty()) {
            msgState.value = "请完整填写账号、邮箱、验证码与新密码。"
            msgOkState.value = false
        } else if (!emailRe.matches(email)) {
            msgState.value = "邮箱格式不正确。"
            msgOkState.value = false
        } else if (password.length < 6) {
            msgState.value = "密码至少 6 位。"
            msgOkState.value = false
        } else if (password != pwd2State.value) {
            msgState.value = "两次输入的密码不一致。"
            msgOkState.value = false
        } else {
            submittingState.value = true
            scope.launch {
                val res =
                    runCatching {
                        Repository.resetPassword(account, email, code, password)
                    }
                submittingState.value = false
                val r = res.getOrNull()
                if (r == null || r.ok != true) {
                    // An exception message takes priority over the server's error text, and the
                    // generic failure text is used only when both are null, e.g. when ok is false
                    // and no error is given.
                    val err = res.exceptionOrNull()?.message
                        ?: r?.error
                        ?: "重置失败。"
                    msgState.value = err
                    msgOkState.value = false
                } else {
                    msgState.value = "重置成功，请用新密码登录。"
                    msgOkState.value = true
                    // The 1200 ms pause keeps the success message visible before onDismiss runs.
                    delay(1200)
                    onDismiss()
                }
            }
        }
    }

}
