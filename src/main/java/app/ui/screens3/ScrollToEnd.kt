package app.ui.screens3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.ScrollToEnd(
    listState: LazyListState,
    message: ChatMessage?,
    state: MutableState<Boolean>
) {
    val n = listState.layoutInfo.totalItemsCount
    // With no items there is nothing to scroll to and the flag stays unchanged.
    if (n == 0) return
    // A message not from Sage turns on following. Once set, the flag stays true.
    if (message != null && !message.isFromSage) state.value = true
    if (state.value) {
        // Large offset so the last item is scrolled to its end
        listState.scrollToItem(n - 1, Int.MAX_VALUE / 2)
    }
}
