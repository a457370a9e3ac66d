package app.dashboard

internal class EventCollector(
    private val state: DashboardViewModel
) {
    suspend fun run() {
        // This suspends while the flow is active. Events are handled one at a time, in order.
        state.repository.events.collect { event -> state.handleEvent(event) }
    }
}
