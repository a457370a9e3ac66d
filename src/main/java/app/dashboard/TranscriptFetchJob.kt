/*
 * Fetches the weight history on the IO dispatcher and hands the body to
 * NutritionViewModel.parseWeightEntries; a null body or any exception leaves everything unchanged.
 */
package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun NutritionViewModel.TranscriptFetchJob() {
        try {
            // The fetch object is driven directly through invokeSuspend, and its result is cast to
            // a nullable String.
            val listenStatus = withContext(Dispatchers.IO) { FetchWeightHistory2(this@TranscriptFetchJob, null).invokeSuspend(Unit) as String? }
            if (listenStatus != null) {
                // Parsing runs back on the caller's dispatcher.
                NutritionViewModel.parseWeightEntries(this, listenStatus)
            }
        } catch (_: Exception) {}
    }

/** TranscriptFetchJob as StatsRefreshEffect launches it in the view model's scope; the continuation argument is unused. */
class TranscriptFetchJob(private val viewModel: NutritionViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.TranscriptFetchJob()
}
