@file:JvmName("m2_2")

package e0

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The only default mask Java passes to lightColorScheme: every slot but these 15 takes its default. */
private const val GIVEN_15 = -80207984

/**
 * Java's `m2_2.e(15 colours, mask)`: `lightColorScheme(…)` (`lightColorScheme-C-Xl9yA$default`, which R8
 * trimmed to the 15 slots the app sets). Every other slot keeps lightColorScheme's default.
 */
@JvmName("e")
fun lightColorScheme(
    primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color,
    secondary: Color, onSecondary: Color, background: Color, onBackground: Color, surface: Color,
    onSurface: Color, surfaceVariant: Color, onSurfaceVariant: Color, error: Color, onError: Color,
    outline: Color, defaults: Int,
): ColorScheme {
    require(defaults == GIVEN_15) { "unsupported default mask $defaults" }
    return androidx.compose.material3.lightColorScheme(
        primary = primary, onPrimary = onPrimary, primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer, secondary = secondary, onSecondary = onSecondary,
        background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
        surfaceVariant = surfaceVariant, onSurfaceVariant = onSurfaceVariant, error = error, onError = onError,
        outline = outline,
    )
}
