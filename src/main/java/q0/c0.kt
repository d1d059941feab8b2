package q0

/** Java's `q0.c0.a`: the icons' `DefaultFillType`, `PathFillType.NonZero`, as its int (0); the library keeps the int private. */
@Suppress("ClassName")
object c0 {
    @JvmField val a: Int = 0
}
