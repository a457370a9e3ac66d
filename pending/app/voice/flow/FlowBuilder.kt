/*
 * Wraps an upstream flow and chooses, by kind, how each collect forwards it. Kind 0 drops leading
 * values while a predicate holds. Kind 1 passes a predicate to an ActionCollector and treats that
 * collector's own abort as normal completion. Any other kind hands an action to an
 * ActionCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.voice.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowBuilder : Flow<Any?> {
    val kind: Int
    val upstream: Flow<Any?>
    /**
     * Holds a predicate for kinds 0 and 1 and a FlowCollector-receiver action otherwise. collect
     * casts it by kind, so the constructor used must match the kind.
     */
    val block: Function<*>

    constructor(upstream: Flow<Any?>, predicate: suspend (Any?) -> Boolean, kind: Int) {
        this.kind = kind
        this.upstream = upstream
        this.block = predicate
    }

    constructor(sharedFlow: SharedFlow<Any?>, action: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 2
        upstream = sharedFlow
        block = action
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // dropWhile
                val matched = Ref.BooleanRef()
                // A new flag is created for each collect, so every new collection starts by
                // dropping again.
                upstream.collect(StateChangeCollector(matched, collector, block as suspend (Any?) -> Boolean))
            }
            1 -> {
                // the collector aborts the upstream once the predicate rejects a value
                val whileCollector = ActionCollector(0, block as suspend (Any?) -> Boolean, collector)
                try {
                    upstream.collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort owned by this collector ends collection quietly, and aborts
                    // owned by any other collector propagate. ensureActive then rethrows if this
                    // coroutine was cancelled in the meantime.
                    if (e.owner !== whileCollector) throw e
                    currentCoroutineContext().ensureActive()
                }
            }
            else -> upstream.collect(ActionCollector(collector, block as suspend FlowCollector<Any?>.() -> Unit))
        }
    }
}
