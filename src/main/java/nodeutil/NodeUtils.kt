@file:JvmName("NodeUtils")

package nodeutil

import androidx.compose.runtime.Composer

/*
 * Steps of the inline Layout (Box / Row / Column) that the Java composables share; each is what the
 * inline code does at that point.
 */

/** Stores the composite key hash and applies it to the node, a ComposeUiNode (the caller has checked that it changed). */
fun <T> setCompositeKeyHash(rememberedHash: Int, composer: Composer, hash: Int, setCompositeKeyHash: T.(Int) -> Unit) {
    composer.updateRememberedValue(rememberedHash)
    composer.apply(hash, setCompositeKeyHash)
}

/** Runs the modifier materializer on the node, then opens the group the layout's content goes in. */
fun materialize(changed: Int, materializer: (Any?, Composer, Int) -> Any?, updater: Any?, composer: Composer, contentKey: Int) {
    materializer(updater, composer, changed)
    composer.startReplaceableGroup(contentKey)
}
