/*
 * Renders the registration card body inside a column. When any registration value is non-blank, it
 * shows one labeled row per known field. Otherwise it shows a muted notice that names the
 * inventory status.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.albezo.agriquery.data.ProductItem
import com.albezo.agriquery.ui.components.KvRow

/** 登记证信息卡片内容；登记证数据全为空时显示提示文字。 */
internal class DetailScreenRegistrationSection(
    private val reg: Map<String, Any?>?,
    private val inv: ProductItem?
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
            // The map counts as present only if it is non-null, non-empty and has at least one
            // value with non-blank text; a map whose values are all null or blank falls through to
            // the notice.
            if (!reg.isNullOrEmpty() && reg.any { !it.value?.toString().isNullOrBlank() }) {
                val keys =
                    listOf(
                        "product_name" to "农药名称",
                        "registration_no" to "登记证号",
                        "registration_holder" to "持有人",
                        "formulation" to "剂型",
                        "toxicity" to "毒性",
                        "category" to "类别",
                        "total_active_ingredient_content" to "总含量",
                        "first_approved_date" to "首次批准",
                        "valid_until" to "有效期",
                        "shelf_life" to "质量保证期",
                        "remarks" to "备注",
                    )
                // Rows follow the fixed key order above, and keys absent from the map still get a
                // row with a null value.
                keys.forEach { (k, v) ->
                    KvRow(label = v, value = reg[k]?.toString())
                }
            } else {
                // A null inv or a blank or missing overallStatus yields the default text; for
                // example, status "" gives 未查询到登记证.
                val source = inv?.overallStatus?.takeIf { it.isNotBlank() } ?: "未查询到登记证"
                Text(
                    "该商品暂无登记证详情（$source）。",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
}
