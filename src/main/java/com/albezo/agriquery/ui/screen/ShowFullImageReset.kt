/*
 * A no-argument action that writes false into the shared boolean state it holds.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

internal class ShowFullImageReset(
    private val showFullImage: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showFullImage.value = false
    }
}
