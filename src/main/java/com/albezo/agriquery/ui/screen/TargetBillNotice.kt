/*
 * Renders a single orange text row naming targetBillNo and the count of returned bills; it does no
 * membership check itself, so callers decide when to show it.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.SalesBillItem
import com.albezo.agriquery.ui.theme.semOrange

/** 指定单据号不在本次返回的单据列表内时的提示。 */
internal class TargetBillNotice(
    private val targetBillNo: String,
    private val bills: List<SalesBillItem>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // bills is used only for its size, so 50 bills reads "最近 50 单".
        Text(
            text = "单据 $targetBillNo 不在最近 ${bills.size} 单内，可能已较早或需刷新",
            modifier = Modifier.padding(vertical = 8.dp),
            color = semOrange,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
