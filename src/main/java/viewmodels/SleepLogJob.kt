package viewmodels

import app.dashboard.SleepUiState
import app.dashboard.SleepViewModel
import app.dashboard.SubmitSleepLog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sleep log's job (lost from the first commit; written from its caller, ActionHandler2 kind 1, the wellbeing
 * screen's sleep-log sheet, and from its block SubmitSleepLog, as app.dashboard.FetchStatusJob runs FetchSleep):
 * posts the night off the main thread, then reloads the history so the new night shows; an answer other than 2xx,
 * or a failure, shows in the state's error. The continuation argument is unused.
 */
class SleepLogJob(
    private val viewModel: SleepViewModel,
    private val wakeTime: String?,
    private val bedtime: String,
    private val quality: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val ok = withContext(Dispatchers.IO) {
                (SubmitSleepLog(viewModel, wakeTime, bedtime, quality, null).invokeSuspend(Unit) as okhttp3.Response).use {
                    if (!it.isSuccessful) throw Exception("HTTP " + it.code)
                    true
                }
            }
            if (ok) viewModel.refresh(true)
        } catch (e: Exception) {
            viewModel.uiState.value = SleepUiState.copy(viewModel.uiState.value as SleepUiState, false, "Error: ${e.message}", 0)
        }
    }
}
