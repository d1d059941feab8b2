/*
 * Draws the summary card for the sales-alert list as an extension on LazyItemScope, so it is
 * placed inside a lazy list item. The caller passes in counts it has already computed, plus the
 * raw response and a toast message. The card renders a header with the title and a RefreshButton
 * wired to refreshing and onRefresh. Below that is a row of five StatCells, followed by up to five
 * optional blocks driven by blCount, lpBills, response.truncated, toast and response.syncAt. The
 * function keeps no state, so every value is re-read from its arguments on each recomposition.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.albezo.agriquery.data.SalesAlertResponse
import com.albezo.agriquery.data.SalesBillItem
import com.albezo.agriquery.ui.theme.SemAmber
import com.albezo.agriquery.ui.theme.SemOrange
import com.albezo.agriquery.ui.theme.SemRed

/** Summary card at the top of the alert list: counts per status and warning banners. */
@Composable
internal fun LazyItemScope.AlertContentItem(
    blCount: Int,
    lpBills: Int,
    response: SalesAlertResponse,
    toast: String?,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    total: Int,
    stats: Map<String, Int>,
    bills: List<SalesBillItem>
) {
    // The card uses the theme's surface color, so it follows light and dark themes without its own
    // color logic.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Column(
            modifier = Modifier.padding(14.dp)
        ) {
            // SpaceBetween pushes the title to the left edge and the refresh control to the right
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "销售预警",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The refreshing flag and the callback are passed through unchanged, so the
                // button's busy state and its action come from the caller.
                RefreshButton(refreshing, onRefresh)
            }
            // The first section gap is 10dp; each optional block below adds its own spacer (10dp
            // before the blacklist banner, 8dp before the others) only when shown, so hidden
            // blocks leave no gap.
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The total cell shows the caller's total rather than a sum of the status counts.
                // A status missing from stats shows 0. For example, stats holding only "UN_SIGN"
                // to 3 displays 0, 0, 0 and 3.
                StatCell("合计", total.toString(), MaterialTheme.colorScheme.primary)
                StatCell("待核实", (stats["UN_APPROVED"] ?: 0).toString(), SemOrange)
                StatCell("待出库", (stats["UN_STOCK_OUT"] ?: 0).toString(), SemOrange)
                StatCell("部分出库", (stats["PART_STOCK_OUT"] ?: 0).toString(), SemOrange)
                StatCell("待签收", (stats["UN_SIGN"] ?: 0).toString(), SemOrange)
            }
            // Zero or negative counts hide the banner and its spacer together. The red tint at 0.1
            // alpha keeps the background pale behind red text.
            if (blCount > 0) {
                Spacer(
                    modifier = Modifier.height(10.dp)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = SemRed.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(
                            horizontal = 10.dp,
                            vertical = 8.dp
                        )
                ) {
                    Text(
                        text = "⚠️ 有 " + blCount + " 次黑名单产品下单命中，请留意",
                        color = SemRed,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // lpBills counts bills rather than items, and the text shows it that way. The amber
            // tint here is 0.12 alpha, slightly stronger than the red banner's.
            if (lpBills > 0) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = SemAmber.copy(alpha = 0.12f),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(
                            horizontal = 10.dp,
                            vertical = 8.dp
                        )
                ) {
                    Text(
                        text = "⚠️ 有 " + lpBills + " 单包含低价出售商品（开单价低于标价），请留意",
                        color = SemAmber,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Comparing to true handles the nullable flag, so both null and false hide this
            // banner.
            if (response.truncated == true) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = SemAmber.copy(alpha = 0.15f),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(
                            horizontal = 10.dp,
                            vertical = 8.dp
                        )
                ) {
                    // When the response has no total, bills.size is used for both numbers. For
                    // example, truncated with a null total and 50 bills reads 50 in total and 50
                    // returned.
                    Text(
                        text = "⚠️ 数据未完全加载：共 " + (response.total ?: bills.size) + " 单，本次仅返回 " + bills.size + " 单，请下拉刷新或联系管理员",
                        color = SemAmber,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // A null, empty or whitespace-only toast shows nothing, including no spacer.
            if (toast != null && !toast.isBlank()) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                // The prefix check is case-sensitive because ignoreCase is false. Messages
                // starting with the refresh-failed prefix render in red, and every other message
                // renders in the primary color.
                Text(
                    text = toast,
                    color = if (toast.startsWith("刷新失败", false)) SemRed else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // takeIf turns a blank sync time into null, so a single null check covers both a
            // missing value and a blank one.
            val syncAt = response.syncAt?.takeIf { !it.isBlank() }
            if (syncAt != null) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                // The sync time is shown exactly as received, with no parsing or reformatting.
                Text(
                    text = "数据同步于 $syncAt",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
