package q0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Java's `q0.d_2`: the `ImageVector.Builder` that material-icons' `materialIcon(name, autoMirror)` makes
 * (24 × 24 dp, viewport 24 × 24), whose constructor Java can't call.
 */
@Suppress("ClassName")
class d_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** `build()`. */
    fun b(): ImageVector = builder.build()

    companion object {
        /** `materialPath { … }`: adds the nodes as one path with the given fill and the icons' defaults. */
        @JvmStatic
        fun a(builder: d_2, nodes: List<PathNode>, fill: m0.k0_2): d_2 {
            builder.builder.addPath(
                nodes, DefaultFillType, "", fill.brush, 1f, null, 1f, 1f, StrokeCap.Butt, StrokeJoin.Bevel, 1f,
            )
            return builder
        }
    }
}
