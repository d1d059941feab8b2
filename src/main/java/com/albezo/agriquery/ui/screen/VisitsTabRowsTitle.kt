package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import com.albezo.agriquery.data.VisitRow
import e0.m2_2
import e0.q8
import e0.t8
import g0.n_2

/**
 * The title embeds rows.size, so 3 rows read 拜访明细（共 3 条） and an empty list shows 0.
 */
@Composable
internal fun VisitsTabRowsTitle(rows: List<VisitRow>) {
    q8.b(
        text = "拜访明细（共 ${rows.size} 条）",
        modifier = a_2.p(n_2.b, 16, 0f, 2),
        style = t8.a.current.l,
        color = m2_2.a.current.s,
    )
}
