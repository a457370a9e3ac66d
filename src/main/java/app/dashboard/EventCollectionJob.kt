/*
 * Feeds each repository event to SageEventCollector3 while collection runs.
 */
package app.dashboard

class EventCollectionJob(
    private val host: IntegrationViewModel2
) {
    suspend fun run() {
        val flow = host.sageRepository.events
        flow.collect(SageEventCollector3(host))
    }
}
