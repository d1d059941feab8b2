@file:JvmName("d0_2")

package i1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Java's `new d0_2(color, fontSize, fontWeight, lineHeight, mask)`: the `TextStyle` constructor (synthetic
 * from Java), trimmed by R8 to these four parameters. A set bit in [defaults] (the constructor's own
 * default mask: bit 0 color, 1 fontSize, 2 fontWeight, 17 lineHeight) takes TextStyle's default.
 */
@JvmName("TextStyle")
fun TextStyle(color: Color, fontSize: TextUnit, fontWeight: FontWeight?, lineHeight: TextUnit, defaults: Int): TextStyle =
    androidx.compose.ui.text.TextStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else color,
        fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else fontSize,
        fontWeight = if (defaults and 4 != 0) null else fontWeight,
        lineHeight = if (defaults and (1 shl 17) != 0) TextUnit.Unspecified else lineHeight,
    )
