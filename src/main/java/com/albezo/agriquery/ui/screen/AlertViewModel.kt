/*
 * Loads the sales alert response through Repository.salesAlert() and exposes it as a
 * Loading/Success/Error state flow, along with a refreshing flag and a one-shot toast message. If
 * data is already on screen, a failed or successful refresh is reported only as a toast. Without
 * data, a failure replaces the screen with an Error state. The UI is expected to call consumeToast
 * after showing each message.
 */
package com.albezo.agriquery.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albezo.agriquery.data.Repository
import com.albezo.agriquery.data.SalesAlertResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AlertViewModel : ViewModel() {
    sealed interface State {
        object Loading : State
        data class Success(val resp: SalesAlertResponse) : State
        data class Error(val message: String) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing

    private val _toast = MutableStateFlow<String?>(null)
    val toast: StateFlow<String?> = _toast

    /** 刷新失败：有旧数据只 Toast，无数据才铺错误页。 */
    private fun onFail(msg: String, hasData: Boolean) {
        if (hasData) _toast.value = "刷新失败：$msg（仍显示上次数据）"
        else _state.value = State.Error(msg)
    }

    /**
     * Clearing matters because StateFlow does not re-emit an equal value, so an identical later
     * message would otherwise never show.
     */
    fun consumeToast() { _toast.value = null }

    fun load(silent: Boolean = false) {
        // Overlapping loads are dropped, and the finally block resets the flag even when the
        // request throws or the coroutine is cancelled.
        if (_refreshing.value) return
        _refreshing.value = true
        // This is read before launching and decides whether a failure becomes a toast or an error
        // page.
        val hasData = _state.value is State.Success
        viewModelScope.launch {
            try {
                // Silent loads leave whatever is currently shown instead of flashing Loading.
                if (!hasData && !silent) _state.value = State.Loading
                val result = runCatching { Repository.salesAlert() }
                result.onSuccess { r ->
                    if (r.ok == false) onFail(r.error ?: "加载失败", hasData)
                    else {
                        _state.value = State.Success(r)
                        // A blank or null syncAt falls back to the plain refreshed message.
                        if (hasData) _toast.value = r.syncAt?.takeIf { it.isNotBlank() }
                            ?.let { "已刷新 · 数据同步于 $it" } ?: "已刷新"
                    }
                }
                result.onFailure { e -> onFail(e.message ?: "加载失败", hasData) }
            } finally {
                _refreshing.value = false
            }
        }
    }
}
