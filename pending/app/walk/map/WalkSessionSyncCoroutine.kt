package app.walk.map

import global.tar.greatsage.ui.screens.walk.WalkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Resumes tracking for the walk in progress, or stops [WalkService] when there is none. */
internal class WalkSessionSyncCoroutine(private val service: WalkService) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val walkingPhase = WalkPhase.Walking
        // A fetch runs only when the walk is not already in progress.
        if (WalkQuestManager.state.value?.phase != walkingPhase) {
            withContext(Dispatchers.IO) { WalkStartFetcher(service, null).invoke(this, null) }
        }
        // State is read again because the fetch above may have replaced it.
        val day = WalkQuestManager.state.value
        if (day == null || day.phase != walkingPhase) {
            service.stopSelf()
        } else {
            // The "session" and "stepBase" entries persist the step baseline across service
            // restarts for one session id.
            val cloud = service.getSharedPreferences("walk", 0)
            val sessionId = day.sessionId
            // Same session: restore the saved step baseline; otherwise start a new one.
            if (cloud.getLong("session", 0L) == sessionId) {
                // -1 is read back when no baseline was saved.
                service.stepBase = cloud.getFloat("stepBase", -1f)
            } else {
                cloud.edit().putLong("session", sessionId).remove("stepBase").apply()
            }
            // Sensors and location start on the main thread; the tracking loop runs in the
            // caller's coroutine.
            scope.launch(Dispatchers.Main) { SensorAndLocationStarter(service, null).invoke(this, null) }
            WalkService.runTrackingLoop(service)
        }
    }
}
