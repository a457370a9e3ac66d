package app.dashboard

import app.ui.screens3.EventCollector

class EventWaiter(private val viewModel: NutritionViewModel) {

    /**
     * Returns Nothing, so this only ends by cancellation or an exception.
     */
    suspend fun waitForEvents(): Nothing {
        val flow = viewModel.repository.events
        flow.collect(EventCollector(viewModel, 5))
    }
}
