/*
 * Holds one product detail's loading state as a StateFlow that starts at Loading; each load call
 * sets Loading, fetches through Repository.productDetail and ends in Success or Error.
 */
package com.albezo.agriquery.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albezo.agriquery.data.ProductDetailResponse
import com.albezo.agriquery.data.Repository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DetailViewModel : ViewModel() {
    sealed interface State {
        object Loading : State
        data class Success(val data: ProductDetailResponse) : State
        data class Error(val message: String) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    /**
     * Read-only view of _state for observers.
     */
    val state: StateFlow<State> = _state

    fun load(productId: Int) {
        viewModelScope.launch {
            _state.value = State.Loading
            // A failure without a message falls back to "加载失败".
            runCatching { Repository.productDetail(productId) }
                .onSuccess { _state.value = State.Success(it) }
                .onFailure { _state.value = State.Error(it.message ?: "加载失败") }
        }
    }
}
