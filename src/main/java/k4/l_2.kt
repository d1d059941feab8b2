package k4

/** Java's `k4.l_2.a`: `Unit.INSTANCE`, what a Kotlin lambda's bridge returns. */
@Suppress("ClassName")
object l_2 {
    @JvmField val a: Unit = Unit
}
