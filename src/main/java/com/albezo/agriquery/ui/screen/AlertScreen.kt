/*
 * Shows the low-price alert list: the view model's state flow picks a loading box, an error box
 * with retry, or a lazy list of sales bill cards. AlertScreen runs the periodic reload, holds the
 * pull gesture's offset and the toast timeout, and passes its list state down so AlertContent can
 * scroll to the bill a notification points at. AlertContent finds that bill's index and builds the
 * list from a header item, the cards and a summary item. Each BillCard keeps its own expanded flag
 * and lists its goods lines. The private formatters turn loosely typed response values into
 * display text and print "-" for null.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albezo.agriquery.data.SalesAlertResponse
import com.albezo.agriquery.data.SalesBillItem
import com.albezo.agriquery.data.SalesGoodsItem
import com.albezo.agriquery.ui.components.ErrorBox
import com.albezo.agriquery.ui.components.LoadingBox
import com.albezo.agriquery.ui.components.singletonLambda
import com.albezo.agriquery.ui.theme.SemAmber
import com.albezo.agriquery.ui.theme.SemOrange
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 低价预警首页 · 销售单列表
 *
 * - 卡片：客户、状态、金额、业务员、时间；标记"◉ 通知中的这一单"高亮
 * - 展开可看商品明细；低价商品高亮显示
 * - 1分钟自动刷新；下拉或按钮手动刷新
 * - targetBillNo / openSeq：openSeq > 0 时自动滚到该单据并展开
 */
@Composable
fun AlertScreen(
    model: AlertViewModel = viewModel(),
    targetBillNo: String? = null,
    openSeq: Int = 0
) {
    // Each flow is collected on its own. refreshing drives the top spinner here and is also passed
    // to the header item, whichever state branch is showing.
    val state by model.state.collectAsState()
    val refreshing by model.refreshing.collectAsState()
    val toast by model.toast.collectAsState()

    // 首次进入自动加载，之后每 60 秒自动刷新
    LaunchedEffect(Unit) {
        // The first load runs as soon as the effect starts, and the loop then waits 60 000 ms
        // before each further load. Keyed on Unit, the effect starts once per entry into
        // composition. When the screen leaves composition it is cancelled, which ends the loop
        // through the cancellable delay and isActive.
        model.load()
        while (isActive) {
            delay(60_000)
            model.load()
        }
    }

    // openSeq 变化 → 重新拉一次后端
    LaunchedEffect(openSeq) {
        // An openSeq of 0 means no notification, so only a positive value reloads. The effect
        // restarts on every change of openSeq, so each new notification adds one load on top of
        // the timer; on first entry with a positive value it runs alongside the initial load
        // above.
        if (openSeq > 0) model.load()
    }

    // Remembered here rather than in AlertContent, so the scroll position is kept while the state
    // passes through Loading or Error, and the pull gesture can read it.
    val listState = rememberLazyListState()
    // The gesture writes this MutableFloatState and the delegate below reads it, so each change of
    // the offset recomposes the indicator.
    val pullOffsetState = remember { mutableFloatStateOf(0f) }
    val pullOffset by pullOffsetState
    val pullThreshold = 120f

    // 列表位于顶部时跟踪下拉距离，超过阈值时刷新一次
    val pullGesture = AlertPullGesture(listState, pullThreshold, model, pullOffsetState)
    // awaitEachGesture runs its block once per gesture, from the first down until all pointers are
    // up, so each drag starts its tracking afresh.
    val pullModifier = Modifier.pointerInput(Unit) {
        // Pointer positions are in pixels, so pullOffset and the 120 threshold are pixels.
        awaitEachGesture { with(pullGesture) { invoke() } }
    }

    // The pull modifier is on the outer Box, so drags are seen over whichever branch is shown,
    // including loading and error.
    Box(modifier = Modifier.fillMaxSize().then(pullModifier)) {
        when (val s = state) {
            is AlertViewModel.State.Loading -> LoadingBox()
            is AlertViewModel.State.Error -> ErrorBox(s.message, onRetry = { model.load() })
            is AlertViewModel.State.Success -> AlertContent(
                resp = s.resp,
                targetBillNo = targetBillNo,
                openSeq = openSeq,
                listState = listState,
                refreshing = refreshing,
                onRefresh = { model.load() },
                toast = toast
            )
        }

        // 刷新指示（顶部轻提示）
        if (refreshing || pullOffset > 0f) {
            // The indicator moves down by a quarter of the pull distance, with the pixel value
            // used as dp. A 120-pixel pull places it at 30 + 4 = 34 dp from the top.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = (pullOffset * 0.25f).dp + 4.dp)
            ) {
                if (refreshing) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    // Text shows only while no refresh runs. The label switches at the threshold:
                    // 119.9 still reads "下拉刷新", while 120 reads "正在刷新…".
                    Text(
                        text = if (pullOffset >= pullThreshold) "正在刷新…" else "下拉刷新",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
    // Keyed on the toast text, so a different message restarts the 2.5 s countdown but the same
    // text does not. When the toast goes back to null the effect restarts and does nothing.
    LaunchedEffect(toast) {
        if (toast != null) {
            delay(2500)
            model.consumeToast()
        }
    }
}

/** 预警列表主内容 */
@Composable
private fun AlertContent(
    resp: SalesAlertResponse,
    targetBillNo: String?,
    openSeq: Int,
    listState: LazyListState,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    toast: String?
) {
    // Every response field is nullable and gets a default here: stats become an empty map, counts
    // become 0, and a missing bill list becomes empty, which selects the empty branch below.
    val stats = resp.stats ?: emptyMap<String, Int>()
    val statsTotal = resp.statsTotal ?: 0
    val blackCount = resp.blacklistCount ?: 0
    val lowCount = resp.lowpriceBills ?: 0
    val rawBills = resp.bills ?: emptyList<SalesBillItem>()

    // 找到"通知中的那一单"
    var targetIndex = -1
    // This is a linear scan for the first bill whose billNo equals the target, so duplicates
    // resolve to the first match. A null or blank target, or no match, leaves targetIndex at -1.
    if (targetBillNo != null && targetBillNo.isNotBlank()) {
        for (i in rawBills.indices) {
            if (rawBills[i].billNo == targetBillNo) { targetIndex = i; break }
        }
    }

    // Keyed on openSeq as well as targetIndex, so a repeat notification for the same bill scrolls
    // to it again. A bill not in the list scrolls to the top, where its notice sits under the header.
    LaunchedEffect(targetIndex, openSeq) {
        // With targetIndex 4 the scroll goes to list item 5, because item 0 is the header. No
        // notice item can sit between them, since that item is only added when targetIndex < 0.
        if (openSeq > 0) {
            // +1：第 0 项为统计头
            listState.animateScrollToItem(if (targetIndex >= 0) targetIndex + 1 else 0)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        state = listState,
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // 统计头（含刷新按钮、提示条与 toast）
        item {
            // The header is present in every Success state, even with no bills, so the refresh
            // callback and the toast can always be shown.
            AlertContentItem(blackCount, lowCount, resp, toast, refreshing, onRefresh, statsTotal, stats, rawBills)
        }

        // With no bills, one fixed item follows the header, and neither the notice nor the summary
        // is added.
        if (rawBills.isEmpty()) {
            item(content = singletonLambda(`ComposableSingletons$AlertScreenKt`.INSTANCE.`getLambda_1$app_release`()))
        } else {
            // 通知来源提示：当 targetBillNo 在列表里找不到时给一个只读提醒
            if (openSeq > 0 && targetBillNo != null && targetBillNo.isNotBlank() && targetIndex < 0) {
                // This item is added only when a notification names a bill that is not in the
                // current list. It goes before the cards, so the scroll to item 0 shows the header
                // with this notice just below it.
                item { TargetBillNotice(targetBillNo, rawBills).invoke(this) }
            }
            // Keyed by billNo, so a bill keeps its expanded state when it changes position.
            items(
                rawBills.size,
                key = AlertItemKey(AlertBillKey::invoke, rawBills),
                contentType = AlertItemContentType(rawBills)
            ) { AlertItemContent(rawBills, targetIndex, openSeq).invoke(this, it) }
            // The summary item comes last, after every card.
            item { AlertSummary(resp, rawBills).invoke(this) }
        }
    }
}

/**
 * Stacks a bold value in the caller's colour above a small label in the theme's variant colour,
 * both centred.
 */
@Composable
internal fun StatCell(label: String, value: String, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = value,
            color = color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/** 刷新按钮；刷新中显示进度圈并禁用 */
@Composable
internal fun RefreshButton(refreshing: Boolean, onClick: () -> Unit) {
    // With enabled = !refreshing, taps during a refresh are ignored, so this button cannot start
    // overlapping loads. The spinner takes the icon's place inside the same 36 dp target.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(36.dp),
        enabled = !refreshing
    ) {
        if (refreshing) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Icon(
                imageVector = Icons.Filled.Refresh,
                contentDescription = "刷新",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/** 销售单卡片 */
@Composable
internal fun BillCard(
    item: SalesBillItem,
    highlight: Boolean = false,
    autoExpand: Boolean = false,
    openSeq: Int = 0
) {
    // autoExpand only seeds the first value of this remembered flag. Later changes reach the card
    // through the effect below, not through this initializer.
    var expanded by remember { mutableStateOf(autoExpand) }
    LaunchedEffect(openSeq, autoExpand) {
        // The effect reruns when openSeq or autoExpand changes, so a repeat notification reopens a
        // card the user collapsed. It only ever sets expanded to true and never collapses the
        // card.
        if (autoExpand && openSeq > 0) expanded = true
    }
    val goods = item.goods ?: emptyList<SalesGoodsItem>()
    val lowCount = item.lowpriceCount ?: 0

    val baseModifier = Modifier.fillMaxWidth()
    // The 2 dp border uses the card's own 12 dp corner radius, so it follows the card outline.
    val finalModifier = if (highlight) {
        baseModifier.border(
            width = 2.dp,
            color = MaterialTheme.colorScheme.primary,
            shape = RoundedCornerShape(12.dp)
        )
    } else baseModifier

    // A tap toggles the card only when it has goods lines. A bill without goods cannot be toggled
    // and shows no toggle hint.
    Card(
        modifier = finalModifier
            .clickable { if (goods.isNotEmpty()) expanded = !expanded },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(Modifier.padding(12.dp)) {
            if (highlight) {
                Text(
                    text = "◉ 通知中的这一单",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(4.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.consumerName ?: "-",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                // money adds grouping and two decimals, so 12345.6 reads ¥12,345.60 in a locale
                // with comma grouping. A null amount reads ¥-.
                Text(
                    text = "¥${money(item.amount)}",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Spacer(Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TagText(item.stateCn ?: "-", SemOrange)
                // The badge depends on lowpriceCount from the response, not on the isLowprice
                // flags in the goods list.
                if (lowCount > 0) {
                    Box(
                        modifier = Modifier
                            .background(SemAmber, RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        Text(
                            text = "低价出售",
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                // goodsCount comes from the response, not from goods.size. Gson reads the number
                // as a Double, so it is printed without decimals (3.0 reads "3种商品").
                item.goodsCount?.let {
                    TagText("${num0(it)}种商品", MaterialTheme.colorScheme.onSurfaceVariant)
                }
                if (goods.isNotEmpty()) {
                    Text(
                        text = if (expanded) "收起 ▴" else "明细 ▾",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Spacer(Modifier.height(6.dp))
            // A missing operator shows "-" and a missing time shows nothing. The two are joined by
            // a full-width space.
            Text(
                text = "业务员：${item.workOper ?: "-"}　${item.workTime ?: ""}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            item.billNo?.let {
                Text(
                    text = "单据：$it",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            // Both conditions are needed, because autoExpand can make expanded true on a bill that
            // has no goods.
            if (expanded && goods.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                goods.forEach { g ->
                    val isLow = g.isLowprice == true
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                if (isLow) SemAmber.copy(alpha = 0.1f) else Color.Transparent,
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp)
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(
                                text = g.goodsName ?: "-",
                                fontWeight = if (isLow) FontWeight.SemiBold else FontWeight.Normal,
                                style = MaterialTheme.typography.bodySmall
                            )
                            if (isLow) {
                                // A standard price of 88 with discountPct 12.34 reads 标价¥88
                                // ↓12.3%, because num0 rounds to a whole number and pct to one
                                // decimal.
                                Text(
                                    text = "标价¥${num0(g.stdPrice)} ↓${pct(g.discountPct)}%",
                                    style = MaterialTheme.typography.labelSmall,
                                    fontWeight = FontWeight.Medium,
                                    color = SemAmber
                                )
                            }
                        }
                        // A non-blank qtyMix wins. Otherwise qtyOf joins quantity and unit, and
                        // with no quantity the column is empty.
                        Text(
                            text = g.qtyMix?.takeIf { it.isNotBlank() } ?: qtyOf(g) ?: "",
                            modifier = Modifier.padding(horizontal = 6.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                        // num0 also rounds the unit price to a whole number, half up, so 9.5 shows
                        // as ¥10 and any decimals are dropped.
                        Text(
                            text = g.price?.let { "¥${num0(it)}" } ?: "-",
                            color = if (isLow) SemAmber else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TagText(text: String, color: Color) {
    // The background uses the text colour at 12% alpha, so each tag's fill matches its own
    // foreground.
    Box(
        modifier = Modifier
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * 安全 toString，处理 null
 */
private fun money(o: Any?): String = when (o) {
    null -> "-"
    is Number -> String.format("%,.2f", o.toDouble())
    else -> o.toString()
}

/**
 * Rounds to zero decimals without grouping, so 3.0 reads 3 and 2.5 reads 3.
 */
private fun num0(o: Any?): String = when (o) {
    null -> "-"
    is Number -> String.format("%.0f", o.toDouble())
    else -> o.toString()
}

/**
 * Unlike money, it appends no symbol: 12.34 becomes 12.3, and the caller adds the percent sign.
 */
private fun pct(o: Any?): String = when (o) {
    null -> "-"
    is Number -> String.format("%.1f", o.toDouble())
    else -> o.toString()
}

private fun qtyOf(g: SalesGoodsItem): String? {
    // Returns null rather than an empty string when quantity is missing, so the caller's elvis
    // chain falls through to "".
    val q = g.quantity ?: return null
    val u = g.unit ?: ""
    // The quantity is put in as it is, not through num0. A missing unit leaves just the number.
    return "$q$u"
}
