@file:JvmName("a5_2")

package e0

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Java's `new a5_2(7 colours)`: the inlined `NavigationBarItemDefaults.colors(…)` (JVM name
 * `colors-69fazGs`); an unspecified colour keeps the theme's default for that slot.
 */
@Composable
@JvmName("colors")
fun colors(
    selectedIconColor: Color = Color.Unspecified,
    selectedTextColor: Color = Color.Unspecified,
    indicatorColor: Color = Color.Unspecified,
    unselectedIconColor: Color = Color.Unspecified,
    unselectedTextColor: Color = Color.Unspecified,
    disabledIconColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
): NavigationBarItemColors = NavigationBarItemDefaults.colors(
    selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor, unselectedTextColor,
    disabledIconColor, disabledTextColor,
)
