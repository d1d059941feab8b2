package o3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Image
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Java's `o3.f_2`: the image and notification icons, and the caches of the icons the detail screen builds
 * on first use (`a` back arrow, `e` share).
 */
@Suppress("ClassName")
object f_2 {
    @JvmField var a: ImageVector? = null

    @JvmField var e: ImageVector? = null

    /** `Icons.Outlined.Image`. */
    @JvmStatic fun v(): ImageVector = Icons.Outlined.Image

    /** `Icons.Filled.Notifications`. */
    @JvmStatic fun w(): ImageVector = Icons.Filled.Notifications
}
