package o3

/**
 * A slot holding one value that only its owner may read (see z0.OwnedStateSlot). Owner and Token are
 * plain markers; an implementation decides which owner and which token it accepts.
 */
abstract class StateSlot {
    interface Owner

    interface Token

    abstract fun isOwnedBy(candidate: Owner): Boolean

    abstract fun readValue(token: Token): Any?
}
