package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.albezo.agriquery.data.VisitRow

/** 一条拜访记录：客户与状态，其下为业务员、签到签退、时长、线路、未拜访天数与拜访结果。 */
@Composable
internal fun VisitCard(row: VisitRow) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    row.customer ?: "-",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                row.status?.takeIf { it.isNotBlank() }?.let {
                    Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
                }
            }
            Spacer(Modifier.height(4.dp))
            // Blank fields are left out, so a row only lists what the backend sent.
            listOfNotNull(
                "业务员：${row.salesperson ?: "-"}" + (row.dept?.takeIf { it.isNotBlank() }?.let { "（$it）" } ?: ""),
                "签到：${row.signIn ?: "-"}　签退：${row.signOut ?: "-"}",
                visitText(row.duration)?.let { "时长：$it" },
                row.line?.takeIf { it.isNotBlank() }?.let { "线路：$it" },
                visitText(row.noVisitDays)?.let { "未拜访天数：$it" },
                row.result?.takeIf { it.isNotBlank() }?.let { "结果：$it" },
            ).forEach {
                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Gson reads JSON numbers as Double, so a whole 12.0 is shown as "12"; blank text gives null. */
private fun visitText(v: Any?): String? = when (v) {
    is Number -> if (v.toDouble() % 1.0 == 0.0) v.toLong().toString() else v.toString()
    else -> v?.toString()?.takeIf { it.isNotBlank() }
}
