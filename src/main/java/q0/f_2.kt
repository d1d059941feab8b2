package q0

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Java's `q0.f_2`: `PathBuilder`, one method a path command, its nodes in field `a`. */
@Suppress("ClassName")
class f_2 {
    private val path = PathBuilder()

    /** `nodes`: the list the commands below add to. */
    @JvmField val a: List<PathNode> = path.nodes

    fun b() { path.close() }

    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }

    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun e(x: Float) { path.horizontalLineTo(x) }

    fun f(dx: Float) { path.horizontalLineToRelative(dx) }

    fun g(x: Float, y: Float) { path.lineTo(x, y) }

    fun h(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }

    fun i(x: Float, y: Float) { path.moveTo(x, y) }

    fun j(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }

    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    fun l(y: Float) { path.verticalLineTo(y) }

    fun m(dy: Float) { path.verticalLineToRelative(dy) }
}
