/*
 * ViewModel for the sales screen, holding the sales data, visit records and a one-shot toast
 * message. Each action starts a coroutine in viewModelScope and wraps its Repository call in
 * runCatching, so a thrown error becomes a toast or Error state instead of a crash. A write whose
 * response has ok=true calls load() to re-fetch the sales data. Because load() sets Loading first,
 * the screen passes through Loading again after every successful save or switch change.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albezo.agriquery.data.OkResponse
import com.albezo.agriquery.data.Repository
import com.albezo.agriquery.data.SalesPerson
import com.albezo.agriquery.data.SalesResponse
import com.albezo.agriquery.data.VisitsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** 销售填报的页面状态。 */
class SalesViewModel : ViewModel() {

    /**
     * Exactly one of these is current at a time. Error carries the exception message, or a fixed
     * fallback when the message is null.
     */
    sealed interface State {
        object Loading : State
        data class Success(val resp: SalesResponse) : State
        data class Error(val message: String) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    /**
     * Stays null until the first successful loadVisits. A later failure keeps the previous value
     * and only sets the toast.
     */
    private val _visits = MutableStateFlow<VisitsResponse?>(null)
    val visits: StateFlow<VisitsResponse?> = _visits

    /** 一次性提示文案。UI 弹出后调用 consumeToast 清掉。 */
    var toast by mutableStateOf<String?>(null)
        private set

    fun consumeToast() { toast = null }

    /** 填报板上管理员选中的人；放在这里，保存或开关填报后 load() 重建填报板时不会丢。 */
    var fillPerson: SalesPerson? = null

    /** 加载销售数据并进入成功/错误态。 */
    fun load() {
        // Loading is set inside the coroutine, right before the fetch, so a reload replaces any
        // earlier Success or Error.
        viewModelScope.launch {
            _state.value = State.Loading
            runCatching { Repository.sales() }
                .onSuccess { _state.value = State.Success(it) }
                .onFailure { _state.value = State.Error(it.message ?: "加载失败") }
        }
    }

    /**
     * The defaults are passed to Repository.visits unchanged. Note that the argument order there
     * is from, to, then salesperson.
     */
    fun loadVisits(salesperson: String = "all", from: String = "", to: String = "") {
        viewModelScope.launch {
            runCatching { Repository.visits(from, to, salesperson) }
                .onSuccess { _visits.value = it }
                .onFailure { toast = "拜访记录加载失败：${it.message}" }
        }
    }

    /** admin 录入实际；成功后刷新数据。 */
    fun saveActual(name: String, region: String, month: Int, actual: Double) {
        viewModelScope.launch {
            val res = runCatching {
                Repository.adminUpdateSales(name, region = region, month = month, actual = actual)
            }
            // A save counts as successful only if the call did not throw and the response has
            // ok=true. Otherwise the toast shows the server's error, falling back to the exception
            // message.
            toast = if (res.isSuccess && (res.getOrNull()?.ok == true))
                "已保存" else "保存失败：${res.getOrNull()?.error ?: res.exceptionOrNull()?.message}"
            if (res.isSuccess && res.getOrNull()?.ok == true) load()
        }
    }

    /**
     * 保存目标值。admin 走 adminUpdateSales，其他角色走 fillSales。
     *
     * ok=true 才视为保存成功；保存失败只弹错误原因，不触发 load() 刷新。
     */
    fun saveTarget(role: String, name: String, region: String, month: Int, target: Double) {
        viewModelScope.launch {
            val res = if (role == "admin") {
                runCatching {
                    Repository.adminUpdateSales(name, region = region, month = month, target = target)
                }
            } else {
                runCatching {
                    Repository.fillSales(name, region = region, month = month, target = target)
                }
            }
            // Exceptions are checked first. For example, a response of ok=false with error "x"
            // shows "保存失败：x", while ok=false with no error shows the fixed text.
            val exc = res.exceptionOrNull()
            toast = when {
                exc != null -> "保存失败：${exc.message ?: "未知错误"}"
                res.getOrNull()?.ok == true -> "已保存"
                else -> "保存失败：${res.getOrNull()?.error ?: "服务器未返回 ok"}"
            }
            // After a failure the state is not reloaded, so the screen keeps the data it already
            // had.
            if (res.getOrNull()?.ok == true) load()
        }
    }

    /** 开关月度填报；成功后刷新数据。 */
    fun setFillOpen(open: Boolean, month: Int?) {
        viewModelScope.launch {
            // The month is passed through as given, including null.
            val res = runCatching { Repository.setFillSwitch(open, month) }
            val exc = res.exceptionOrNull()
            toast = when {
                exc != null -> "设置失败：${exc.message ?: "未知错误"}"
                res.getOrNull()?.ok == true -> if (open) "已开放填报" else "已关闭填报"
                else -> "设置失败：${res.getOrNull()?.error ?: "服务器未返回 ok"}"
            }
            if (res.getOrNull()?.ok == true) load()
        }
    }

    /**
     * Lets the UI post its own message through the same toast, which consumeToast then clears.
     */
    fun showToast(msg: String) { toast = msg }
}
