/*
 * Applies each transform-gesture step to shared scale and offset state by multiplying the current
 * scale by that step's zoom factor.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Pinch zoom is clamped to 1x..5x; panning is kept only while zoomed in.
internal class ZoomGestureHandler(
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>
) : Function4<Offset, Offset, Float, Float, Unit> {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // At 4x, a step with a zoom factor of 1.5 gives 6, which is stored as 5.
        val newScale = (scale.floatValue * zoom).coerceIn(
                        1f,
                        5f,
                    )
        scale.floatValue = newScale

        offset.value =
            when {
                // Once the scale falls back to exactly 1x, the offset resets to zero, so no
                // leftover pan remains.
                newScale > 1f -> {
                    offset.value + pan
                }
                else -> Offset.Zero
            }
    }
}
