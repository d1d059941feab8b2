package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.albezo.agriquery.data.ShelfItem
import com.albezo.agriquery.data.ShelfResponse
import com.albezo.agriquery.ui.components.EmptyState
import com.albezo.agriquery.ui.components.ErrorBox
import com.albezo.agriquery.ui.components.KvRow
import com.albezo.agriquery.ui.components.LoadingBox
import com.albezo.agriquery.ui.components.ProductionBatchList
import com.albezo.agriquery.ui.components.formatRemainDays
import com.albezo.agriquery.ui.components.fullImageUrl
import com.albezo.agriquery.ui.components.singletonLambda
import com.albezo.agriquery.ui.theme.semGreen
import com.albezo.agriquery.ui.theme.semOrange
import com.albezo.agriquery.ui.theme.semRed

/**
 * 货架保质期：按剩余期限分档筛选（数量取自响应的 counts），板块内按商品名 / 类别 / 品牌 / 规格搜索，
 * 点卡片在底部弹出详情。
 *
 * Capture-free composable bodies come from the Java holder ComposableSingletons$ShelfScreenKt
 * (lambda_1..4); this file keeps none of its own.
 */
@Composable
fun ShelfScreen(vm: ShelfViewModel = viewModel()) {
    val state by vm.state.collectAsState()
    val bucket = remember { mutableStateOf(ShelfBucket.ALL) }
    val query = remember { mutableStateOf("") }
    val detailItem = remember { mutableStateOf<ShelfItem?>(null) }

    LaunchedEffect(Unit) { vm.load() }

    when (val s = state) {
        is ShelfViewModel.State.Loading -> LoadingBox()
        is ShelfViewModel.State.Error -> ErrorBox(s.message, onRetry = { vm.load() })
        is ShelfViewModel.State.Success -> ShelfContent(s.resp, bucket, query, detailItem)
    }
    detailItem.value?.let { ShelfDetailSheet(it, detailItem) }
}

@Composable
private fun ShelfContent(
    resp: ShelfResponse,
    bucket: MutableState<ShelfBucket>,
    query: MutableState<String>,
    detailItem: MutableState<ShelfItem?>,
) {
    val all = resp.items.orEmpty()
    val q = query.value.trim()
    val items = remember(all, bucket.value, q) {
        all.filter { item ->
            (bucket.value == ShelfBucket.ALL || item.bucket == bucket.value.key) &&
                (q.isEmpty() || listOf(item.productName, item.category, item.brand, item.spec).any { it?.contains(q, ignoreCase = true) == true })
        }
    }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ShelfBucket.entries.forEach { b ->
                val n = if (b == ShelfBucket.ALL) resp.total ?: all.size else resp.counts?.get(b.key) ?: 0
                FilterChip(selected = bucket.value == b, onClick = { bucket.value = b }, label = { Text("${b.label} $n") })
            }
        }
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            textStyle = MaterialTheme.typography.bodyMedium,
            placeholder = singletonLambda(`ComposableSingletons$ShelfScreenKt`.lambda_1),
            leadingIcon = singletonLambda(`ComposableSingletons$ShelfScreenKt`.lambda_2),
            trailingIcon = if (query.value.isEmpty()) null else {
                { IconButton(onClick = ClearQueryAction(query), content = singletonLambda(`ComposableSingletons$ShelfScreenKt`.lambda_3)) }
            },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
        Text(
            "共 ${items.size} 条" + (resp.today?.let { " · 截至 $it" } ?: ""),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        if (items.isEmpty()) {
            EmptyState("没有符合条件的商品。")
        } else {
            LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(
                    items.size,
                    key = ShelfItemKeyLookup(ShelfItemKey, items),
                    contentType = ShelfItemContentTypeLookup(NoContentType, items),
                ) { ShelfItemContent(items, detailItem).invoke(this, it) }
                item(content = singletonLambda(`ComposableSingletons$ShelfScreenKt`.lambda_4))
            }
        }
    }
}

/** 货架列表卡片：商品名、剩余期限标签、类别 · 品牌 · 规格、生产 / 到期日期、库存。 */
@Composable
fun ShelfCard(item: ShelfItem, onClick: () -> Unit) {
    val tone = remainColor(item.remainDays)
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    item.productName ?: "—",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.width(8.dp))
                Surface(shape = RoundedCornerShape(6.dp), color = tone.copy(alpha = 0.12f), contentColor = tone) {
                    ShelfCardLabel(item).invoke()
                }
            }
            val sub = listOf(item.category, item.brand, item.spec).filterNot { it.isNullOrBlank() }.joinToString(" · ")
            if (sub.isNotEmpty()) {
                Text(sub, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(4.dp))
            Text(
                "生产 ${item.prodDate ?: "—"} · 到期 ${item.expireDate ?: "—"}" + if (item.estimated == true) "（估算）" else "",
                style = MaterialTheme.typography.bodySmall,
            )
            if (!item.stockRemain.isNullOrBlank()) {
                Text("库存 ${item.stockRemain}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShelfDetailSheet(item: ShelfItem, detailItem: MutableState<ShelfItem?>) {
    ModalBottomSheet(onDismissRequest = { detailItem.value = null }) {
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        ) {
            Text(item.productName ?: "—", style = MaterialTheme.typography.titleMedium)
            fullImageUrl(item.imageUrl)?.let {
                AsyncImage(
                    model = it,
                    contentDescription = item.productName,
                    modifier = Modifier.fillMaxWidth().height(180.dp).padding(vertical = 8.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            Spacer(Modifier.height(8.dp))
            KvRow("类别", item.category)
            KvRow("品牌", item.brand)
            KvRow("规格", item.spec)
            OptionalRow("登记证号", item.certNumber)
            KvRow("生产日期", item.prodDate)
            KvRow("保质期", item.guarantee?.takeIf { it.isNotBlank() } ?: item.shelfDays?.let { "$it 天" })
            KvRow(
                label = "到期日期",
                value = item.expireDate?.let { if (item.estimated == true) "$it（估算）" else it },
                highlight = true,
            )
            KvRow(label = "剩余", value = formatRemainDays(item.remainDays), valueColor = remainColor(item.remainDays))
            KvRow("库存", item.stockRemain)
            OptionalRow("占用库存", item.stockOccupied)
            OptionalRow("过期库存", item.stockExpired)
            OptionalRow("临期预警到期", item.alertExpireDate)
            OptionalRow("临期预警数量", item.alertQty)
            item.stockByWarehouse?.forEach { (warehouse, qty) -> KvRow(warehouse, qty) }
            if (!item.productionDate.isNullOrBlank()) {
                Spacer(Modifier.height(8.dp))
                Text("全部生产批次", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                ProductionBatchList(item.productionDate, item.prodDate)
            }
        }
    }
}

@Composable
private fun OptionalRow(label: String, value: String?) {
    if (!value.isNullOrBlank()) KvRow(label, value)
}

/** 过期红色，30 天内橙色，其余绿色；未知为次要文字色。 */
@Composable
private fun remainColor(days: Int?): Color = when {
    days == null -> MaterialTheme.colorScheme.onSurfaceVariant
    days < 0 -> semRed
    days <= 30 -> semOrange
    else -> semGreen
}
