/*
 * Routes each SageEvent to one session's Compose state and drops events whose sessionId differs,
 * though Done has no session check. Metrics and notes update counters. Cues either become chat
 * messages or drive the stage, repair, cue and countdown states along with a sound. Speech text,
 * audio chunks and end markers feed the WakeAudioPlayer in clipHandle and the pages in clipSink.
 * The busy flag links the speech events: the first chunk sets it, and later chunks append to the
 * same message.
 */
package app.coach

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.components.DictateScreenKt.getStateFlag
import app.ui.components.DictateScreenKt.readFlag
import app.ui.components.DictateScreenKt.setStateFlag
import app.ui.components.DictateScreenKt.showWithIncrement
import app.ui.components.DictateScreenKt.updateStateFlag
import app.voice.PagedListState
import app.voice.VoiceRecognitionController
import app.voice.VoiceRecorder
import app.voice.WakeAudioPlayer
import global.tar.greatsage.data.PermissiveCue
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.flow.FlowCollector
import app.ui.components3.HapticPlayer
import app.ui.components3.AnalyticsEvent as OpInsert

class SageEventCollector(
    private val sessionId: Long,
    private val context: Context,
    private val sessions: SnapshotStateList<Any>,
    private val listenOnly: Boolean,
    private val player: VoiceRecognitionController,
    private val audioQueue: VoiceRecorder,
    private val clipSink: PagedListState,
    private val onSpeechEnd: () -> Unit,
    private val enabled: MutableState<Boolean>,
    private val metrics: MutableState<PermissiveMetrics>,
    private val dirty: MutableState<Boolean>,
    private val stageState: MutableIntState,
    private val notesState: MutableIntState,
    private val repairsState: MutableIntState,
    private val cueState: MutableState<PermissiveCue?>,
    private val secondsState: MutableState<Int?>,
    private val audioHandle: RoomLook,
    private val praiseCount: MutableIntState,
    private val speakingFlag: MutableState<Boolean>,
    private val doneFlag: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
    private val clipHandle: MutableState<WakeAudioPlayer?>,
    private val pauseFlag: MutableState<Boolean>,
    private val indexState: MutableIntState,
    private val phase: MutableState<VoiceState>,
    private val thinkingFlag: MutableState<Boolean>
) : FlowCollector<SageEvent> {

    override suspend fun emit(value: SageEvent) {
        val event = value
        // While the flag read from enabled is true, every event is dropped, including Done.
        if (enabled.readFlag()) return

        if (event is SageEvent.PermissiveMetricsEvent) {
            if (event.sessionId == sessionId) {
                val m = event.metrics
                // The tick and the dirty mark fire only when the block count rises, for example
                // from 2 to 3. An equal or lower count just replaces the metrics.
                if (m.blocks > metrics.value.blocks) {
                    HapticPlayer.INSTANCE.perform(context, OpInsert.Tick)
                    dirty.value = true
                }
                metrics.value = m
            }
        } else if (event is SageEvent.PermissiveCueEvent) {
            if (event.sessionId == sessionId) {
                val cue = event.cue
                val insteadOf = cue.insteadOf
                val rewrite = cue.rewrite
                // A cue whose kind is not none and whose insteadOf or rewrite is non-blank becomes
                // only a CueMessage and updates no session state. For example, kind coach with a
                // rewrite lands here, while kind coach with both fields blank falls through to the
                // next branch.
                if (cue.kind != "none" && !((insteadOf == null || insteadOf.isBlank()) && (rewrite == null || rewrite.isBlank()))) {
                    sessions.add(CueMessage(cue))
                } else if (!listenOnly) {
                    stageState.intValue = cue.stage
                    // Notes never decrease: with 5 stored and a cue reporting 3, the value stays
                    // 5. Stage and repairs are simply overwritten.
                    notesState.intValue = maxOf(notesState.intValue, cue.notes)
                    repairsState.intValue = cue.repairs
                    // Listen and none cues clear the current cue. Only redo cues carry a
                    // countdown; every other kind sets it to null.
                    cueState.value = if (cue.kind == "listen" || cue.kind == "none") null else cue
                    secondsState.value = if (cue.kind == "redo") cue.seconds else null
                    if (listOf("coach", "landed", "model", "redo_result").contains(cue.kind)) {
                        sessions.add(CoachMessage(cue))
                    }
                    // Praise plays through SoundPlayer at 0.7f and bumps praiseCount directly.
                    // Landed, redo and coach go through showWithIncrement, and any other kind
                    // plays nothing.
                    when (cue.kind) {
                        "landed" -> showWithIncrement(context, audioHandle, praiseCount, CueKind.LANDED)
                        "praise" -> { SoundPlayer.play2(context, audioHandle, CueKind.PRAISE, 0.7f); praiseCount.intValue++ }
                        "redo" -> showWithIncrement(context, audioHandle, praiseCount, CueKind.REDO)
                        "coach" -> showWithIncrement(context, audioHandle, praiseCount, CueKind.COACH)
                    }
                }
            }
        } else if (event is SageEvent.PermissiveNotes) {
            if (event.sessionId == sessionId) notesState.intValue = maxOf(notesState.intValue, event.notes)
        } else if (event is SageEvent.PermissiveSpeech) {
            // Any non-blank chunk sets speakingFlag, even when doneFlag stops the message and
            // player from being touched.
            if (event.sessionId == sessionId && !event.text.isBlank()) {
                speakingFlag.value = true
                if (!doneFlag.value) {
                    // The first chunk of a reply stops recognition and recording, resets the old
                    // player and sets busy, so later chunks take the append branch.
                    if (!busy.getStateFlag()) {
                        player.stop()
                        audioQueue.cancelRecording()
                        clipHandle.value?.reset()
                        busy.value = true
                        pauseFlag.updateStateFlag(false)
                        clipSink.reset()
                        // pauseFlag was cleared just above, so within this file only this player's
                        // callback or a zero-count end event can raise it during the reply.
                        val p = WakeAudioPlayer(context) { pauseFlag.updateStateFlag(true) }
                        clipSink.attach(p)
                        clipHandle.value = p
                        sessions.add(SageMessage(event.text))
                        // The remembered index lets appends reach this reply even after other
                        // messages, such as cues, are added.
                        indexState.intValue = sessions.lastIndex
                        phase.value = VoiceState.SPEAKING
                    } else {
                        // append to the reply message being spoken
                        val idx = indexState.intValue
                        // An out-of-range index, or an entry that is no longer a SageMessage,
                        // drops the text from the message. Otherwise "Hello" followed by "there"
                        // becomes "Hello there".
                        if (idx in 0 until sessions.size) {
                            val last = sessions[idx] as? SageMessage
                            if (last != null) {
                                sessions[idx] = SageMessage(last.text + " " + event.text)
                            }
                        }
                    }
                }
                // Every non-blank chunk is paged by its event index, even when doneFlag skipped
                // the message update.
                clipSink.addPage(event.index, event.text)
            }
        } else if (event is SageEvent.PermissiveAudio) {
            // With no current player, the chunk is dropped.
            if (event.sessionId == sessionId) clipHandle.value?.enqueueChunk(event.index, event.data)
        } else if (event is SageEvent.PermissiveAudioError) {
            if (event.sessionId == sessionId) clipHandle.value?.markChunkReceived(event.index)
        } else if (event is SageEvent.PermissiveSpeechEnd) {
            if (event.sessionId == sessionId) {
                // A count of 0 calls onSpeechEnd if doneFlag is set and raises pauseFlag
                // otherwise. Any nonzero count goes to setTotalChunks.
                if (event.count == 0 && doneFlag.value) {
                    onSpeechEnd()
                } else if (event.count == 0) {
                    pauseFlag.updateStateFlag(true)
                } else {
                    clipHandle.value?.setTotalChunks(event.count)
                }
            }
        } else if (event is SageEvent.Done) {
            // This runs only while the phase is THINKING and no streamed reply has set busy. It
            // then speaks the whole text through SageTTSManager, which is skipped if get() returns
            // null.
            if (phase.value == VoiceState.THINKING && !busy.getStateFlag()) {
                player.stop()
                audioQueue.cancelRecording()
                sessions.add(SageMessage(event.text))
                thinkingFlag.setStateFlag(false)
                phase.value = VoiceState.SPEAKING
                SageTTSManager.get()?.speak(event.text)
            }
        }
    }
}
