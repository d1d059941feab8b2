package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.Composable
import com.albezo.agriquery.data.VisitRow
import t.b_2

// items 内容：按下标渲染 VisitCard
class VisitsTabItemContent(
    private val items: List<VisitRow>,
) : @Composable b_2.(Int) -> Unit {
    @Composable
    override fun invoke(scope: b_2, i: Int) {
        // The scope argument is unused; only the row at index i is rendered.
        VisitCard(items[i])
    }
}
