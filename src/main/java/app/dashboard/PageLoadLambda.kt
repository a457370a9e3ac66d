// Used by app/ui/screens3/EntryDetailAction's default id, the relapse dialog's confirm.
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The launched block of the relapse confirm: closes the dialog and shows loading, posts the note and
 * mood of the [snapshot] taken at the tap (RelapseReportCall, /curse/relapse), then loads the page
 * again (state, grid and trigger feed) so the lapsed day shows at once. restoreCachedState applies
 * it and restarts the live ticker. No state in the reply just stops the loading; a failure shows
 * "Error: " and its message.
 */
class PageLoadLambda(
    private val viewModel: SageViewModel3,
    private val snapshot: CurseUiState,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SageViewModel3, snapshot: CurseUiState, completion: Continuation<*>?) : this(viewModel, snapshot)

    private fun current(): CurseUiState = viewModel.state.value as CurseUiState

    override suspend fun invoke(scope: CoroutineScope) {
        // 8384479 takes the sixth field (isLoading) and the thirteenth (showRelapseDialog) from the arguments.
        viewModel.state.value = CurseUiState.`copy$default`(current(), null, null, 0L, 0L, 0L, true, null, false,
            null, null, null, null, false, null, null, null, null, 0, null, null, null, null, 0.0, 8384479)
        try {
            withContext(Dispatchers.IO) {
                (RelapseReportCall(viewModel, snapshot, null).invokeSuspend(Unit) as okhttp3.Response).use { if (!it.isSuccessful) throw Exception("HTTP ${it.code}") }
            }
            // The ticker keeps running on the old values until restoreCachedState restarts it from the fresh ones.
            val stateBody = withContext(Dispatchers.IO) { SageViewModel3.fetchStateBody(viewModel) }
            // The grid through the block for it (SnapshotCoroutine: SageViewModel3.fetchGridBody).
            val gridBody = withContext(Dispatchers.IO) { SnapshotCoroutine(viewModel, null).invokeSuspend(Unit) as String? }
            val feedBody = withContext(Dispatchers.IO) { runCatching { FetchCurseTriggers(viewModel, null).invokeSuspend(Unit) as String? }.getOrNull() }
            if (stateBody != null) {
                viewModel.restoreCachedState(stateBody, System.currentTimeMillis(), gridBody, feedBody)
            } else {
                // 8388575 takes only isLoading from the arguments.
                viewModel.state.value = CurseUiState.`copy$default`(current(), null, null, 0L, 0L, 0L, false, null,
                    false, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, 0.0, 8388575)
            }
        } catch (e: Exception) {
            // 8388511 takes isLoading and error from the arguments.
            viewModel.state.value = CurseUiState.`copy$default`(current(), null, null, 0L, 0L, 0L, false,
                "Error: ${e.message}", false, null, null, null, null, false, null, null, null, null, 0, null, null,
                null, null, 0.0, 8388511)
        }
    }
}
