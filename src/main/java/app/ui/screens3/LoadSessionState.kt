package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import Y7.s_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSessionState(
    ctx: Context,
    onTurnRequest: s_2,
    onTurnChange: MutableState<Boolean>,
    isStreaming: MutableState<Boolean>,
    shouldAutoScroll: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    speechEnabled: MutableState<Boolean>,
) {
    // If the IO call throws, speechEnabled is left unchanged.
    withContext(Dispatchers.IO) { SendOtpEmailCoroutine(ctx, onTurnRequest, onTurnChange, isStreaming, shouldAutoScroll, expanded, null).invokeSuspend(Unit) }
    // This runs only after the IO call returns.
    speechEnabled.value = false
}

/**
 * The launched block of [loadSessionState] as its caller (EvolutionActions kind 3, the email
 * manager's send-code button) constructs it: its arguments, then the (unused, always null)
 * continuation of the compiled lambda form.
 */
class LoadSessionState(
    private val ctx: Context,
    private val onTurnRequest: s_2,
    private val onTurnChange: MutableState<Boolean>,
    private val isStreaming: MutableState<Boolean>,
    private val shouldAutoScroll: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
    private val speechEnabled: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadSessionState(ctx, onTurnRequest, onTurnChange, isStreaming, shouldAutoScroll, expanded, speechEnabled)
    }
}
