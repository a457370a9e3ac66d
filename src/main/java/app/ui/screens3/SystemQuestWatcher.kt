/*
 * While a pending SYSTEMS quest with a worker session exists, reloads the view model every ten
 * seconds without a loading indicator.
 */
package app.ui.screens3

import app.dashboard.SystemViewModel

internal suspend fun SystemQuestWatcher(
    viewModel: SystemViewModel,
    uiState: androidx.compose.runtime.State<global.tar.greatsage.data.SystemUiState>
) {
    val hasPendingSystemQuest = uiState.value.quests.any {
        it.verifyMethod.equals("SYSTEMS", ignoreCase = true) && it.status == "pending" &&
        !it.workerSession.isNullOrBlank()
    }
    // The condition is checked only once, so the loop runs until the caller's coroutine is
    // cancelled.
    if (!hasPendingSystemQuest) return
    while (true) {
        kotlinx.coroutines.delay(10_000)
        viewModel.reloadState(showLoading = false)
    }
}
