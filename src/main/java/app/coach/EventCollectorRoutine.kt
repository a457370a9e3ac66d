/*
 * Connects the repository's event stream to the session's UI state by collecting it with a
 * SageEventCollector built from this routine's constructor arguments. The routine has no logic of
 * its own. It forwards every session value, audio object and Compose state holder unchanged, so
 * the collector and whatever else holds these states read and write the same objects. run is the
 * only entry point, and it suspends for as long as the collection runs.
 */
package app.coach

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.voice.PagedListState
import app.voice.VoiceRecognitionController
import app.voice.VoiceRecorder
import app.voice.WakeAudioPlayer
import global.tar.greatsage.data.PermissiveCue
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.data.SageRepository

/**
 * Takes the repository plus every argument SageEventCollector needs. Adding a state to the
 * collector means adding it here and forwarding it in run.
 */
class EventCollectorRoutine(
    private val repository: SageRepository,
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
) {
    suspend fun run() {
        // A new collector is built on each run call and receives the state holders themselves, not
        // their current values. The arguments are positional, so their order must match the
        // collector's constructor exactly.
        repository.events.collect(
            SageEventCollector(
                sessionId,
                context,
                sessions,
                listenOnly,
                player,
                audioQueue,
                clipSink,
                onSpeechEnd,
                enabled,
                metrics,
                dirty,
                stageState,
                notesState,
                repairsState,
                cueState,
                secondsState,
                audioHandle,
                praiseCount,
                speakingFlag,
                doneFlag,
                busy,
                clipHandle,
                pauseFlag,
                indexState,
                phase,
                thinkingFlag
            )
        )
    }
}
