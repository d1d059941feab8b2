/*
 * Renders a product search screen driven by SearchViewModel. It has a text field with a search
 * button, a horizontally scrolling row of favorite chips, and a body that switches on the view
 * model's Loading, Error or Success state. Typed text stays in local state and reaches the view
 * model only when the button or a chip is pressed. Each favorite chip is turned into a (field,
 * keyword) pair by parseFavoriteSpec and then handed to vm.searchSpec. A Success result shows a
 * count header, product cards that open detail by id, and a LoadMoreRow while fewer items than the
 * total are loaded.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albezo.agriquery.ui.components.singletonLambda
import com.google.gson.JsonParser
import com.albezo.agriquery.data.FavoriteItem
import com.albezo.agriquery.ui.components.EmptyState
import com.albezo.agriquery.ui.components.ErrorBox
import com.albezo.agriquery.ui.components.LoadingBox
import com.albezo.agriquery.ui.components.ProductCard

/**
 * 商品查询主界面与交互逻辑：
 * - 顶部输入框与搜索按钮
 * - 收藏快捷入口
 * - 列表与加载更多
 */
@Composable
fun SearchScreen(
    onOpenDetail: (productId: Int) -> Unit,
    vm: SearchViewModel = viewModel()
) {
    // Each flow is collected as Compose state, so every emission recomposes the screen: state
    // drives the body, favorites drives the chip row and loadingMore drives only the load-more
    // row.
    val state by vm.state.collectAsState()
    val favorites by vm.favorites.collectAsState()
    val loadingMore by vm.loadingMore.collectAsState()
    // vm.query seeds the field only on first composition. After that, remember keeps the user's
    // typing, and later changes to vm.query do not overwrite it.
    var input by remember { mutableStateOf(vm.query) }

    // 首次进入：若处于 Loading 状态则加载全部，并加载收藏列表
    LaunchedEffect(Unit) {
        // The Loading check means a Success or Error state already held by the view model is kept
        // rather than replaced by a full reload. Favorites, by contrast, are reloaded every time
        // this effect runs.
        if (state is SearchViewModel.State.Loading) vm.loadAll()
        vm.loadFavorites()
    }

    Column(Modifier.fillMaxSize()) {
        // ---- Search Row：输入框 + 搜索按钮 ----
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the field all the row width left over after the 8dp spacer and the
            // 48dp button.
            OutlinedTextField(
                value = input,
                onValueChange = { input = it },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.bodyMedium,
                placeholder = singletonLambda(`ComposableSingletons$SearchScreenKt`.INSTANCE.`getLambda_1$app_release`()),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            Spacer(Modifier.width(8.dp))
            IconButton(
                onClick = { vm.search(input) },
                modifier = Modifier.size(48.dp),
                content = singletonLambda(`ComposableSingletons$SearchScreenKt`.INSTANCE.`getLambda_2$app_release`())
            )
        }

        // ---- Favorites：快捷收藏芯片 ----
        if (favorites.isNotEmpty()) {
            val scroll = rememberScrollState()
            Row(
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scroll)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Clicking a chip first copies its keyword into the text field, so the field shows
                // what is being searched, and then searches with the chip's parsed field rather
                // than with vm.search.
                favorites.forEach { f ->
                    val (field, keyword) = parseFavoriteSpec(f)
                    AssistChip(
                        onClick = {
                            input = keyword
                            vm.searchSpec(field, keyword)
                        },
                        label = { Text(f.label ?: "") },
                        colors = AssistChipDefaults.assistChipColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            labelColor = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    )
                }
            }
            Spacer(Modifier.height(4.dp))
        }

        // ---- 渲染：列表/状态 ----
        when (val s = state) {
            is SearchViewModel.State.Loading -> LoadingBox()
            // Retry repeats the search that failed, keyword and field included.
            is SearchViewModel.State.Error -> ErrorBox(s.message, { vm.retry() })
            is SearchViewModel.State.Success -> {
                // A successful search with no hits shows a hint instead of an empty list.
                if (s.items.isEmpty()) {
                    EmptyState("没有找到相关商品。\n试试更短的关键词，或留空查看全部。")
                } else {
                    Column(Modifier.fillMaxSize()) {
                        // The header compares the server total with the number loaded so far, e.g.
                        // total 45 with 20 loaded reads "共 45 条 · 已显示 20 条".
                        Text(
                            "共 ${s.total} 条 · 已显示 ${s.items.size} 条",
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The key falls back to hashCode when id is null, so cards without an
                            // id still get a key. Such cards ignore clicks because onOpenDetail
                            // needs an id.
                            items(s.items, key = { it.id ?: it.hashCode() }) { p ->
                                ProductCard(
                                    p,
                                    onClick = { p.id?.let(onOpenDetail) },
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                )
                            }
                            // ---- Load More：加载更多 ----
                            if (s.items.size < s.total) {
                                // This row is added only while the loaded count is below the
                                // total. For example, total 45 with 20 shown passes remaining =
                                // 25.
                                item {
                                    LoadMoreRow(
                                        loading = loadingMore,
                                        remaining = s.total - s.items.size,
                                        onLoad = { vm.loadMore() }
                                    )
                                }
                            }
                            item(content = singletonLambda(`ComposableSingletons$SearchScreenKt`.INSTANCE.`getLambda_3$app_release`()))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a small spinner with loading text while loading is true, and a full-width button with the
 * remaining count otherwise. Because the button is removed during loading, onLoad cannot be
 * triggered again until loadingMore turns false.
 */
@Composable
private fun LoadMoreRow(
    loading: Boolean,
    remaining: Int,
    onLoad: () -> Unit
) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        if (loading) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
                Text(
                    "加载中…",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        } else {
            OutlinedButton(onClick = onLoad, modifier = Modifier.fillMaxWidth()) {
                Text("加载更多（还有 $remaining 条）", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Reduces a favorite label to its keyword: trim, keep the text after the first colon if there is
 * one, then trim again. For example, " Type: corn " gives "corn", "a:b:c" gives "b:c", and a null
 * label gives an empty string.
 */
private fun labelKeyword(label: String?): String {
    val raw = label?.trim().orEmpty()
    val p = if (raw.contains(':')) raw.substringAfter(':') else raw
    return p.trim()
}

// 解析收藏的查询条件 (field, q)；q 为空或解析失败时改用标签中的关键词全局搜索
internal fun parseFavoriteSpec(fav: FavoriteItem): Pair<String, String> {
    // specJson must parse to a JSON object. A missing or JSON-null "field" becomes "all", and a
    // missing or JSON-null "q" becomes an empty string. Malformed JSON, a non-object root, or a
    // value that asString cannot read all land in the catch. For example,
    // {"field":"name","q":"rice"} gives ("name", "rice").
    return try {
        val obj = JsonParser.parseString(fav.specJson).asJsonObject
        val field = obj.get("field")?.let { if (it.isJsonNull) null else it.asString } ?: "all"
        val q = obj.get("q")?.let { if (it.isJsonNull) null else it.asString } ?: ""
        // A blank q discards the stored field as well, so the label keyword is searched across all
        // fields. For example, {"field":"name","q":" "} with label "Type: corn" gives ("all",
        // "corn").
        if (q.isBlank()) "all" to labelKeyword(fav.label) else field to q
    } catch (_: Exception) {
        "all" to labelKeyword(fav.label)
    }
}
