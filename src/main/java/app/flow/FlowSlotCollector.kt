package app.flow

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Stores a new entry in [slot], cancelling and awaiting the one it replaces, then
 * runs [collector] with the entry's value. Afterwards the slot is cleared if it
 * still holds this entry.
 */
suspend fun CoroutineScope.flowSlotCollector(
    producer: (CoroutineScope) -> Any?,
    slot: AtomicReference<CompanionHolder<Any?>?>,
    collector: suspend (Any?) -> Any?,
): Any? {
    val entry = CompanionHolder(coroutineContext.job, producer(this))
    // The new entry is published before the old job is awaited, so a later call replaces this one
    // rather than the old.
    slot.getAndSet(entry)?.job?.cancelAndJoin()
    try {
        return collector(entry.value)
    } finally {
        // Conditional so that an entry stored by a newer call is not cleared.
        slot.compareAndSet(entry, null)
    }
}
