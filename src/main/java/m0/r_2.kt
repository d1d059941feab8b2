package m0

import androidx.compose.ui.graphics.Color

/** Java's `m0.r_2.x`: `Color` companion constants (packed longs), whose getters are mangled (`getWhite-0d7_KjU`). */
@Suppress("ClassName")
object r_2 {
    /** Color.Black */
    @JvmField val b: Long = Color.Black.value.toLong()

    /** Color.White */
    @JvmField val c: Long = Color.White.value.toLong()

    /** Color.Unspecified */
    @JvmField val g: Long = Color.Unspecified.value.toLong()
}
