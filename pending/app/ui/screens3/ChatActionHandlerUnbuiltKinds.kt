/*
 * Bundles several UI click actions into one Function0. Each constructor packs its arguments into
 * the seven shared slots under a fixed kind, and invoke casts the slots back by kind before
 * running that action. Which slot a value lands in differs per constructor, so reading a branch of
 * invoke needs the matching constructor's argument order beside it. Several kinds write Compose
 * state directly, set busy or confirmation flags first, and hand longer work to a coroutine job
 * launched on the given scope or the view model's scope.
 */
package app.ui.screens3

import android.Manifest
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.viewModelScope
import app.dashboard.SageChatViewModel
import app.dashboard.SendAttachmentsJob
import app.dashboard.TaskResult
import app.dashboard.VoiceConfig
import app.dashboard.VoiceMode
import app.dashboard.VoiceSession
import app.entries.Entry
import app.entries.EntryActionJob
import app.forms.SubmitFormJob
import androidx.activity.result.ActivityResultLauncher as PermissionLauncher
import app.music.AudioController
import app.voice.WakeAudioPlayer
import app.overlay.ScenePlace
import app.tasks.BackgroundTaskJob
import app.ui.components3.AnalyzingEvent
import app.ui.components3.EventBus
import app.ui.components3.FailureEvent
import app.ui.components3.HapticPlayer
import app.ui.components3.HapticType
import app.ui.components3.LevelUpEvent
import app.ui.components3.SkillAcquiredEvent
import app.ui.components3.SuccessEvent
import app.worry.StartSessionJob
import app.worry.WorrySession
import global.tar.greatsage.data.SageTTSManager
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kept outside the build (this file stays in pending/). These are ChatActionHandler's kinds 0-3, 5, 6, 8 and the
 * default (chat send, task answer, tap response, voice toggle, form submit, worry session, entry action, wake audio
 * reset), with the constructors that build them; nothing in the build constructs them, and they need classes
 * missing from the tree (SendAttachmentsJob, TaskResult, VoiceConfig, VoiceMode, app.entries, app.forms,
 * AudioController, EventBus and its events, HapticType, StartSessionJob, ProfileHandlers, TapResponseJob...). Kept
 * here (the class under this name); they go back into its when once those are written. Kinds 9, 4 (the place swipe,
 * back with ActionRunner2) and 7 (the book's flashcards) stay in ChatActionHandler.
 */
class ChatActionHandlerUnbuiltKinds private constructor(
    val kind: Int,
    val source: Any?,
    val state: MutableState<Any?>,
    val host: Any?,
    val callback: Any?,
    val input: Any?,
    val sink: Any?,
) : () -> Unit {

    /**
     * Kind 8: scope becomes source, confirmed becomes state, context becomes host, the entry
     * becomes callback, onDone becomes input and status becomes sink.
     */
    constructor(
        scope: CoroutineScope,
        entry: Entry,
        context: Context,
        confirmed: MutableState<Any?>,
        status: MutableState<Any?>,
        onDone: () -> Unit,
    ) : this(8, scope, confirmed, context, entry, onDone, status)

    /**
     * Kind 5: first goes to state and second to sink, and both must be non-blank before busy
     * (callback) is set. state4 lands in host and state3 in input, and both are passed on to
     * SubmitFormJob.
     */
    constructor(
        scope: CoroutineScope,
        first: MutableState<Any?>,
        second: MutableState<Any?>,
        busy: MutableState<Any?>,
        state3: MutableState<Any?>,
        state4: MutableState<Any?>,
    ) : this(5, scope, first, state4, busy, state3, second)

    /**
     * Kind 6: session is source, errorState is state, scope is callback, onStarted is input and
     * onReady is sink.
     */
    constructor(
        session: WorrySession?,
        onReady: () -> Unit,
        scope: CoroutineScope,
        context: Context,
        onStarted: () -> Unit,
        errorState: MutableState<Any?>,
    ) : this(6, session, errorState, context, scope, onStarted, onReady)

    /**
     * Kind 2: blocked is state and busy is sink. The read-only state2 goes to input, and state3
     * goes to callback.
     */
    constructor(
        context: Context,
        scope: CoroutineScope,
        blocked: MutableState<Any?>,
        busy: MutableState<Any?>,
        state2: State<Any?>,
        state3: MutableState<Any?>,
    ) : this(2, scope, blocked, context, state3, state2, busy)

    /**
     * Kind 3: permissionGranted is state and the launcher is host. config, state1 and state2 reach
     * VoiceControls.startSession from input, sink and callback.
     */
    constructor(
        session: VoiceSession?,
        launcher: PermissionLauncher,
        permissionGranted: MutableState<Any?>,
        config: VoiceConfig,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
    ) : this(3, session, permissionGranted, launcher, state2, config, state1)

    /**
     * Kind 1: answer is state and fallback is sink, and they are tried in that order for the
     * recorded value. state2 and state3 reach ProfileHandlers.record from callback and input.
     */
    constructor(
        result: TaskResult,
        answer: MutableState<Any?>,
        fallback: MutableState<Any?>,
        context: Context,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
    ) : this(1, result, answer, context, state2, state3, fallback)

    /**
     * Takes kind as an argument and serves kind 0 and the else branch. state1 lands in sink,
     * state2 in callback and state3 in input.
     */
    constructor(
        source: Any?,
        host: Any?,
        state: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        kind: Int,
    ) : this(kind, source, state, host, state2, state3, state1)

    /**
     * Every cast below assumes the slots were filled by the constructor matching kind; a value of
     * another type throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            // Pending attachments take priority over the text. When there are none, a non-blank
            // text first goes through the test-command check before it is sent.
            0 -> {
                val viewModel = source as SageChatViewModel
                val textState = sink as MutableState<Any?>
                if (!(state.value as List<*>).isEmpty()) {
                    val attachments = state.value as List<Any?>
                    // The text may be blank here, since attachments alone are enough to send.
                    val text = textState.value as String
                    val context = host as Context
                    // The user's message is appended and isLoading is raised before the job
                    // starts, so uiState already holds the message while the attachments are sent.
                    val uiState = viewModel.uiState
                    uiState.value = uiState.value.copy(
                        messages = uiState.value.messages + ChatMessage(text = text, isFromSage = false, attachments = attachments),
                        isLoading = true,
                    )
                    // The job receives the local attachments and text, so clearing the input state
                    // on the next lines does not change what is sent.
                    viewModel.viewModelScope.launch(block = SendAttachmentsJob(attachments, viewModel, context, text))
                    textState.value = ""
                    // A new empty list is assigned instead of clearing the old one, which the job
                    // still holds.
                    state.value = emptyList<Any?>()
                    (callback as MutableState<Any?>).value = false
                } else if (!(textState.value as String).isBlank()) {
                    // Typed test commands trigger overlay events instead of being sent
                    when ((textState.value as String).lowercase().trim()) {
                        "test analyzing", "test analyse" -> {
                            // Commands match on the lowercased, trimmed text, so "  TEST Analyse "
                            // hits this branch.
                            EventBus.emit(AnalyzingEvent())
                            textState.value = ""
                        }
                        "test xp", "test", "test trait", "test animations", "help test" -> {
                            // These commands only clear the input; no event is emitted.
                            textState.value = ""
                        }
                        "test success" -> {
                            EventBus.emit(SuccessEvent)
                            textState.value = ""
                        }
                        "test fail", "test error" -> {
                            EventBus.emit(FailureEvent())
                            textState.value = ""
                        }
                        "test level up", "test level" -> {
                            EventBus.emit(LevelUpEvent(5, "Analysis", null))
                            textState.value = ""
                        }
                        "test skill acquired", "test skill" -> {
                            EventBus.emit(SkillAcquiredEvent("Thought Acceleration", "legendary", 0))
                            textState.value = ""
                        }
                        else -> {
                            // input holds the message being replied to, or null.
                            val replyState = input as MutableState<Any?>
                            // With a reply target, the sent text starts with the first 50
                            // characters of that message plus "...". An 80-character message keeps
                            // 50 characters; a 20-character one keeps all 20, and "..." is still
                            // added.
                            val replyTo = replyState.value as ChatMessage?
                            viewModel.sendMessage(
                                if (replyTo != null) {
                                    "[Replying to: " + replyTo.text.take(50) + "...] " + (textState.value as String)
                                } else {
                                    textState.value as String
                                }
                            )
                            textState.value = ""
                            // Clearing the reply target after sending keeps the next message from
                            // going out as a reply.
                            replyState.value = null
                        }
                    }
                }
            }
            1 -> {
                val id = (source as TaskResult).id
                // The value falls back from answer to fallback to "FAIL". With answer null and
                // fallback "PASS", "PASS" is recorded; with both null, "FAIL" is recorded.
                val value = (state.value as String?) ?: ((sink as MutableState<Any?>).value as String?) ?: "FAIL"
                ProfileHandlers.record(
                    host as Context,
                    callback as MutableState<Any?>,
                    input as MutableState<Any?>,
                    id,
                    value,
                    false,
                )
            }
            2 -> {
                if (!(state.value as Boolean)) {
                    val busy = sink as MutableState<Any?>
                    // busy stops a second tap from launching another TapResponseJob. It is set
                    // before launching, and this handler never resets it.
                    if (!(busy.value as Boolean)) {
                        busy.value = true
                        val context = host as Context
                        HapticPlayer.INSTANCE.perform(context, HapticType.Tap)
                        (source as CoroutineScope).launch(
                            block = TapResponseJob(context, input as State<Any?>, state, callback as MutableState<Any?>, busy)
                        )
                    }
                }
            }
            3 -> {
                // With a null session, the tap does nothing.
                val session = source as VoiceSession?
                if (session != null) {
                    // A session in any mode other than OFF is stopped. Only when it is OFF does
                    // the tap try to start one, asking for RECORD_AUDIO first if it is not yet
                    // granted.
                    if (session.mode.value != VoiceMode.OFF) {
                        session.stopSession()
                    } else if (!(state.value as Boolean)) {
                        (host as PermissionLauncher).launch(Manifest.permission.RECORD_AUDIO)
                    } else {
                        VoiceControls.startSession(
                            session,
                            input as VoiceConfig,
                            sink as MutableState<Any?>,
                            callback as MutableState<Any?>,
                        )
                    }
                }
            }
            5 -> {
                // If either field is blank or whitespace-only, busy is left untouched and nothing
                // is submitted.
                if (!(state.value as String).isBlank()) {
                    val second = sink as MutableState<Any?>
                    if (!(second.value as String).isBlank()) {
                        val busy = callback as MutableState<Any?>
                        busy.value = true
                        (source as CoroutineScope).launch(
                            block = SubmitFormJob(input as MutableState<Any?>, state, second, host as MutableState<Any?>, busy)
                        )
                    }
                }
            }
            6 -> {
                val session = source as WorrySession?
                val onReady = sink as () -> Unit
                // With a session already present, onReady runs at once. Otherwise StartSessionJob
                // receives onStarted, onReady and errorState.
                if (session != null) {
                    onReady()
                } else {
                    (callback as CoroutineScope).launch(
                        block = StartSessionJob(host as Context, input as () -> Unit, onReady, state)
                    )
                }
            }
            8 -> {
                // First tap asks for confirmation, the second one runs the action
                if (!(state.value as Boolean)) {
                    state.value = true
                } else {
                    (source as CoroutineScope).launch(
                        block = EntryActionJob(host as Context, callback as Entry, input as () -> Unit, sink as MutableState<Any?>)
                    )
                }
            }
            else -> {
                (state.value as WakeAudioPlayer?)?.maybeComplete()
                (source as AudioController).reset()
                (sink as MutableState<Any?>).value = false
                (callback as MutableState<Any?>).value = false
                (input as MutableState<Any?>).value = false
                // After the wake player is completed, the audio controller reset and three flags
                // cleared, host is spoken as text. Speaking is skipped when SageTTSManager.get()
                // returns null.
                SageTTSManager.get()?.speak(host as String)
            }
        }
    }
}
