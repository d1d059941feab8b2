@file:JvmName("e_2")

package d3

import kotlin.jvm.internal.Intrinsics

/** Java's `e_2.k(value, name)`: `Intrinsics.checkNotNullParameter`, Kotlin's check of a non-null parameter. */
@JvmName("k")
fun checkNotNullParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
