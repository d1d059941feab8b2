package g0

import androidx.compose.ui.Modifier

/** Java's `g0.n_2.b`: the `Modifier` companion, where every modifier chain starts. */
@Suppress("ClassName")
object n_2 {
    @JvmField val b: Modifier.Companion = Modifier
}
