/*
 * Collects the status store's callFlow into an ActionCollector for the host.
 */
package app.dashboard

class StateObserveJob(
    private val host: IntegrationViewModel2
) {
    suspend fun run() {
        host.statusStore.callFlow.collect(ActionCollector(host, 4))
    }
}
