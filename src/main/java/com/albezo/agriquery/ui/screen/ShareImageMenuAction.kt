package com.albezo.agriquery.ui.screen

/**
 * Forwards the bound URL unchanged, just as ShareImageAction does.
 */
internal class ShareImageMenuAction(
    private val onShareImage: (String) -> Unit,
    private val imgUrl: String
) : Function0<Unit> {
    override fun invoke() {
        onShareImage(imgUrl);
    }
}
