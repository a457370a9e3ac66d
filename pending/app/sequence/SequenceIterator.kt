/*
 * Iterates either a generator sequence (kind 0) or, for a JsonFields owner, a delegate iterator
 * stored in nextItem (kind 1). Kind 0 is lazy: hasNext and next compute a value only when
 * nextState is negative, and next sets it back to -1 so the following call computes again. Only
 * kind 1 supports remove, which uses nextState as the index to remove.
 */
package app.sequence

import V.JsonFields
import V.PartnerAvailableEffect
import java.util.NoSuchElementException

// Kind 0 walks a generator sequence; kind 1 delegates to a builder iterator over the owner and supports removal.
class SequenceIterator<T : Any> : MutableIterator<T> {
    val kind: Int
    val ownerRef: Any
    // Kind 0: -2 before the first value, -1 for unknown, 0 for done, 1 for continue.
    // Kind 1: index of the element to remove, or -1 for none.
    var nextState: Int
    var nextItem: Any? = null

    constructor(sequence: E7.i_2<T>) {
        kind = 0
        ownerRef = sequence
        nextState = -2
    }

    constructor(owner: JsonFields) {
        kind = 1
        ownerRef = owner
        nextState = -1
        nextItem = iterator(PartnerAvailableEffect(owner, this, null))
    }

    fun computeNext() {
        // Before the first value (-2) this calls c with no argument; after that it passes the
        // previous value to b. A null result means the sequence has ended (state 0), so the
        // sequence itself never yields null.
        val sequence = ownerRef as E7.i_2<T>
        nextItem = if (nextState == -2) sequence.c.invoke() else sequence.b.invoke(nextItem!! as T)
        nextState = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> {
                // Computing only when the state is negative means repeated hasNext calls do not
                // advance the sequence.
                if (nextState < 0) {
                    computeNext()
                }
                return nextState == 1
            }
            else -> return (nextItem as Iterator<*>).hasNext()
        }
    }

    override fun next(): T {
        when (kind) {
            0 -> {
                if (nextState < 0) {
                    computeNext()
                }
                if (nextState == 0) throw NoSuchElementException()
                val result = nextItem as T
                // This uses -1, not -2, so the next computeNext derives from this value instead of
                // starting again.
                nextState = -1
                return result
            }
            else -> return (nextItem as Iterator<T>).next()
        }
    }

    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> {
                val index = nextState
                // At -1 there is nothing to remove, so the call does nothing. Resetting to -1
                // after removing stops a second call from removing again at the same index.
                if (index != -1) {
                    (ownerRef as JsonFields).removeAt(index)
                    nextState = -1
                }
            }
        }
    }
}
