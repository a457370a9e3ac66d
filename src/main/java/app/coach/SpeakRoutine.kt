/*
 * Starts one spoken reply: it plays the opening cue, switches the shared flags to speaking,
 * installs a new WakeAudioPlayer and asks the repository to say the text. onFinished runs if that
 * request fails, or after five seconds if nothing has marked the reply busy or done.
 */
package app.coach

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.components.DictateScreenKt.readFlag
import app.ui.components.DictateScreenKt.setStateFlag
import app.ui.components.DictateScreenKt.showWithIncrement
import app.ui.components.DictateScreenKt.updateStateFlag
import app.voice.PagedListState
import app.voice.WakeAudioPlayer
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.delay

class SpeakRoutine(
    private val text: String,
    private val sessions: SnapshotStateList<Any>,
    private val player: PagedListState,
    private val context: Context,
    private val repository: SageRepository,
    private val sessionId: Long,
    private val onFinished: () -> Unit,
    private val onSkipped: () -> Unit,
    private val enabled: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
    private val audioHandle: RoomLook,
    private val stage: MutableIntState,
    private val listening: MutableState<Boolean>,
    private val phase: MutableState<VoiceState>,
    private val clipHandle: MutableState<WakeAudioPlayer?>,
    private val speakingFlag: MutableState<Boolean>,
    private val pauseFlag: MutableState<Boolean>,
    private val ready: MutableState<Boolean>,
    private val done: MutableState<Boolean>,
    private val index: MutableIntState
) {
    suspend fun run() {
        // Nothing starts when enabled is false or busy is already set. Blank text calls onSkipped
        // instead.
        if (!enabled.value || busy.readFlag()) return
        val s = text
        if (s.isBlank()) { onSkipped(); return }

        showWithIncrement(context, audioHandle, stage, CueKind.OPEN)
        // The text is added only to an empty list; otherwise index points at the existing last
        // entry.
        if (sessions.isEmpty()) sessions.add(SageMessage(s))
        listening.setStateFlag(false)
        phase.value = VoiceState.SPEAKING
        clipHandle.value?.reset()
        player.reset()
        speakingFlag.value = true
        pauseFlag.updateStateFlag(false)
        ready.value = true
        done.value = false
        index.intValue = sessions.lastIndex

        // The player is installed before the request so it is in place when audio for this text
        // arrives.
        val pl = WakeAudioPlayer(context) { pauseFlag.updateStateFlag(true) }
        player.attach(pl)
        clipHandle.value = pl

        if (!repository.permissiveSay(sessionId, s)) {
            onFinished()
            return
        }

        // This is a timeout fallback. onFinished runs only if done is still false, busy was never
        // set and ready is still true.
        delay(5000)
        if (!done.value && !busy.readFlag() && ready.value) {
            onFinished()
        }
    }
}
