package app.dashboard

/**
 * Passes every event of the repository's stream to a [SageEventCollector].
 */
internal suspend fun SageChatViewModel.collectEvents() {
    // Events are applied one at a time, in order. The call suspends until the stream ends or the
    // coroutine is cancelled.
    repository.events.collect(SageEventCollector(this))
}
