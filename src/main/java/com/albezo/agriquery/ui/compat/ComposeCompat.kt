@file:JvmName("ComposeCompat")

package com.albezo.agriquery.ui.compat

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/*
 * The Compose ui and foundation members that the Java code calls and that Java can't reach under their own
 * names: they take inline Dp, Color or TextUnit values, so their JVM names are mangled (padding-VpY3zN4,
 * height-3ABfNKs, getWhite-0d7_KjU …) or their constructors synthetic. Colours pass as packed longs.
 */

/** `Modifier.padding(horizontal, vertical)`. */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    modifier.padding(horizontal = horizontal, vertical = vertical)

/** `Modifier.height(height)`. */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/** `Modifier.size(size)`. */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** `Modifier.width(width)`. */
@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

/**
 * The `TextStyle` constructor with the four parameters the theme sets. A set bit in [defaults] (the
 * constructor's own default mask: bit 0 color, 1 fontSize, 2 fontWeight, 17 lineHeight) takes TextStyle's
 * default.
 */
@JvmName("TextStyle")
fun TextStyle(color: Color, fontSize: TextUnit, fontWeight: FontWeight?, lineHeight: TextUnit, defaults: Int): TextStyle =
    androidx.compose.ui.text.TextStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else color,
        fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else fontSize,
        fontWeight = if (defaults and 4 != 0) null else fontWeight,
        lineHeight = if (defaults and (1 shl 17) != 0) TextUnit.Unspecified else lineHeight,
    )

/** `Color.White`. */
@JvmField val White: Long = Color.White.value.toLong()

/** `Color.Unspecified`. */
@JvmField val Unspecified: Long = Color.Unspecified.value.toLong()
