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
