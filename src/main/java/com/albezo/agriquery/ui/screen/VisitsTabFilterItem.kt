/*
 * Wraps VisitsTabFilterCard in a full-width, rounded surface-coloured card, padded 16dp at the
 * sides, for use as one item of a lazy list. Every constructor argument is passed straight
 * through, so the filter's state stays with whoever builds this item.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.VisitRow

internal class VisitsTabFilterItem(
    private val rows: List<VisitRow>,
    private val expanded: MutableState<Boolean>,
    private val person: MutableState<String?>,
    private val people: List<String>,
    private val vm: SalesViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Person filter card
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            // Inside the Card's content, this is a ColumnScope, which is the scope the inner
            // card's invoke takes.
            VisitsTabFilterCard(
                rows,
                expanded,
                person,
                people,
                vm
            ).invoke(this)
        }
    }
}
