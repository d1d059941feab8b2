/*
 * Wraps a callback and a fixed image URL as a no-argument action.
 */
package com.albezo.agriquery.ui.screen

internal class ShareImageAction(
    private val onShareImage: (String) -> Unit,
    private val imgUrl: String
) : Function0<Unit> {
    override fun invoke() {
        onShareImage(imgUrl)
    }
}
