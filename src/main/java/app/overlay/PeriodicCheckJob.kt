package app.overlay

import android.util.Log
import global.tar.greatsage.audio.SageWakeClassifier
import global.tar.greatsage.service.WakeWordService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * WakeWordService.onCreate launches it on the service scope as its listenJob and cancels it
 * in onDestroy; the continuation argument is unused. The wake engine's watchdog: every 30 s, an
 * engine whose capture loop has ended while the service wants it listening (no screen-off pause, no
 * stop request from the overlay, no overlay up) is started again.
 */
class PeriodicCheckJob(
    private val service: WakeWordService,
    private val classifier: SageWakeClassifier?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(30_000L)
            val engine = service.wakeEngine ?: continue
            if (!engine.isRunning && !service.deferredStart && !service.stopRequested && !service.overlayShown) {
                Log.w("WakeWordService", "Wake engine not running — restarting (classifier=${classifier != null})")
                engine.start()
            }
        }
    }
}
