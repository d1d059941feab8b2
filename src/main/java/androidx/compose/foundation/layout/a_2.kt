@file:JvmName("a_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Java's `a_2.o(modifier, h, v)`: `Modifier.padding(horizontal, vertical)`, JVM name `padding-VpY3zN4`.
 * Named apart from the library's extension so Kotlin code never sees two candidates.
 */
@JvmName("o")
fun modifierPadding(modifier: Modifier, horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    modifier.padding(horizontal = horizontal, vertical = vertical)
