@file:JvmName("ComposeUtils")

package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.layout.MeasurePolicy

/*
 * Steps of the inline Layout (Box / Row / Column) that the Java composables share; each is what the
 * inline code does at that point.
 */

/** String concatenation of a label and a value. */
fun concat(prefix: String, value: String): String = prefix + value

/**
 * Sets the measure policy and the composition locals on the node (a ComposeUiNode) just created or reused, as the
 * inline Layout does, and returns the composer to go on with.
 */
fun <T> updateNode(
    composer: Composer,
    measurePolicy: MeasurePolicy,
    setMeasurePolicy: T.(MeasurePolicy) -> Unit,
    localMap: CompositionLocalMap,
    setLocalMap: T.(CompositionLocalMap) -> Unit,
): Composer {
    Updater<T>(composer).set(measurePolicy, setMeasurePolicy)
    Updater<T>(composer).set(localMap, setLocalMap)
    return composer
}

/**
 * Closes a Row/Column/Box after its content: the content group, the node, the materializer group and
 * the layout's own group. Returns whether a trace is running, so the caller can end its trace event.
 */
fun endContentAndIsTracing(composer: Composer): Boolean {
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    return isTraceInProgress()
}
