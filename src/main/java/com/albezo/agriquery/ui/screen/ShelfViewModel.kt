/*
 * Exposes the shelf-life screen state as a read-only StateFlow that starts at Loading. Nothing is
 * fetched until load runs, which queries Repository in viewModelScope.
 */
package com.albezo.agriquery.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albezo.agriquery.data.Repository
import com.albezo.agriquery.data.ShelfResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** 货架保质期页面的 ViewModel。 */
class ShelfViewModel : ViewModel() {
    sealed interface State {
        object Loading : State
        data class Success(val resp: ShelfResponse) : State
        data class Error(val message: String) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    /** 加载货架保质期数据。 */
    fun load() {
        viewModelScope.launch {
            // Resets to Loading first, so a reload shows progress instead of the old result.
            _state.value = State.Loading
            try {
                val resp = Repository.shelfLife()
                _state.value = State.Success(resp)
            } catch (throwable: Throwable) {
                // A null exception message falls back to fixed text.
                _state.value = State.Error(throwable.message ?: "加载失败")
            }
        }
    }
}
