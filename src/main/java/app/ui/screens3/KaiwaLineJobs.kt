package app.ui.screens3

import androidx.compose.runtime.MutableState
import app.dashboard.KaiwaLine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Lost from the first commit; written from its callers (CallbackAction launches it when a kaiwa line
 * is to be spoken and listened to). The coroutine of ReadyMarker.kt: speaks the line, then marks the
 * status "ready". The continuation argument is the compiled lambda's completion (always null).
 */
class ReadyMarker(
    private val line: KaiwaLine,
    private val status: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.ReadyMarker(line, status)
}

/**
 * Lost from the first commit; written from its caller (LaunchActionLambda's other mode). The
 * coroutine of TextCommitter.kt: hands the line's Japanese text on without the ready flag.
 */
class TextCommitter(
    private val line: KaiwaLine,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.TextCommitter(line)
}

/**
 * Lost from the first commit; written from its caller (RecordAudioAction launches it once a long
 * enough take is recorded). The coroutine of ProofSubmitJob.kt: grades the take through
 * [proofSubmitJob] with the captured states, in the order the caller passes them.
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
