/*
 * Callback that sets the shared full-image state to true; it never resets it.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableState

/** 打开全屏图片。 */
internal class DetailScreenShowFullImageAction(
    private val showFullImage: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFullImage.value = true
    }
}
