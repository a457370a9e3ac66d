package app.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.nodes.Node

/**
 * Keyed State. Holds one (key → value) pair; reads and writes are accepted only
 * for the configured key — that key is matched by IDENTITY (a different
 * Key instance is rejected with an IllegalStateException). Reading an absent value gives null.
 */
class KeyedState(private val k: Key<Any>) : Node() {

    /**
     * Compose state, so readers of the value are notified when it changes.
     */
    private var value: Any? by mutableStateOf<Any?>(null)

    /** Store a value for this state's key (other keys are rejected). */
    fun setValueFor(key: Key<Any>, value: Any?) {
        // An equal but distinct key instance fails this check.
        check(key === k)
        this.value = value
    }

    /** Read back the stored value, or null if unset. */
    override fun valueFor(key: Key<Any>): Any? {
        check(key === k)
        return value
    }

    /**
     * Never throws, so callers can test a key before calling valueFor.
     */
    override fun hasKey(key: Key<Any>): Boolean = key === k
}
