package app.dashboard

private class EventSubscriber(
    private val viewModel: DashboardViewModel2,
) {
    /**
     * Returns Nothing because collecting the events only ends through cancellation or an
     * exception.
     */
    suspend fun run(): Nothing {
        viewModel.repository.events.collect(SageEventHandler(viewModel))
    }
}
