package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class EventCollector(
    private val state: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    // DashboardViewModel's constructor launches it as a coroutine body; the continuation is unused.
    constructor(state: DashboardViewModel, completion: Continuation<*>?) : this(state)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This suspends while the flow is active. Events are handled one at a time, in order.
        state.repository.events.collect { event -> state.handleEvent(event) }
    }
}
