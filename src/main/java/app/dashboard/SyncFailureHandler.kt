// Used by app/ui/screens3/EntryDetailAction id 5, and the trigger-logging step of the Curse panic
// flow.
package app.dashboard

import global.tar.greatsage.ui.viewmodel.PanicPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The launched block of "log this trigger": posts the trigger fields of the [snapshot] taken at the
 * tap (LogCurseTriggerJob, /curse/trigger) and then moves the panic flow on to THROUGH. The post is
 * best effort: a failure still finishes the flow.
 */
class SyncFailureHandler(
    private val viewModel: SageViewModel3,
    private val snapshot: CurseUiState,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SageViewModel3, snapshot: CurseUiState, completion: Continuation<*>?) : this(viewModel, snapshot)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { (LogCurseTriggerJob(viewModel, snapshot, null).invokeSuspend(Unit) as okhttp3.Response).close() }
        } catch (_: Exception) {
            // Best effort: the flow finishes either way.
        }
        // 8388351 keeps every field but the ninth, the panic phase.
        viewModel.state.value = CurseUiState.`copy$default`(viewModel.state.value as CurseUiState, null, null,
            0L, 0L, 0L, false, null, false, PanicPhase.THROUGH, null, null, null, false, null, null, null, null, 0,
            null, null, null, null, 0.0, 8388351)
    }
}
