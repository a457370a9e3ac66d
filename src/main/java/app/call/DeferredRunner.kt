package app.call

import kotlinx.coroutines.CoroutineScope

/**
 * Never returns normally and ends only by cancellation or exception.
 */
suspend fun deferredRunner(
    scope: CoroutineScope
): Nothing {
    // Collects call updates for as long as the scope lives.
    CallManager.callsFlow.collect(CallEventCollector(scope, 0))
}
