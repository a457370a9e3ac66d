/*
 * Loads the schedule's events. It first marks the events state through its copy, then fetches the
 * body on the IO dispatcher and passes any non-null body to FocusViewModel.parseEvents. An
 * exception replaces the state with an error text.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StatusUpdater(private val owner: FocusViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion is ignored; this only lets continuation-style callers construct the job.
     */
    constructor(owner: FocusViewModel, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        owner.eventsState.value = ScheduleUiState.copy(owner.eventsState.value as ScheduleUiState, true, null, 4)
        try {
            val body = withContext(Dispatchers.IO) { ScheduleFetcher(owner, null).invokeSuspend(Unit) as String? }
            // A null body triggers no parse and no further state change after the update above.
            if (body != null) FocusViewModel.parseEvents(owner, body)
        } catch (e: Exception) {
            // When the exception has no message, the template yields "Error: null".
            owner.eventsState.value = ScheduleUiState.copy(owner.eventsState.value as ScheduleUiState, false, "Error: ${e.message}", 0)
        }
    }
}
