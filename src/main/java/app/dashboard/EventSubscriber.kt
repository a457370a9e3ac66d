/*
 * Collects the view model's repository event flow into a SageEventHandler. Because collecting
 * never returns normally, run is typed Nothing and ends only by cancellation or failure.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class EventSubscriber(
    private val viewModel: DashboardViewModel2,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: DashboardViewModel2, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Nothing {
        viewModel.repository.events.collect(SageEventHandler(viewModel))
    }
}
