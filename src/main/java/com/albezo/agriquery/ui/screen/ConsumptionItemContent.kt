/*
 * Renders one list row by passing the item at the given index to ConsumptionCard, with a flag
 * taken from the current consumption type state.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.albezo.agriquery.data.ConsumptionItem

internal class ConsumptionItemContent(
    private val items: List<ConsumptionItem>,
    private val consTypeState: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
                    // The flag is true only when the type state equals "pair"; the index must lie
                    // within items.
                    ConsumptionCard(items[index], consTypeState.value == "pair")
    }
}
