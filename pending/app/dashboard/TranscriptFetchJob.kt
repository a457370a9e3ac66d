package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun WeightScreen.TranscriptFetchJob() {
        try {
            // Any exception is swallowed, and a null reply leaves the current entries untouched.
            val listenStatus = withContext(Dispatchers.IO) { jobSpeechListen("""{"endpoint":"weight"}""") }
            if (listenStatus != null) {
                parseWeightEntries(listenStatus)
            }
        } catch (_: Exception) {}
    }
