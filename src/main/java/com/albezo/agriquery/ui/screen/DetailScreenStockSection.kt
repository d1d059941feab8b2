/*
 * Renders the stock card body from the inventory item and the response metadata: current, occupied
 * and expired stock, production batches, update timestamps, then price and spec. Orange marks
 * no-stock items and non-blank expired stock. When stale is true, both timestamps are also orange
 * and a resync hint bar is added. A null inv still renders every row, with null or dash values.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.ProductDetailResponse
import com.albezo.agriquery.data.ProductItem
import com.albezo.agriquery.data.ModelsKt
import com.albezo.agriquery.ui.components.HintBar
import com.albezo.agriquery.ui.components.KvRow
import com.albezo.agriquery.ui.components.ProductionBatchList
import com.albezo.agriquery.ui.components.mapStr
import com.albezo.agriquery.ui.theme.semOrange

/** 库存信息卡片内容。 */
internal class DetailScreenStockSection(
    private val inv: ProductItem?,
    private val response: ProductDetailResponse,
    private val stale: Boolean
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
            KvRow(
                label = "最新库存",
                value = inv?.stockRemain,
                valueColor =
                    if (inv != null && ModelsKt.isNoStock(inv)) {
                        semOrange
                    } else {
                        null
                    },
                highlight = true,
            )
            // Blank or null occupied stock shows a dash instead of an empty value.
            KvRow(label = "占用库存", value = inv?.stockOccupied?.takeIf { it.isNotBlank() } ?: "—")
            KvRow(
                label = "过期库存",
                value = inv?.stockExpired?.takeIf { it.isNotBlank() } ?: "—",
                valueColor =
                    if (!inv?.stockExpired.isNullOrBlank()) {
                        semOrange
                    } else {
                        null
                    },
                tag = if (!inv?.stockExpired.isNullOrBlank()) "过期仓" else null,
            )

            Text(
                "生产日期",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(top = 6.dp),
            )
            ProductionBatchList(
                batchCodes = inv?.productionDate,
            )

            // Timestamps are read from response.meta by key, and the caller-supplied stale flag
            // colors both rows alike.
            KvRow(
                label = "库存更新时间",
                value = mapStr(response.meta, "last_stock_at"),
                valueColor = if (stale) semOrange else null,
            )
            KvRow(
                label = "商品档案时间",
                value = mapStr(response.meta, "last_archive_at"),
                valueColor = if (stale) semOrange else null,
            )

            Spacer(Modifier.height(6.dp))
            if (stale) {
                HintBar(
                    "数据已超过 7 天未更新，请重新同步",
                    true,
                )
            }
            Spacer(Modifier.height(10.dp))

            // Price text comes from priceText, which receives the possibly null item.
            KvRow(label = "单位价格", value = priceText(inv))
            KvRow(label = "产品规格", value = inv?.spec)
        }
}
