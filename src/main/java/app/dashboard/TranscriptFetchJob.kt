package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun NutritionViewModel.TranscriptFetchJob() {
        try {
            // Any exception is swallowed, and a null reply leaves the current entries untouched.
            val listenStatus = withContext(Dispatchers.IO) { FetchWeightHistory2(this@TranscriptFetchJob, null).invokeSuspend(Unit) as String? }
            if (listenStatus != null) {
                NutritionViewModel.parseWeightEntries(this, listenStatus)
            }
        } catch (_: Exception) {}
    }
