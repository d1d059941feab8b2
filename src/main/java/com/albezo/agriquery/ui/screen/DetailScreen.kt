/*
 * Shows one product's details from the state that DetailViewModel exposes, as a loading box, an
 * error box, or the full success layout. On success the inventory item drives a square image area,
 * a row of tag chips, and a series of section cards, each shown only when its data is present.
 * Tapping the image sets a remembered flag that opens ZoomableImageDialog, and dismissing the
 * dialog resets it. The private date helpers turn a yyyy-MM-dd prefix into a day count, which
 * feeds both the stale-stock check and the shelf-life colours. priceText and shelfDaysText turn
 * raw numbers into display text.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.SubcomposeAsyncImage
import com.albezo.agriquery.data.ProductItem
import com.albezo.agriquery.data.ModelsKt
import com.albezo.agriquery.ui.components.ErrorBox
import com.albezo.agriquery.ui.components.KvRow
import com.albezo.agriquery.ui.components.LoadingBox
import com.albezo.agriquery.ui.components.NewTag
import com.albezo.agriquery.ui.components.ProductionBatchList
import com.albezo.agriquery.ui.components.SectionCard
import com.albezo.agriquery.ui.components.TagChip
import com.albezo.agriquery.ui.components.fullImageUrl
import com.albezo.agriquery.ui.components.isFertilizer
import com.albezo.agriquery.ui.components.mapStr
import com.albezo.agriquery.ui.components.singletonLambda
import com.albezo.agriquery.ui.theme.semGreen
import com.albezo.agriquery.ui.theme.semGreenContainer
import com.albezo.agriquery.ui.theme.semOrange
import com.albezo.agriquery.ui.theme.semOrangeContainer
import com.albezo.agriquery.ui.theme.semPurple
import com.albezo.agriquery.ui.theme.semPurpleContainer
import com.albezo.agriquery.ui.theme.semRed
import java.util.Calendar

/**
 * Loading starts from productId alone. The view model defaults to the one scoped to the current
 * owner, so its state is kept across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScreen(
    productId: Int,
    onBack: () -> Unit,
    onShareImage: (imageUrl: String) -> Unit,
    model: DetailViewModel = viewModel(),
) {
    // Each emission of the view model's state flow recomposes the when-branch below.
    val state by model.state.collectAsState()
    // The MutableState object is kept, not just its value, because the image click action and the
    // dialog dismiss action receive it and write to it; the delegate below only reads it.
    val showFullImageState = remember { mutableStateOf(false) }
    val showFullImage by showFullImageState

    // Keyed on productId, so load runs once per id. A new id cancels the running effect and loads
    // again, while recompositions with the same id do not reload.
    LaunchedEffect(productId) { model.load(productId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_1$app_release`()),
                navigationIcon = { DetailScreenTopBarContent(onBack).invoke() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
        },
    ) { padding ->
        when (val s = state) {
            is DetailViewModel.State.Loading -> LoadingBox(Modifier.padding(padding))
            is DetailViewModel.State.Error ->
                ErrorBox(s.message, DetailScreenLoadAction(model, productId), modifier = Modifier.padding(padding))
            is DetailViewModel.State.Success -> {
                val data = s.data
                val inv = data.inventory
                // A null img drives three things: the placeholder icon, the hidden share button
                // and the suppressed zoom dialog.
                val img = fullImageUrl(inv?.imageUrl)
                Column(
                    Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    // aspectRatio(1f) makes the image area a full-width square, whatever the
                    // image's own proportions.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .background(MaterialTheme.colorScheme.surfaceVariant),
                        contentAlignment = Alignment.Center,
                    ) {
                        // No usable image URL, so an icon and a "no product image" note are shown
                        // instead of loading anything.
                        if (img == null) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    Icons.Outlined.Image,
                                    contentDescription = null,
                                    modifier = Modifier.size(56.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                                Spacer(Modifier.height(6.dp))
                                Text(
                                    "暂无商品图片",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        } else {
                            // Clicking anywhere on the image sets the full-image flag, which opens
                            // the dialog further down.
                            SubcomposeAsyncImage(
                                model = img,
                                contentDescription = "商品图片，点击可放大查看",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable(onClick = DetailScreenShowFullImageAction(showFullImageState)),
                                loading = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_3$app_release`()),
                                error = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_4$app_release`()),
                                contentScale = ContentScale.Fit,
                            )
                            // A small circular badge over the bottom-right corner of the image, in
                            // translucent black, drawn on top because it is declared after the
                            // image in the Box.
                            Surface(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(10.dp),
                                shape = CircleShape,
                                color = Color.Black.copy(alpha = 0.55f),
                                contentColor = Color.White,
                                content = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_5$app_release`()),
                            )
                        }
                    }
                    Column(Modifier.padding(14.dp)) {
                        // A missing item or name becomes an empty string, and any blank name is
                        // shown as the unnamed-product placeholder.
                        val name = inv?.productName ?: ""
                        Text(
                            text = if (name.isBlank()) "（未命名商品）" else name,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        Spacer(Modifier.height(8.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            // The stock chip also shows when inv is null. In that case "库存 " trims
                            // to just "库存", while a stockRemain of 12 gives "库存 12".
                            if (inv == null || !ModelsKt.isNoStock(inv)) {
                                TagChip("库存 ${inv?.stockRemain ?: ""}".trim(), semGreenContainer, semGreen)
                            } else {
                                TagChip("无货", semOrangeContainer, semOrange)
                            }
                            // NewTag needs a non-null item that isNewProduct accepts.
                            if (inv != null && ModelsKt.isNewProduct(inv)) {
                                NewTag()
                            }
                            // A non-blank registration certificate number takes precedence over
                            // the fertilizer chip, so at most one of the two chips appears.
                            val certRaw = (inv?.certNumber ?: "").trim()
                            if (certRaw.isNotEmpty()) {
                                TagChip("登记证 $certRaw", MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer)
                            } else if (inv != null && inv.isFertilizer) {
                                TagChip("特肥", semPurpleContainer, semPurple)
                            }
                        }
                        Spacer(Modifier.height(14.dp))
                        // When either timestamp is older than 7 days, the update times are shown in
                        // orange with a resync hint.
                        val stale =
                            isStockStale(mapStr(data.meta, "last_stock_at"), mapStr(data.meta, "last_archive_at"))
                        // The stale flag is handed to the stock section together with the item and
                        // the full data.
                        SectionCard("库存与价格", extraVertical = true) {
                            DetailScreenStockSection(inv, data, stale).invoke(this)
                        }
                        // shelfBlock returns null when there is no usable expiry date, and then
                        // both the card and its spacer are left out.
                        val shelf = shelfBlock(inv)
                        if (shelf != null) {
                            Spacer(Modifier.height(10.dp))
                            SectionCard("保质期", extraVertical = true) { DetailScreenShelfSection(shelf).invoke(this) }
                        }
                        Spacer(Modifier.height(10.dp))
                        // Fertilizer items get a fixed product-type card in place of the
                        // registration card.
                        if (inv != null && inv.isFertilizer) {
                            SectionCard("商品类型", extraVertical = true, content = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_6$app_release`()))
                        } else {
                            val registration = data.registration
                            SectionCard("登记信息", extraVertical = true) {
                                // Known registration keys under their Chinese labels, in a fixed
                                // order.
                                DetailScreenRegistrationSection(registration, inv).invoke(this)
                            }
                        }
                        // A null list is treated as empty, and an empty list hides the card and
                        // its spacer.
                        val ingredients = data.activeIngredients ?: emptyList()
                        if (ingredients.isNotEmpty()) {
                            Spacer(Modifier.height(10.dp))
                            SectionCard("有效成分", extraVertical = false) {
                                IngredientsSection(ingredients).invoke(this)
                            }
                        }
                        // Same rule as the ingredients: null or empty usage instructions hide the
                        // card.
                        val usages = data.usageInstructions ?: emptyList()
                        if (usages.isNotEmpty()) {
                            Spacer(Modifier.height(10.dp))
                            SectionCard("使用说明（作物 / 防治对象 / 用量 / 方法）", extraVertical = false) {
                                UsagesSection(usages).invoke(this)
                            }
                        }
                        // A null label map is treated as empty, which skips the whole label block.
                        val label = data.label ?: emptyMap()
                        if (label.isNotEmpty()) {
                            // Returns the key with its trimmed text, or null when the key is
                            // absent or its value is blank. Values go through toString, so a
                            // number stored in the map shows as its text.
                            fun labelShow(key: String): Pair<String, String>? {
                                val v = label[key]?.toString()?.trim() ?: return null
                                if (v.isBlank()) return null
                                return key to v
                            }
                            // Only these seven keys are shown, always in this order; any other
                            // keys in the label map are ignored.
                            val chunks = buildList {
                                labelShow("使用技术要求")?.let { add(it) }
                                labelShow("产品性能")?.let { add(it) }
                                labelShow("注意事项")?.let { add(it) }
                                labelShow("中毒急救措施")?.let { add(it) }
                                labelShow("储存和运输方法")?.let { add(it) }
                                labelShow("质量保证期")?.let { add(it) }
                                labelShow("备注")?.let { add(it) }
                            }
                            if (chunks.isNotEmpty()) {
                                Spacer(Modifier.height(10.dp))
                                SectionCard("标签详情（使用技术要求 / 产品性能 / 注意事项）", extraVertical = true) {
                                    SectionsList(chunks).invoke(this)
                                }
                            }
                        }
                        // The share button only exists when there is an image URL, and it shares
                        // that same URL.
                        if (img != null) {
                            Spacer(Modifier.height(16.dp))
                            OutlinedButton(
                                onClick = ShareImageAction(onShareImage, img),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp),
                                content = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_7$app_release`()),
                            )
                        }
                        Spacer(Modifier.height(24.dp))
                    }
                }
                // The dialog needs both the flag and an image URL.
                if (showFullImage && img != null) {
                    ZoomableImageDialog(
                        url = img,
                        onDismiss = ShowFullImageReset(showFullImageState),
                        onShare = ShareImageAction(onShareImage, img),
                    )
                }
            }
        }
    }
}

/** 全屏查看商品图片：双指缩放、双击放大、拖动平移 */
@Composable
private fun ZoomableImageDialog(
    url: String,
    onDismiss: () -> Unit,
    onShare: () -> Unit,
) {
    // scaleState and offsetState are passed as state objects so that ZoomPanEffect can write them.
    // Because they are remembered inside the dialog, each reopening starts again at 1x with no
    // offset.
    val scaleState = remember { mutableFloatStateOf(1f) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    var scale by scaleState
    var offset by offsetState
    // usePlatformDefaultWidth = false lets the dialog content fill the whole screen instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black),
        ) {
            SubcomposeAsyncImage(
                model = url,
                contentDescription = "商品图片（可双指缩放）",
                modifier = Modifier
                    .fillMaxSize()
                    // Zoom is clamped to 1x..5x, and the offset returns to zero at 1x.
                    .pointerInput(Unit, ZoomPanEffect(scaleState, offsetState))
                    .pointerInput(Unit) {
                        // Double tap toggles the zoom. Above 1x it resets to 1x and recentres;
                        // otherwise it jumps to 2x and keeps the current offset. Keyed on Unit, so
                        // the detector is not restarted, but it reads the current values through
                        // the delegates.
                        detectTapGestures(onDoubleTap = {
                            if (scale > 1f) {
                                scale = 1f
                                offset = Offset.Zero
                            } else {
                                scale = 2f
                            }
                        })
                    }
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offset.x,
                        translationY = offset.y,
                    ),
                loading = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_8$app_release`()),
                contentScale = ContentScale.Fit,
            )
            // The close button at top-right and the button at the bottom both call the same
            // onDismiss.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                content = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_9$app_release`()),
            )
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The scale is formatted to one decimal in the default locale, so a double tap
                // shows "2.0x".
                Text(
                    "双指缩放 · 双击放大 · 拖动看细节（当前 ${"%.1f".format(scale)}x）",
                    color = Color.White.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.labelSmall,
                )
                Spacer(Modifier.height(10.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onClick = onShare, content = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_10$app_release`()))
                    Button(onClick = onDismiss, content = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_11$app_release`()))
                }
            }
        }
    }
}

/** 从 yyyy-MM-dd 开头的日期到今天的天数；无法解析时返回 null */
private fun daysSince(date: String?): Long? {
    // Input is trimmed first, and anything shorter than 10 characters gives null. Only the first
    // ten characters are read, at fixed positions 0–4, 5–7 and 8–10, so the separators are never
    // checked and any trailing time part is ignored.
    val s = date?.trim() ?: ""
    if (s.length < 10) return null
    return try {
        // A non-numeric piece throws NumberFormatException, which the catch turns into null.
        val year = s.substring(0, 4).toInt()
        val month = s.substring(5, 7).toInt()
        val day = s.substring(8, 10).toInt()
        // Local midnight of the given day, in the default time zone; month is 1-based in the
        // string and 0-based in Calendar.
        val then = Calendar.getInstance().apply {
            set(year, month - 1, day, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Local midnight today, so both instants are day-aligned before subtracting.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        (today - then) / 86_400_000L
    } catch (e: Exception) {
        null
    }
}

/**
 * Negates daysSince, so a date ten days ahead gives -(-10) = 10 and a past date gives a negative
 * count; null stays null.
 */
private fun daysUntil(date: String?): Long? = daysSince(date)?.let { -it }

/** 库存或归档数据超过 7 天未更新视为过时 */
private fun isStockStale(lastStockAt: String?, lastArchiveAt: String?): Boolean {
    // An unparsable stock time means not stale, whatever the archive time. An unparsable archive
    // time counts as 0 days. Example: stock 3 days and archive 9 days gives max 9 > 7, so stale;
    // exactly 7 is not stale.
    val stockDays = daysSince(lastStockAt) ?: return false
    return maxOf(stockDays, daysSince(lastArchiveAt) ?: 0L) > 7L
}

/**
 * Whole values drop the decimals and others keep two: 12.0 gives "12", while 12.5 gives "12.50".
 */
private fun money(value: Double): String =
    if (value % 1.0 == 0.0) value.toLong().toString() else "%.2f".format(value)

/**
 * Values that are not Numbers, and non-positive prices, are skipped. The result is null when
 * neither price is left. Example: small 3.0 and big 36.5 give "小单位批发价 ¥3 / 大单位批发价 ¥36.50".
 */
fun priceText(inv: ProductItem?): String? {
    val small = (inv?.priceSmall as? Number)?.toDouble() ?: 0.0
    val big = (inv?.priceBig as? Number)?.toDouble() ?: 0.0
    val parts = buildList {
        if (small > 0.0) add("小单位批发价 ¥" + money(small))
        if (big > 0.0) add("大单位批发价 ¥" + money(big))
    }
    return if (parts.isNotEmpty()) parts.joinToString(" / ") else null
}

/** 优先使用批次库存报表的到期日，缺失时退回临期预警表 */
private fun shelfBlock(inv: ProductItem?): (@Composable () -> Unit)? {
    // A null item, or one with neither expiry date, produces no shelf-life card.
    if (inv == null) return null
    val shelfExp = inv.shelfExpireDate?.takeIf { it.isNotBlank() }
    val alertExp = inv.alertExpireDate?.takeIf { it.isNotBlank() }
    if (shelfExp == null && alertExp == null) return null
    // shelfExp wins when present. The !! cannot fail here because the case where both are null has
    // already returned.
    val authoritative = shelfExp ?: alertExp!!
    val source = if (shelfExp != null) "批次库存报表（ERP 权威）" else "舟谱云临期预警表"
    // Null when the chosen date cannot be parsed, and then the colours fall back to defaults and
    // the remaining-days text is null.
    val remain = daysUntil(authoritative)
    // The production date and the life days come from the same source as the chosen expiry date,
    // so the rows never mix the two tables.
    val prodDate = (if (shelfExp != null) inv.shelfProdDate else inv.alertProdDate)?.takeIf { it.isNotBlank() }
    val daysTxt = shelfDaysText(if (shelfExp != null) inv.shelfLifeDays else inv.alertLifeDays)
    // Set only when both dates exist and differ as raw strings, so the same day with a different
    // suffix still counts as a mismatch.
    val diff = shelfExp != null && alertExp != null && shelfExp != alertExp
    // The returned lambda captures the values computed above and is composed later inside the
    // shelf-life SectionCard.
    return {
        KvRow(
            "到期日期",
            authoritative,
            valueColor = when {
                // Expired dates show red and 0 to 30 days left show orange. Example: remain 0 is
                // orange, while remain -1 is red.
                remain == null -> null
                remain < 0L -> semRed
                remain <= 30L -> semOrange
                else -> null
            },
            highlight = true,
        )
        // remain -4 gives "已过期 4 天", 12 gives "剩 12 天", and null passes null to KvRow.
        val remainTxt = remain?.let { if (it < 0L) "已过期 ${-it} 天" else "剩 $it 天" }
        KvRow(
            "剩余",
            remainTxt,
            valueColor = when {
                // Unlike the date row, the remaining row turns green when more than 30 days are
                // left.
                remain == null -> null
                remain < 0L -> semRed
                remain <= 30L -> semOrange
                else -> semGreen
            },
        )
        KvRow("临期批次生产日期", prodDate)
        if (daysTxt.isNotBlank()) {
            KvRow("保质期", daysTxt)
        }
        KvRow("数据来源", source)
        // When the two tables disagree, the alert table's date is also shown in orange beside the
        // chosen one.
        if (diff) {
            KvRow("临期预警表", "$alertExp（与批次库存不一致）", valueColor = semOrange)
        }
        Spacer(Modifier.height(8.dp))
        Text(
            "全部生产批次",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // Receives the item's full production-date data plus the date tied to the chosen batch.
        ProductionBatchList(inv.productionDate, prodDate)
    }
}

/** 保质期天数转为文字，整年按“年”显示 */
private fun shelfDaysText(value: Any?): String {
    // Numbers are truncated by toInt, and strings are parsed as a double then truncated, so
    // "730.9" gives 730. Any other type, or an unparsable string, gives "".
    val days = when (value) {
        is Number -> value.toInt()
        is String -> value.trim().toDoubleOrNull()?.toInt()
        else -> null
    } ?: return ""
    // Zero and negative day counts give "", which hides the shelf-life row.
    if (days <= 0) return ""
    // Exact multiples of 365 are shown in years, so 730 gives "2年", while 400 gives "400天".
    return if (days % 365 == 0) "${days / 365}年" else "${days}天"
}
