package z0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import o3.StateSlot

class OwnedStateSlot(
    val owner: Owner,
) : StateSlot() {
    val valueState: MutableState<Any?> = mutableStateOf(null)

    /**
     * Compared by identity, not equals.
     */
    override fun isOwnedBy(candidate: Owner): Boolean = candidate === owner

    // Only the owning slot's token may read the stored value.
    override fun readValue(token: Token): Any? {
        // Any token other than this exact owner instance throws IllegalStateException.
        check(token === owner)
        return valueState.value
    }
}
