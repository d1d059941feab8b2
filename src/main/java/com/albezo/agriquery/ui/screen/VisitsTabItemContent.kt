/*
 * Renders each lazy-list item as a VisitCard for the row at index i.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.albezo.agriquery.data.VisitRow

// items 内容：按下标渲染 VisitCard
class VisitsTabItemContent(
    private val items: List<VisitRow>,
) {
    /**
     * scope goes unused, and i must index items or the lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        VisitCard(items[i])
    }
}
