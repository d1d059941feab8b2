/*
 * Renders a two-pane category browser: a collapsible narrow column of category facets on the left
 * and the product results for the chosen category on the right. Both panes read the same
 * CategoryViewModel state flow. Facets and results come from a single Success response, so any
 * Loading or Error state empties the facet list as well. The selected category lives in local
 * Compose state seeded from vm.selectedCat. Each tap writes that state before calling vm.load with
 * the same value, which keeps the highlight and the retry target in step with the request.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albezo.agriquery.ui.components.ErrorBox
import com.albezo.agriquery.ui.components.LoadingBox
import com.albezo.agriquery.ui.components.ProductCard
import com.albezo.agriquery.ui.components.singletonLambda

/** 分类一级列表项 */
@Composable
private fun CategoryItem(title: String, count: Int?, selected: Boolean, onClick: () -> Unit) {
    // The first padding sits outside the clip and background, which leaves a margin around the
    // highlight. The second padding comes after clickable, so the whole padded area reacts to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take the remaining width and pushes the count to the row's end.
        // Long titles wrap to two lines and are then ellipsized.
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer
            else MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // A null count hides the badge, and the "全部" row relies on this.
        if (count != null) {
            Text(
                "$count",
                color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer
                else MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * onOpenDetail receives a product id. Products without an id never trigger it.
 */
@Composable
fun CategoryScreen(onOpenDetail: (Int) -> Unit, vm: CategoryViewModel = viewModel()) {
    val state by vm.state.collectAsState()
    // remember has no key here, so vm.selectedCat is read only on the first composition. Later
    // changes to it do not reset the local selection.
    var selected by rememberSelected(vm.selectedCat)
    // Because it is held with plain remember, the pane starts open again each time the screen
    // enters composition.
    var paneOpen by remember { mutableStateOf(true) } // 左侧分类面板是否展开

    // Keyed on Unit, this runs once per entry into composition. It loads the unfiltered list only
    // while the state is still Loading, so a view model that already holds results is not
    // refetched.
    LaunchedEffect(Unit) { if (state is CategoryViewModel.State.Loading) vm.load("") }

    // Facets exist only in a Success state. Loading and Error both yield an empty list, which
    // makes the pane show its loading text.
    val facets = (state as? CategoryViewModel.State.Success)?.resp?.facets.orEmpty()

    // 主体：左窄分类 + 右商品主屏
    Row(modifier = Modifier.fillMaxSize()) {
        // 左侧分类面板（窄），可折叠
        if (paneOpen) {
            Surface(
                modifier = Modifier.width(104.dp).fillMaxHeight(),
                color = MaterialTheme.colorScheme.surfaceVariant,
            ) {
                if (facets.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("加载中", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        item {
                            CategoryItem("全部", null, selected.isBlank()) {
                                // Choosing the "全部" row clears the selection and loads with an
                                // empty category, but it leaves the pane open.
                                selected = ""; vm.load("")
                            }
                        }
                        // Facets with a null or blank cat are left out: they would draw nothing and
                        // share one key. The empty selection is represented by the "全部" row.
                        items(facets.filter { !it.cat.isNullOrBlank() }, key = { it.cat ?: "" }) { f ->
                            val cat = f.cat ?: ""
                            if (cat.isNotBlank()) CategoryItem(cat, f.count, cat == selected) {
                                // Picking a real category also collapses the pane so the products
                                // get the full width. The toggle in the results header reopens it.
                                selected = cat; vm.load(cat); paneOpen = false
                            }
                        }
                        item(content = singletonLambda(`ComposableSingletons$CategoryScreenKt`.INSTANCE.`getLambda_1$app_release`()))
                    }
                }
            }
        }
        // 右侧商品主屏
        Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
            // The state is captured in s so that each branch can use message or resp through a
            // smart cast. The Error branch retries with the current selection, so a failed
            // category request repeats that same category.
            when (val s = state) {
                is CategoryViewModel.State.Loading -> LoadingBox()
                is CategoryViewModel.State.Error -> ErrorBox(s.message, { vm.load(selected) })
                is CategoryViewModel.State.Success -> {
                    val items = s.resp.results.orEmpty()
                    if (items.isEmpty()) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text("该分类下暂无商品", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            item {
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // 当面板折叠时，显示切换入口
                                    if (!paneOpen && selected.isNotBlank()) {
                                        // The toggle shows only when the pane is collapsed and a
                                        // real category is chosen. Only picking a category
                                        // collapses the pane, so this is where the pane gets
                                        // reopened.
                                        Text(
                                            "‹ 切换类别",
                                            modifier = Modifier.clickable { paneOpen = true }.padding(end = 10.dp),
                                            color = MaterialTheme.colorScheme.primary,
                                            style = MaterialTheme.typography.labelLarge,
                                        )
                                    }
                                    // The server total is preferred, and the count falls back to
                                    // the loaded items when it is null. For example, 20 results
                                    // with no total show 共 20 条.
                                    Text("共 ${s.resp.total ?: items.size} 条", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                                }
                            }
                            // Products without an id are keyed by their hashCode. Tapping them
                            // does nothing, because onOpenDetail is only called through let on a
                            // non-null id.
                            items(items, key = { it.id ?: it.hashCode() }) { item ->
                                ProductCard(item, { item.id?.let(onOpenDetail) }, Modifier.padding(horizontal = 12.dp))
                            }
                            item(content = singletonLambda(`ComposableSingletons$CategoryScreenKt`.INSTANCE.`getLambda_2$app_release`()))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns the state object itself rather than its value, so the caller can use it with by
 * delegation for both reads and writes.
 */
@Composable
private fun rememberSelected(initial: String): MutableState<String> = remember { mutableStateOf(initial) }
