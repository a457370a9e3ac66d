package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSessionState(
    ctx: Context,
    onTurnRequest: HttpClient,
    onTurnChange: MutableState<Boolean>,
    isStreaming: MutableState<Boolean>,
    shouldAutoScroll: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    speechEnabled: MutableState<Boolean>,
) {
    // If the IO call throws, speechEnabled is left unchanged.
    withContext(Dispatchers.IO) { sendOtpEmailCoroutine(ctx, onTurnRequest, onTurnChange, isStreaming, shouldAutoScroll, expanded) }
    // This runs only after the IO call returns.
    speechEnabled.value = false
}
