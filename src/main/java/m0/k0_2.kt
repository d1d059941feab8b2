package m0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Java's `new m0.k0_2(color)`: `SolidColor(color)`, whose constructor Java can't call; `color` is a packed Color. */
@Suppress("ClassName")
class k0_2(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
