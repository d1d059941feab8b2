/*
 * Adapts a composable lambda to the column-scoped section signature and renders it unchanged.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** 将 [shelfCard] 作为卡片内容。 */
internal class DetailScreenShelfSection(private val shelfCard: @Composable () -> Unit) {
    @Composable operator fun invoke(scope: ColumnScope) {
        shelfCard()
    }
}
