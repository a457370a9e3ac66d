/*
 * Applies one SageEvent to a permissive session screen's state holders. A metrics event for this
 * session updates the counters and gives feedback on new blocks, and a Done event stores and
 * speaks the reply. Nothing changes once the session is marked ended.
 */
package global.tar.greatsage.ui.screens.system.permissive

import android.content.Context
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageTTSManager
import global.tar.greatsage.ui.components.SageFeedback

internal fun handleSessionEvent(
    ev: SageEvent,
    sessionId: Long,
    context: Context,
    ended: androidx.compose.runtime.MutableState<Boolean>,
    metrics: androidx.compose.runtime.MutableState<PermissiveMetrics>,
    blockFlash: androidx.compose.runtime.MutableState<Boolean>,
    phase: androidx.compose.runtime.MutableState<TurnPhase>,
    reply: androidx.compose.runtime.MutableState<String>,
) {
    if (ended.value) return
    when (ev) {
        is SageEvent.PermissiveMetricsEvent -> {
            // Only honour metrics carrying this sessionId; a rise in blocks
            // ticks and flashes.
            if (ev.sessionId == sessionId) {
                // The check is strictly greater. Blocks going from 2 to 3 tick and flash, while an
                // equal or lower count only replaces the metrics.
                if (ev.metrics.blocks > metrics.value.blocks) {
                    SageFeedback.play(context, SageFeedback.Feedback.Tick)
                    blockFlash.value = true
                }
                metrics.value = ev.metrics
            }
        }
        is SageEvent.Done -> {
            // Final answer text: only acted on while THINKING, then spoken.
            if (phase.value == TurnPhase.THINKING) {
                reply.value = ev.text
                phase.value = TurnPhase.SPEAKING
                // If get() returns null, nothing is spoken, but the reply and SPEAKING phase are
                // already set.
                SageTTSManager.get()?.speak(ev.text)
            }
        }
        else -> Unit
    }
}
