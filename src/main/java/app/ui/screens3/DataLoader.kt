/*
 * Keeps loadingState true while it runs three steps in order: a count load on the IO dispatcher,
 * the pending queue items into listState, then the history result into resultState.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.overlay.DictationQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.DataLoader(
    context: Context,
    loadingState: MutableState<Boolean>,
    listState: MutableState<List<Any?>>,
    state: MutableState<Any?>,
    resultState: MutableState<DictDay?>
) {
    loadingState.value = true
    withContext(Dispatchers.IO) { LoadCountCoroutine(context, null).invokeSuspend(Unit) }
    // Unlike the steps around it, this read runs on the caller's dispatcher.
    listState.value = DictationQueue.pendingItems(context)
    resultState.value = withContext(Dispatchers.IO) { DictationHistoryLoader(context, state, null).invokeSuspend(Unit) as DictDay? }
    loadingState.value = false
}
