/*
 * A suspending pointer-input block that listens for transform gestures and hands each step to
 * ZoomGestureHandler, which updates the shared scale and offset.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZoomPanEffect(
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // With panZoomLock false, rotation is not locked out after a pan or zoom starts.
        pointerInputScope.detectTransformGestures(
            panZoomLock = false,
            onGesture = ZoomGestureHandler(scale, offset),
        )
    }
}
