@file:JvmName("a_2")

package androidx.compose.ui.graphics

/** Java's `a_2.b(argb)`: `Color(argb: Long)` as its packed value. Named apart from `Color` so Kotlin code never sees two candidates. */
@JvmName("b")
fun packedColor(argb: Long): Long = Color(argb).value.toLong()
