package c3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Java's `c3.a_2`: the close icon, and the cache of the zoom-in icon the detail screen builds on first use. */
@Suppress("ClassName")
object a_2 {
    @JvmField var j_3: ImageVector? = null

    /** `Icons.Filled.Close`. */
    @JvmStatic fun y(): ImageVector = Icons.Filled.Close
}
