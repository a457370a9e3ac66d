package app.ui.screens3

import androidx.compose.runtime.MutableState
import app.dashboard.KaiwaLine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * CallbackAction launches it when a kaiwa line is to be spoken and listened to. The
 * coroutine of ReadyMarker.kt: speaks the line, then marks the status "ready". The continuation
 * argument is the compiled lambda's completion (always null).
 */
class ReadyMarker(
    private val line: KaiwaLine,
    private val status: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.ReadyMarker(line, status)
}

/**
 * Used by LaunchActionLambda's other mode. The coroutine of TextCommitter.kt: hands the line's
 * Japanese text on without the ready flag.
 */
class TextCommitter(
    private val line: KaiwaLine,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.TextCommitter(line)
}

/**
 * RecordAudioAction launches it once a long enough take is recorded. The coroutine of
 * ProofSubmitJob.kt: grades the take through [proofSubmitJob] with the captured states, in the
 * order the caller passes them.
 */
class ProofSubmitJob(
    private val line: KaiwaLine,
    private val repo: app.dashboard.SystemViewModel,
    private val imageBytes: ByteArray,
    private val attemptsMap: androidx.compose.runtime.snapshots.SnapshotStateMap<Int, Int>,
    private val context: android.content.Context,
    private val failedIds: androidx.compose.runtime.snapshots.SnapshotStateList<Int>,
    private val scope: CoroutineScope,
    private val resultState: MutableState<app.dashboard.KaiwaVerdict?>,
    private val statusState: MutableState<String>,
    private val idState: MutableState<Int>,
    private val attemptsState: MutableState<Int>,
    private val landedState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val retryState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = proofSubmitJob(
        line, repo, imageBytes, attemptsMap, context, failedIds, this.scope, resultState, statusState,
        idState, attemptsState, landedState, errorState, retryState,
    )
}

/**
 * RecordingActions launches it once a free-talk line is recorded long enough. The coroutine
 * of VoiceUploadJob.kt: the take is transcribed and a heard line sent to Sage through
 * [runVoiceUpload], with the captured states in the caller's order.
 */
class RecordingUploader(
    private val viewModel: app.dashboard.SystemViewModel,
    private val audio: ByteArray,
    private val error: MutableState<String?>,
    private val phase: MutableState<String>,
    private val heard: MutableState<String?>,
    private val turns: MutableState<Int>,
    private val scope: CoroutineScope,
    private val typed: MutableState<String>,
    private val lines: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
    private val preset: app.dashboard.KaiwaPreset,
    private val status: androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>,
    private val context: android.content.Context,
    private val reply: MutableState<*>,
    private val scrollTo: MutableState<*>,
    private val tries: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // runVoiceUpload only hands Sage's last turn, the line to bring into view and the repeat's tries on to
    // a0_2.s, which takes them as they are.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = runVoiceUpload(
        viewModel, audio, error, phase, heard, turns, this.scope, typed, lines, preset, status, context,
        reply as MutableState<String?>, scrollTo as MutableState<Boolean>, tries as MutableState<Float>,
    )
}

/**
 * RecordingActions launches it once the learner has repeated a fixed free-talk line. The
 * coroutine of RecordingUploader.kt: the repeat is graded against the fix through
 * [RecordingUploader] with the captured states in the caller's order.
 */
class RepeatJudgeTask(
    private val viewModel: app.dashboard.SystemViewModel,
    private val audio: ByteArray,
    private val fix: app.dashboard.FreeFix,
    private val lines: androidx.compose.runtime.snapshots.SnapshotStateList<KaiwaLine>,
    private val status: androidx.compose.runtime.snapshots.SnapshotStateMap<Int, Int>,
    private val context: android.content.Context,
    private val reply: MutableState<app.dashboard.FreeTurn?>,
    private val error: MutableState<String?>,
    private val phase: MutableState<String>,
    private val heard: MutableState<String>,
    private val scrollTo: MutableState<Int>,
    private val turns: MutableState<*>,
    private val tries: MutableState<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // RecordingUploader only hands the learner's turns so far on to a0_2.a0, which takes them as they are.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = RecordingUploader(
        viewModel, audio, fix, lines, status, context, reply, error, phase, heard, scrollTo, turns as MutableState<Boolean>, tries,
    )
}

/**
 * The free talk's turn sent to Sage (/japanese/kaiwa/talk) in the call form chatResponseHandler uses:
 * [app.dashboard.KaiwaReplyRequest] run in place; null when it could not be sent or read. Blocks: the
 * caller runs it on Dispatchers.IO.
 */
fun kaiwaReplyRequest(viewModel: app.dashboard.SystemViewModel, key: String, said: String, history: List<KaiwaLine>): app.dashboard.FreeTurn? =
    app.dashboard.KaiwaReplyRequest(viewModel, key, said, history, null).invokeSuspend(Unit) as app.dashboard.FreeTurn?
