@file:JvmName("k2_2")

package e0

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/*
 * ColorScheme members Java can't reach: its constructor takes inline Color values (synthetic from Java)
 * and its getters are mangled (getPrimary-0d7_KjU). Java read them as k2_2 fields a, c, p, s.
 */

/** Java's `new k2_2(36 colours)`: the ColorScheme constructor, in its own parameter order. */
@JvmName("ColorScheme")
fun ColorScheme(
    primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color, inversePrimary: Color,
    secondary: Color, onSecondary: Color, secondaryContainer: Color, onSecondaryContainer: Color,
    tertiary: Color, onTertiary: Color, tertiaryContainer: Color, onTertiaryContainer: Color,
    background: Color, onBackground: Color, surface: Color, onSurface: Color, surfaceVariant: Color,
    onSurfaceVariant: Color, surfaceTint: Color, inverseSurface: Color, inverseOnSurface: Color,
    error: Color, onError: Color, errorContainer: Color, onErrorContainer: Color, outline: Color,
    outlineVariant: Color, scrim: Color, surfaceBright: Color, surfaceDim: Color, surfaceContainer: Color,
    surfaceContainerHigh: Color, surfaceContainerHighest: Color, surfaceContainerLow: Color,
    surfaceContainerLowest: Color,
): ColorScheme = androidx.compose.material3.ColorScheme(
    primary = primary, onPrimary = onPrimary, primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer, inversePrimary = inversePrimary, secondary = secondary,
    onSecondary = onSecondary, secondaryContainer = secondaryContainer, onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary, onTertiary = onTertiary, tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer, background = background, onBackground = onBackground,
    surface = surface, onSurface = onSurface, surfaceVariant = surfaceVariant, onSurfaceVariant = onSurfaceVariant,
    surfaceTint = surfaceTint, inverseSurface = inverseSurface, inverseOnSurface = inverseOnSurface,
    error = error, onError = onError, errorContainer = errorContainer, onErrorContainer = onErrorContainer,
    outline = outline, outlineVariant = outlineVariant, scrim = scrim, surfaceBright = surfaceBright,
    surfaceDim = surfaceDim, surfaceContainer = surfaceContainer, surfaceContainerHigh = surfaceContainerHigh,
    surfaceContainerHighest = surfaceContainerHighest, surfaceContainerLow = surfaceContainerLow,
    surfaceContainerLowest = surfaceContainerLowest,
)

/** Java's `colorScheme.a`: primary. */
@JvmName("a")
fun primary(colorScheme: ColorScheme): Color = colorScheme.primary

/** Java's `colorScheme.c`: primaryContainer. */
@JvmName("c")
fun primaryContainer(colorScheme: ColorScheme): Color = colorScheme.primaryContainer

/** Java's `colorScheme.p`: surface. */
@JvmName("p")
fun surface(colorScheme: ColorScheme): Color = colorScheme.surface

/** Java's `colorScheme.s`: onSurfaceVariant. */
@JvmName("s")
fun onSurfaceVariant(colorScheme: ColorScheme): Color = colorScheme.onSurfaceVariant
