/*
 * Each call flips the wrapped Compose boolean state, so it fits anywhere a () -> Unit callback is
 * expected.
 */
package com.albezo.agriquery.ui.components

import androidx.compose.runtime.MutableState

internal class SectionToggle(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
