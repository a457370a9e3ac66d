/*
 * Unless skipLoad is set, fetches locks through LockStore and then stores its active locks in
 * listState; otherwise the state stays as it was.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.overlay.LockStore
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.ListLoader(skipLoad: Boolean, context: Context, listState: MutableState<List<Any?>>) {
    if (skipLoad) return
    LockStore.fetchLocks(context)
    listState.value = LockStore.activeLocks(LockStore)
}
