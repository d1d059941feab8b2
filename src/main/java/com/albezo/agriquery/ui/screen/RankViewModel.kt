/*
 * Drives two independent async loads: a sales rank published as a Loading/Success/Error state, and
 * a consumption search published as a nullable response plus a loading flag. Each call bumps its
 * own counter and captures the new value, and a result whose captured value no longer matches is
 * dropped, so only the newest request writes. Failures, whether thrown or reported through ok ==
 * false, become error values instead of escaping.
 */
package com.albezo.agriquery.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albezo.agriquery.data.ConsumptionResponse
import com.albezo.agriquery.data.Repository
import com.albezo.agriquery.data.SalesRankResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RankViewModel : ViewModel() {

    sealed interface State {
        object Loading : State
        data class Success(val resp: SalesRankResponse) : State
        data class Error(val message: String) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    fun loadRank(year: Int, month: Int, area: String) {
        // Only the latest request may publish its result
        val seq = ++rankSeq
        viewModelScope.launch {
            _state.value = State.Loading
            runCatching { Repository.salesRank(year, month, area) }
                .onSuccess { resp ->
                    if (seq != rankSeq) return@launch
                    // Only ok == false counts as an error; a null ok is treated as success.
                    _state.value = if (resp.ok == false) State.Error(resp.error ?: "加载失败") else State.Success(resp)
                }
                .onFailure { e ->
                    if (seq != rankSeq) return@launch
                    _state.value = State.Error(e.message ?: "加载失败")
                }
        }
    }

    private val _cons = MutableStateFlow<ConsumptionResponse?>(null)
    val cons: StateFlow<ConsumptionResponse?> = _cons
    private val _consLoading = MutableStateFlow<Boolean>(false)
    val consLoading: StateFlow<Boolean> = _consLoading

    private var consSeq = 0
    fun clearCons() { _cons.value = null }
    fun searchConsumption(type: String, q: String, gq: String, cq: String, year: Int, area: String) {
        // Only the latest search may publish its result
        val seq = ++consSeq
        viewModelScope.launch {
            _consLoading.value = true
            runCatching { Repository.consumption(type, q, gq, cq, year, area) }
                .onSuccess { resp ->
                    if (seq != consSeq) return@launch
                    // A failed response is kept whole, with a default message filled in when it
                    // has none.
                    _cons.value = if (resp.ok == false) resp.copy(error = resp.error ?: "搜索失败") else resp
                }
                .onFailure { e ->
                    if (seq != consSeq) return@launch
                    // Thrown failures are wrapped in a new response that carries the search type.
                    _cons.value = ConsumptionResponse(ok = false, error = e.message ?: "搜索失败", type = type)
                }
            // A stale result returns from the whole coroutine before this line, so the newer
            // search that replaced it clears the flag.
            _consLoading.value = false
        }
    }
    private var rankSeq = 0
}
