package app.ui.screens3

import android.content.Context
import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect a finished session's report starts while its debrief is still pending (SceneContentLambda kind 1,
 * launched once per report id): the Celebrate haptic, once, for [context] (as CelebrateEffect, the compiled form
 * of the same context-only effect). The continuation argument is unused.
 * Lost from the first commit; written from its caller.
 */
class PendingReportEffect(private val context: Context, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Celebrate)
    }
}
