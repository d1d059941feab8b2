/*
 * Loads a browse response for the chosen category into a Loading/Success/Error state flow, and
 * records the category in Compose state. Each load call starts its own coroutine, so requests can
 * overlap. A sequence counter lets only the newest request publish its result.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albezo.agriquery.data.BrowseResponse
import com.albezo.agriquery.data.Repository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CategoryViewModel : ViewModel() {
    sealed interface State {
        object Loading : State
        data class Success(val resp: BrowseResponse) : State
        data class Error(val message: String) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    /**
     * This is set synchronously, so the UI can reflect the new category before its data arrives.
     */
    var selectedCat: String by mutableStateOf("")
        private set

    /** Only the latest load may publish its result. */
    private var loadSeq = 0

    fun load(cat: String) {
        selectedCat = cat
        // For example, load("a") takes seq 1 and load("b") takes seq 2. If "a" finishes last, 1 !=
        // 2, so its result is discarded.
        val seq = ++loadSeq
        viewModelScope.launch {
            _state.value = State.Loading
            val result = runCatching { Repository.browse(cat) }
            if (seq != loadSeq) return@launch
            result.onSuccess { _state.value = State.Success(it) }
            result.onFailure { _state.value = State.Error(it.message ?: "加载失败") }
        }
    }
}
