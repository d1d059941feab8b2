/*
 * Holds a product search screen's state as flows: a list that is loading, loaded with a total, or
 * failed, plus a separate favorites list. Each search call bumps loadSeq, and its coroutine
 * publishes only if no newer search started while the repository call ran. loadMore appends the
 * next page of the current query and field while the loaded list is shorter than its total. It
 * flags loadingMore so that only one page loads at a time. retry reuses the stored keyword and
 * field.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albezo.agriquery.data.FavoriteItem
import com.albezo.agriquery.data.ProductItem
import com.albezo.agriquery.data.Repository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    /**
     * Success carries the total the server reports, which loadMore compares with the loaded count
     * to decide whether more pages exist.
     */
    sealed interface State {
        object Loading : State
        data class Success(val items: List<ProductItem>, val total: Int) : State
        data class Error(val message: String) : State
    }

    companion object {
        const val PAGE_SIZE = 60
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    private val _favorites = MutableStateFlow<List<FavoriteItem>>(emptyList())
    val favorites: StateFlow<List<FavoriteItem>> = _favorites

    /**
     * Compose-observable keyword of the last search, written only by search and searchSpec and
     * read by loadMore to fetch further pages.
     */
    var query by mutableStateOf("")
        private set

    /** Field of the last search, so that a retry repeats it. */
    private var field = "all"

    private val _loadingMore = MutableStateFlow(false)
    val loadingMore: StateFlow<Boolean> = _loadingMore

    /** Only the latest search, and a page loaded for its list, may publish a result. */
    private var loadSeq = 0

    fun loadAll() {
        // Claiming a new sequence number makes any older search or page still in flight drop its
        // result.
        val seq = ++loadSeq
        viewModelScope.launch {
            _state.value = State.Loading
            // When the response lacks a total, the result count stands in: 25 results and no total
            // gives total 25, so loadMore finds nothing more to load.
            runCatching { Repository.search("") }
                .also { if (seq != loadSeq) return@launch }
                .onSuccess { resp ->
                    _state.value = State.Success(resp.results ?: emptyList(), resp.total ?: (resp.results?.size ?: 0))
                }
                .onFailure { _state.value = State.Error(it.message ?: "加载失败") }
        }
    }

    fun loadFavorites() {
        viewModelScope.launch {
            // A failed fetch clears the favorites rather than keeping the previous list.
            runCatching { Repository.favorites("common") }
                .onSuccess { _favorites.value = it.items ?: emptyList() }
                .onFailure { _favorites.value = emptyList() }
        }
    }

    fun loadMore() {
        val current = _state.value as? State.Success ?: return
        // Stops when a page is already loading or the list is complete, e.g. 120 items of total
        // 120.
        if (_loadingMore.value || current.items.size >= current.total) return
        _loadingMore.value = true
        // Reads loadSeq without bumping it, so loading a page never invalidates the search whose
        // list it extends.
        val seq = loadSeq
        viewModelScope.launch {
            // Integer division derives the next page from what is already loaded: 60 items gives
            // page 2, 120 gives page 3. The page is of the same keyword and field as the first one.
            val nextPage = current.items.size / PAGE_SIZE + 1
            runCatching { Repository.browse(q = query, field = field, page = nextPage, pageSize = PAGE_SIZE) }
                .onSuccess { resp ->
                    // A search started meanwhile owns the list; this page belongs to the old one.
                    if (seq != loadSeq) return@onSuccess
                    // Appends to the snapshot taken when loadMore was called, keeping that
                    // response's total.
                    val merged = current.items + (resp.results ?: emptyList())
                    _state.value = State.Success(merged, current.total)
                }
            // Runs after success or failure, since runCatching catches the error; a failed page
            // leaves the list as it was.
            _loadingMore.value = false
        }
    }

    fun search(q: String) {
        query = q
        // A plain search resets the field, so a later retry or loadMore uses "all".
        field = "all"
        val seq = ++loadSeq
        viewModelScope.launch {
            _state.value = State.Loading
            runCatching { Repository.search(q) }
                .also { if (seq != loadSeq) return@launch }
                .onSuccess { resp ->
                    _state.value = State.Success(resp.results ?: emptyList(), resp.total ?: (resp.results?.size ?: 0))
                }
                .onFailure { _state.value = State.Error(it.message ?: "查询失败") }
        }
    }

    fun searchSpec(field: String, q: String) {
        query = q
        this.field = field
        val seq = ++loadSeq
        viewModelScope.launch {
            _state.value = State.Loading
            runCatching { Repository.search(q, field) }
                .also { if (seq != loadSeq) return@launch }
                .onSuccess { resp ->
                    _state.value = State.Success(resp.results ?: emptyList(), resp.total ?: (resp.results?.size ?: 0))
                }
                .onFailure { _state.value = State.Error(it.message ?: "查询失败") }
        }
    }

    /** Repeats the last search, with its keyword and field. */
    fun retry() = searchSpec(field, query)
}
