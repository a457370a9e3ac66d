package app.overlay

// Coroutine task that collects the manager's amplitude flow; the collection never completes.
class StateFlowObserver(val owner: SageOverlayManager) {
    /**
     * Returns Nothing, so it ends only by throwing, for example on cancellation.
     */
    suspend fun run(): Nothing {
        owner.amplitudeFlow.collect(OverlayFlowCollector(owner, 1))
    }
}
