/*
 * Runs pull-to-refresh inside a pointer-input scope: after the first down, and only if the list is
 * at its very top, it follows the drag, writes a damped offset into pullOffset for display, and
 * calls vm.load() once the threshold is reached, resetting pullOffset to zero when the pointer
 * lifts or moves above its start.
 */
package com.albezo.agriquery.ui.screen

import android.util.Log
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * 列表位于顶部时的下拉刷新手势：拖动距离按一半计入并以阈值的 1.5 倍封顶，
 * 超过阈值时触发一次刷新。
 */
internal class AlertPullGesture(
    private val listState: LazyListState,
    private val pullThreshold: Float,
    private val vm: AlertViewModel,
    private val pullOffset: MutableFloatState,
) {
    // An extension of the gesture scope: AwaitPointerEventScope restricts suspension to its own
    // receiver, so the body cannot run as a plain (scope) -> Unit function, and the suspending
    // calls below name that receiver.
    suspend operator fun AwaitPointerEventScope.invoke() {
        run {
            val down = this@invoke.awaitFirstDown(pass = PointerEventPass.Initial)
            // Any scroll away from the top returns at once, before pullOffset is touched.
            if (listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0) return
            var totalDy = 0f
            var triggered = false
            while (true) {
                val event = this@invoke.awaitPointerEvent(pass = PointerEventPass.Initial)
                val change = event.changes.firstOrNull() ?: break
                if (!change.pressed) break
                // Distance is measured from the down position, not per event.
                val dy = change.position.y - down.position.y
                if (dy <= 0f) {
                    if (dy < 0f) break
                    continue
                }
                // With threshold 100, a 120 drag shows 60, and a 400 drag is capped at 150.
                val pulled = (dy * 0.5f).coerceAtMost(pullThreshold * 1.5f)
                totalDy = maxOf(totalDy, pulled)
                pullOffset.floatValue = pulled
                change.consume()
                // triggered limits load to one call per gesture.
                if (totalDy >= pullThreshold && !triggered) {
                    triggered = true
                    Log.i("AlertScreen", "下拉刷新触发")
                    vm.load()
                }
            }
            pullOffset.floatValue = 0f
        }
    }
}
