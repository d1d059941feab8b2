/*
 * Shows a sales ranking table and a consumption search on one screen, both driven by the same
 * area, year and month filters. RankScreen holds the filter and search-form state, asks
 * RankViewModel for data, and re-runs both queries through reloadAll whenever a filter changes.
 * Each successful rank response then narrows the year, month and area choices from its meta. The
 * rank table is re-sorted locally by kg, piece count or amount without a new request, and
 * consumption results appear as expandable cards under the search form. All figures go through
 * fmtNum, and the tables keep their columns aligned with fixed-width Cells.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albezo.agriquery.data.ConsumptionItem
import com.albezo.agriquery.data.RankRow
import com.albezo.agriquery.ui.components.HintBar
import com.albezo.agriquery.ui.theme.SemRed
import java.util.Calendar

/**
 * 销售排行 + 消耗查询。
 *   - 顶部：片区 / 年份 / 月份 选单 + 排序切换
 *   - 列表：商品排行表 + 消耗查询卡片 + 查询结果
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RankScreen(vm: RankViewModel = viewModel()) {
    // The State object is kept as well as the delegated value because the rank list item reads it
    // directly.
    val rankState = vm.state.collectAsState()
    val rank by rankState
    val cons by vm.cons.collectAsState()
    // Only the State object is kept here; the search item reads it to disable its button while a
    // query runs.
    val consLoadingState = vm.consLoading.collectAsState()

    // Remembered so the starting year and month are read once per composition. Calendar.MONTH
    // counts from zero, hence the + 1 below.
    val cal = remember { Calendar.getInstance() }
    // The filter states are held as objects too, since the list items below read and write them.
    val yearState = remember { mutableIntStateOf(cal.get(Calendar.YEAR)) }
    var year by yearState
    val monthState = remember { mutableIntStateOf(cal.get(Calendar.MONTH) + 1) }
    var month by monthState
    val areaState = remember { mutableStateOf("") }
    var area by areaState
    val sortState = remember { mutableStateOf("kg") }
    var sort by sortState
    // The option lists start empty and are filled only after the first successful rank load, so
    // the year menu offers nothing until then.
    var years by remember { mutableStateOf(emptyList<Int>()) }
    var months by remember { mutableStateOf(emptyList<Int>()) }
    var areas by remember { mutableStateOf(emptyList<String>()) }
    var updatedAt by remember { mutableStateOf("") }

    // 消耗查询状态
    val consTypeState = remember { mutableStateOf("goods") }
    val consType by consTypeState
    val consQState = remember { mutableStateOf("") }
    val consQ by consQState
    val consCustState = remember { mutableStateOf("") }
    val consCust by consCustState
    val consGoodsState = remember { mutableStateOf("") }
    val consGoods by consGoodsState
    val consSearchedState = remember { mutableStateOf(false) }
    val consSearched by consSearchedState

    // Reads the filter values at call time. Because the on*Change helpers assign first and call
    // this afterwards, each request already sees the new value.
    fun reloadAll() {
        vm.loadRank(year, month, area)
        // 若消耗查询已执行过，跟着切换片区/年份/月份重新加载
        if (consSearched) {
            vm.searchConsumption(consType, consQ, consGoods, consCust, year, area)
        }
    }

    // An empty area means all areas; the menu shows it as 全部.
    fun onAreaChange(v: String) {
        area = v
        reloadAll()
    }

    fun onYearChange(v: Int) {
        year = v
        reloadAll()
    }

    // A month of 0 means the whole year and is shown as 全部.
    fun onMonthChange(v: Int) {
        month = v
        reloadAll()
    }

    // Runs once when the screen enters composition, so the first table uses the current year and
    // month with all areas.
    LaunchedEffect(Unit) {
        vm.loadRank(year, month, area)
    }

    // 排行加载成功后，用返回的 meta 刷新可选的年份/月份/片区
    LaunchedEffect(rank) {
        // Loading and error states return early, so the previous option lists and update time stay
        // on screen.
        val resp = (rank as? RankViewModel.State.Success)?.resp ?: return@LaunchedEffect
        // If meta has no years, the current year becomes the only choice, so the correction below
        // does nothing. With no month list, all twelve months are offered.
        years = resp.meta?.years?.takeIf { it.isNotEmpty() } ?: listOf(year)
        months = resp.meta?.months?.takeIf { it.isNotEmpty() } ?: (1..12).toList()
        areas = resp.meta?.areas ?: emptyList()
        updatedAt = resp.updatedAt ?: ""
        // The correction goes through onYearChange, so the table is reloaded for the year shown.
        // The year picked comes from the backend's list, so the reload does not correct it again.
        if (years.isNotEmpty() && year !in years) {
            onYearChange(years.first())
        }
    }

    // The filter header stays fixed while the LazyColumn below fills the remaining height and
    // scrolls.
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            // 顶部筛选行：片区 + 年份 + 月份
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The area field gets weight 1.2 and the year and month fields 1 each, so the area
                // takes a slightly larger share of the row.
                DropdownField("片区", area.ifBlank { "全部" }, listOf("全部") + areas, 1.2f) {
                    onAreaChange(if (it == "全部") "" else it)
                }
                DropdownField("年份", "${year}年", years.map { "${it}年" }, 1f) {
                    // A label that does not parse back to a number keeps the current year, and the
                    // table is still reloaded.
                    onYearChange(it.removeSuffix("年").toIntOrNull() ?: year)
                }
                // 当前月份不在可选月份里时，仍作为选项保留
                DropdownField(
                    "月份",
                    if (month == 0) "全部" else "${month}月",
                    listOf("全部") + months.map { "${it}月" } +
                        (if (month !in months && month != 0) listOf("${month}月") else emptyList()),
                    1f,
                ) {
                    // Example: picking "3月" strips the suffix and sets month 3, while "全部" sets 0.
                    onMonthChange(if (it == "全部") 0 else it.removeSuffix("月").toIntOrNull() ?: month)
                }
            }
            Spacer(Modifier.height(8.dp))

            // 排序切换
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("排序", style = MaterialTheme.typography.labelMedium)
                Spacer(Modifier.width(8.dp))
                // Sort is local state only and is not read by reloadAll, so switching it re-orders
                // the loaded rows without a new request.
                listOf("kg" to "按公斤", "qty" to "按件数", "amount" to "按销售额").forEach { (k, label) ->
                    FilterChip(
                        selected = sort == k,
                        onClick = { sort = k },
                        label = { Text(label, style = MaterialTheme.typography.labelSmall) },
                    )
                    Spacer(Modifier.width(6.dp))
                }
            }
            // The update line is hidden until a response supplies a non-blank time.
            if (updatedAt.isNotBlank()) {
                Text(
                    "数据更新：$updatedAt",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }

        // 主体：排行表 + 消耗查询卡片 + 查询结果
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Loading, an error with retry under the current filters, or the rank table.
            item { RankScreenItemContent(rankState, vm, yearState, monthState, areaState, sortState) }
            // A type change clears the searched flag and the old results.
            item {
                ConsumptionSearchItem(
                    consTypeState, vm, consSearchedState, consQState, consCustState, consGoodsState,
                    consLoadingState, monthState, yearState, areaState,
                )
            }
            // Copied to a local val because a delegated property cannot be smart-cast after the
            // null check.
            val resp = cons
            if (resp != null) {
                // Only an explicit false counts as an error; a null ok flag is treated as a
                // result.
                if (resp.ok == false) {
                    item { ConsumptionErrorItem(resp) }
                } else {
                    // A missing item list counts as empty, so the header is still shown, followed
                    // by the no-records hint.
                    val items = resp.items ?: emptyList()
                    item { ConsumptionHeaderContent(resp, items, areaState).invoke(this) }
                    if (items.isEmpty()) {
                        item { HintBar(text = "未查询到消耗记录。") }
                    } else {
                        // The key is the record (name, customer and goods), so a card keeps its
                        // expanded state while it stays in the results.
                        items(
                            items.size,
                            key = ConsumptionItemKeyAdapter(ConsumptionItemKey::invoke, items),
                            contentType = ConsumptionItemTypeAdapter(items),
                        ) { ConsumptionItemContent(items, consTypeState).invoke(this, it) }
                    }
                }
            }
        }
    }
}

@Composable
private fun RowScope.DropdownField(
    label: String,
    value: String,
    options: List<String>,
    weight: Float,
    onSelect: (String) -> Unit,
) {
    // Kept as a State object so the option click handler can close the menu through it.
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState
    // weight comes from RowScope, which is why this field can only be placed inside a Row.
    Box(modifier = Modifier.weight(weight)) {
        // The whole label-and-value block is the tap target that opens the menu.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = true }
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 6.dp),
        ) {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(value, modifier = Modifier.weight(1f), maxLines = 1, style = MaterialTheme.typography.bodySmall)
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = Modifier.height(16.dp))
            }
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Duplicate labels are shown once, for example an area that the backend also names 全部.
            options.distinct().forEach { opt ->
                DropdownMenuItem(
                    text = { DropdownFieldOptionText(opt) },
                    onClick = { dropdownFieldOptionClick(onSelect, opt, expandedState) },
                )
            }
        }
    }
}

@Composable
internal fun RankTable(rows: List<RankRow>, sort: String) {
    // An empty list shows the hint and returns before any sorting state is created.
    if (rows.isEmpty()) {
        HintBar(text = "该月暂无销售排行数据（可能尚未同步，或当月无销售）。")
        return
    }
    // Re-sorted only when the rows or the sort key change. Missing values count as 0.0, so such
    // rows fall below every positive value. sortedByDescending is stable, so tied rows keep their
    // server order.
    val sorted = remember(rows, sort) {
        rows.sortedByDescending {
            when (sort) {
                "amount" -> it.amount ?: 0.0
                "qty" -> it.qty ?: 0.0
                else -> it.kg ?: 0.0
            }
        }
    }
    // 表头与各行共用同一个横向滚动状态，保持列对齐
    val scroll = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(10.dp))
            .padding(8.dp),
    ) {
        // The count comes from the row count, so 20 rows give "TOP20" whatever the rank numbers
        // say.
        Text("商品 TOP${sorted.size}", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(6.dp))
        // The header is placed in a row with the same fixed widths as the data rows, so their
        // columns line up as they scroll together.
        Row(modifier = Modifier.horizontalScroll(scroll)) {
            Cell("#", 52.dp, header = true)
            Cell("商品名称", 168.dp, header = true, align = TextAlign.Start)
            Cell("净销量(kg)", 108.dp, header = true)
            Cell("件数", 88.dp, header = true)
            Cell("销售额", 108.dp, header = true)
        }
        sorted.forEachIndexed { i, r ->
            // 前三名标红并加浅色底
            val top = i < 3
            val rowColor = if (top) SemRed else MaterialTheme.colorScheme.onSurface
            Row(
                modifier = Modifier
                    .horizontalScroll(scroll)
                    .background(if (top) SemRed.copy(alpha = 0.06f) else Color.Transparent, RoundedCornerShape(6.dp)),
            ) {
                // The row's own rank is used when present, so after sorting by another key it may
                // not follow the visible order. Only a missing rank falls back to the position i +
                // 1.
                Cell((r.rank ?: (i + 1)).toString(), 52.dp, valueColor = rowColor)
                Cell(r.name ?: "-", 168.dp, align = TextAlign.Start, valueColor = rowColor)
                // kg is shown to at most one decimal, pieces to two and amounts as whole yuan,
                // with trailing zeros removed by fmtNum.
                Cell(fmtNum(r.kg, 1), 108.dp, valueColor = rowColor)
                Cell(fmtNum(r.qty, 2), 88.dp, valueColor = rowColor)
                Cell("¥" + fmtNum(r.amount, 0), 108.dp, valueColor = rowColor)
            }
        }
    }
}

/**
 * Every cell has a fixed width and a single line, which keeps columns aligned across separately
 * drawn rows.
 */
@Composable
private fun Cell(
    text: String,
    width: Dp,
    header: Boolean = false,
    align: TextAlign = TextAlign.Center,
    valueColor: Color? = null,
) {
    // An explicit valueColor wins. Otherwise headers use the muted variant color and values the
    // normal surface color.
    Text(
        text,
        modifier = Modifier.width(width).padding(horizontal = 4.dp, vertical = 6.dp),
        color = valueColor ?: if (header) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
        fontWeight = if (header) FontWeight.SemiBold else FontWeight.Normal,
        textAlign = align,
        maxLines = 1,
        style = if (header) MaterialTheme.typography.labelSmall else MaterialTheme.typography.bodySmall,
    )
}

/**
 * A stateless form. The caller owns every field value and decides what the search does with them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConsumptionSearchCard(
    consType: String,
    onTypeChange: (String) -> Unit,
    q: String,
    onQChange: (String) -> Unit,
    cust: String,
    onCustChange: (String) -> Unit,
    goods: String,
    onGoodsChange: (String) -> Unit,
    loading: Boolean,
    context: String,
    areaLabel: String,
    onSearch: () -> Unit,
) {
    // Focus is cleared before every search, which hides the on-screen keyboard.
    val focus = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(10.dp))
            .padding(10.dp),
    ) {
        Text("消耗查询", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        // The subtitle shows the caller's context and area labels, since this search takes its
        // year, month and area from the filters above.
        Text(
            "年份/月份/片区复用上方筛选 · $context · $areaLabel",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            listOf("goods" to "按商品", "consumer" to "按客户", "pair" to "客户×商品").forEach { (k, label) ->
                FilterChip(
                    selected = consType == k,
                    onClick = { onTypeChange(k) },
                    label = { Text(label, style = MaterialTheme.typography.labelSmall) },
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // 键盘“搜索”键：收起键盘后执行查询
        val actions = KeyboardActions(onSearch = {
            focus.clearFocus()
            onSearch()
        })
        // The pair type shows separate customer and goods keyword fields. The other two types
        // share the single q field, and only its label changes.
        if (consType == "pair") {
            OutlinedTextField(
                value = cust,
                onValueChange = onCustChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("客户名关键词") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = actions,
                singleLine = true,
            )
            Spacer(Modifier.height(6.dp))
            OutlinedTextField(
                value = goods,
                onValueChange = onGoodsChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("商品名关键词") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = actions,
                singleLine = true,
            )
        } else {
            OutlinedTextField(
                value = q,
                onValueChange = onQChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(if (consType == "goods") "商品名关键词" else "客户名关键词") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = actions,
                singleLine = true,
            )
        }
        Spacer(Modifier.height(8.dp))
        // The button is disabled and relabelled while loading is true.
        Button(
            onClick = {
                focus.clearFocus()
                onSearch()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading,
        ) {
            Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.height(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(if (loading) "搜索中…" else "搜索消耗")
        }
    }
}

/**
 * Expanded state lives in each card's own remember, so it survives only as long as the list keeps
 * this card's key in composition.
 */
@Composable
internal fun ConsumptionCard(item: ConsumptionItem, isPair: Boolean) {
    var expanded by remember { mutableStateOf(false) }
    // Pair results are titled "customer · goods"; other types use the name. Any missing part shows
    // as "-".
    val title = if (isPair) "${item.customer ?: "-"} · ${item.goods ?: "-"}" else item.name ?: "-"
    val months = item.months ?: emptyList()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(10.dp))
            .clickable { expanded = !expanded }
            .padding(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                title,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
            Icon(
                if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.height(18.dp),
            )
        }
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("kg " + fmtNum(item.kg, 1), style = MaterialTheme.typography.labelSmall)
            Text("件 " + fmtNum(item.qty, 2), style = MaterialTheme.typography.labelSmall)
            Text(
                "¥" + fmtNum(item.amount, 0),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // 展开后显示按月明细
        if (expanded && months.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            // Each card gets its own scroll state, so scrolling one month table does not move the
            // others.
            Column(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                Row {
                    Cell("月份", 66.dp, header = true)
                    Cell("kg", 88.dp, header = true)
                    Cell("件数", 78.dp, header = true)
                    Cell("销售额", 96.dp, header = true)
                }
                months.forEach { m ->
                    val label = if (m.year != null) {
                        "${m.year}-${String.format("%02d", m.month ?: 0)}"
                    } else {
                        "${m.month}月"
                    }
                    Row {
                        Cell(label, 66.dp)
                        Cell(fmtNum(m.kg, 1), 88.dp)
                        Cell(fmtNum(m.qty, 2), 78.dp)
                        Cell("¥" + fmtNum(m.amount, 0), 96.dp)
                    }
                }
            }
        }
    }
}

/**
 * A null value prints as 0. With digits 0 the number is rounded and grouped, for example 1234.6
 * gives "1,235".
 */
private fun fmtNum(n: Double?, digits: Int): String {
    val v = n ?: 0.0
    if (digits == 0) return String.format("%,.0f", v)
    // Example with 2 digits: 1234.50 formats as "1,234.50", and trimming zeros gives "1,234.5".
    // Likewise 3.0 with 1 digit becomes "3." and then "3". The trimming runs only when the
    // formatted text contains a '.'.
    val s = String.format("%,.${digits}f", v)
    return if (s.contains(".")) s.trimEnd('0').trimEnd('.') else s
}
