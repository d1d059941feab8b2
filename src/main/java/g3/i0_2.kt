package g3

import androidx.compose.ui.graphics.vector.ImageVector

/** Java's `g3.i0_2`: cache of the system-update icon the mine screen builds on first use. */
@Suppress("ClassName")
object i0_2 {
    @JvmField var e: ImageVector? = null
}
