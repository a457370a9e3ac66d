package app.ui.screens3

import androidx.compose.runtime.ProduceStateScope
import app.scene3.GlassRegistry
import kotlinx.coroutines.delay

internal suspend fun ProduceStateScope<Float>.pollLuminanceThreshold() {
    // This polls once per second and ends only when the producing coroutine is cancelled.
    while (true) {
        // A null state skips this tick and keeps the last value.
        GlassRegistry.current?.let { value = it.luminanceThreshold.floatValue }
        delay(1000L)
    }
}

/**
 * The producer block of [pollLuminanceThreshold] as the callers construct it (SceneContentLambda2
 * remembers it and hands it to produceState): the lambda's kind, then the (unused, always null)
 * continuation of the compiled lambda form.
 */
class PollFloatState(val kind: Int, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (ProduceStateScope<Float>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Float>) {
        scope.pollLuminanceThreshold()
    }
}
