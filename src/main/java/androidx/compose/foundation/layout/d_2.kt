@file:JvmName("d_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/*
 * Java's d_2.f / d_2.j / d_2.m: SizeKt's height / size / width, whose JVM names (height-3ABfNKs …) Java
 * can't call. Named apart from the library's extensions so Kotlin code never sees two candidates.
 */

/** `Modifier.height(height)` */
@JvmName("f")
fun modifierHeight(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/** `Modifier.size(size)` */
@JvmName("j")
fun modifierSize(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** `Modifier.width(width)` */
@JvmName("m")
fun modifierWidth(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
