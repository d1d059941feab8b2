/*
 * Renders the remaining-days label on a shelf card, using formatRemainDays on the item's
 * remainDays with small label typography and tight padding.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.ShelfItem
import com.albezo.agriquery.ui.components.formatRemainDays

/** 货架卡片上的保质期标签。 */
internal class ShelfCardLabel(
    private val item: ShelfItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The label text comes entirely from formatRemainDays, so that function controls the
        // wording and units.
        val text = formatRemainDays(item.remainDays)
        Text(text = text, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
    }
}
