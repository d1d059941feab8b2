package j

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Java's `j.f_2`: the search icon, `coerceIn`, and the cache of the logout icon the mine screen builds on first use. */
@Suppress("ClassName")
object f_2 {
    @JvmField var c: ImageVector? = null

    /** `Icons.Filled.Search`. */
    @JvmStatic fun P(): ImageVector = Icons.Filled.Search

    /** `value.coerceIn(min, max)`. */
    @JvmStatic fun u(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
