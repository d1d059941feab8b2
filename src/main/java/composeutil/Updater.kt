@file:JvmName("Updater")

package composeutil

import androidx.compose.runtime.Composer

/*
 * Java's Updater.constructor_impl / Updater.set_impl: compose-runtime's inline class Updater, whose JVM
 * members (constructor-impl, set-impl) Java can't call. The class keeps the library's simple name; its
 * package is the app's own, since androidx.compose.runtime.Updater is the library's class.
 */

/** `Updater(composer)`: the updater is the composer itself. */
@JvmName("constructor_impl")
fun updater(composer: Composer): Composer = composer

/** `Updater(composer).set(value, block)`: applies block to the node when value is new or changed. */
@JvmName("set_impl")
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) =
    androidx.compose.runtime.Updater<T>(composer).set(value, block)
