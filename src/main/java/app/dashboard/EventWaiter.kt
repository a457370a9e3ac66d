/*
 * Runs as a coroutine body that collects the repository's event flow into an EventCollector; the
 * Nothing return type means it only ends by cancellation or an exception.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.ui.screens3.EventCollector

class EventWaiter(private val viewModel: NutritionViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: NutritionViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = waitForEvents()

    suspend fun waitForEvents(): Nothing {
        val flow = viewModel.repository.events
        flow.collect(EventCollector(viewModel, 5))
    }
}
