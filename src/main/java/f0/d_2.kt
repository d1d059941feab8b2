package f0

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Java's `f0.d_2.x`: material3's internal `ColorDarkTokens` (packed colour longs), read through the
 * defaults of the public `darkColorScheme()`, which are these tokens.
 */
@Suppress("ClassName", "ObjectPropertyName")
object d_2 {
    private val dark = darkColorScheme()
    private fun Color.packed(): Long = value.toLong()

    @JvmField val a: Long = dark.errorContainer.packed()
    @JvmField val b: Long = dark.inverseOnSurface.packed()
    @JvmField val c: Long = dark.inversePrimary.packed()
    @JvmField val d: Long = dark.inverseSurface.packed()
    @JvmField val e: Long = dark.onErrorContainer.packed()
    @JvmField val f: Long = dark.onSecondaryContainer.packed()
    @JvmField val g: Long = dark.onTertiary.packed()
    @JvmField val h: Long = dark.onTertiaryContainer.packed()
    @JvmField val i: Long = dark.outlineVariant.packed()
    @JvmField val j: Long = dark.scrim.packed()
    @JvmField val k: Long = dark.secondaryContainer.packed()
    @JvmField val l: Long = dark.surfaceBright.packed()
    @JvmField val m: Long = dark.surfaceContainer.packed()
    @JvmField val n: Long = dark.surfaceContainerHigh.packed()
    @JvmField val o: Long = dark.surfaceContainerHighest.packed()
    @JvmField val p: Long = dark.surfaceContainerLow.packed()
    @JvmField val q: Long = dark.surfaceContainerLowest.packed()
    @JvmField val r: Long = dark.surfaceDim.packed()
    @JvmField val s: Long = dark.tertiary.packed()
    @JvmField val t: Long = dark.tertiaryContainer.packed()
}
