/*
 * Counts down a redo cue's remaining seconds once per second while listening, with a haptic tick
 * when five seconds remain.
 */
package app.coach

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticPlayer
import global.tar.greatsage.data.PermissiveCue
import kotlinx.coroutines.delay

suspend fun redoCountdown(context: Context, cue: MutableState<PermissiveCue?>, phase: MutableState<VoiceState>, remainingSeconds: MutableState<Int?>) {
        if (cue.value?.kind != "redo" || phase.value != VoiceState.LISTENING) return
        if ((remainingSeconds.value ?: 0) <= 0) return
        while (true) {
            delay(1_000L)
            // A null count is read as 1, so it drops to 0 and ends the loop.
            remainingSeconds.value = (remainingSeconds.value ?: 1) - 1
            if (remainingSeconds.value == 5) HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tick)
            // The loop ends at zero; cue kind and phase are not rechecked inside it.
            if ((remainingSeconds.value ?: 0) <= 0) break
        }
    }
