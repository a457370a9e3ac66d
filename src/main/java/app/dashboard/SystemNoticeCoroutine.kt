package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a fresh state, builds a notice against the previous snapshot,
 * passes it through the achievement filter and publishes the new state
 * with that notice.
 */
internal class SystemNoticeCoroutine(
    private val viewModel: SystemViewModel,
    private val noticeKind: Int,
    private val timestamp: Long
) {
    suspend fun run() {
        // This is captured before loading so the notice compares the earlier state with the newly
        // loaded one.
        val before = viewModel.uiState.value
        val loaded = withContext(Dispatchers.IO) {
            viewModel.fetchState()
        } ?: return
        val state = viewModel.parseState(loaded)
        val reveal = viewModel.localizeNotice(
            viewModel.buildNotice(before, state, noticeKind, timestamp)
        )
        viewModel._uiState.value = state.copy(loading = false, pendingNotice = reveal)
    }
}
