@file:JvmName("SkippableUpdater")

package composeutil

import androidx.compose.runtime.Composer

/*
 * Java's SkippableUpdater.constructor_impl / box_impl: compose-runtime's inline class SkippableUpdater,
 * whose JVM members Java can't call. Same simple name, the app's own package (see Updater).
 */

/** `SkippableUpdater(composer)`: the updater is the composer itself. */
@JvmName("constructor_impl")
fun skippableUpdater(composer: Composer): Composer = composer

/**
 * The boxed `SkippableUpdater` that an inline Layout's materializer takes (typed Any so that Kotlin boxes
 * it; a `SkippableUpdater?` would be passed as the bare composer).
 */
@JvmName("box_impl")
fun <T> boxedSkippableUpdater(composer: Composer): Any = androidx.compose.runtime.SkippableUpdater<T>(composer)
