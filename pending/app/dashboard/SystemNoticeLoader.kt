package app.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class SystemNoticeLoader(
    private val viewModel: SystemViewModel,
    private val sinceMillis: Long,
    private val items: List<QuestCompletion>,
    private val text: String,
    private val name: String,
    private val message: String,
) {
    suspend fun run() {
        // Keep existing data visible during the overlay

        val previousState = viewModel.uiState.value
        viewModel.uiState.value = previousState.copy(isLoading = true)

        try {
            var achievementsVal: List<EvolutionAchievement> = emptyList()
            var retryDuringOverlay = false
            var error: String? = null

            val levelUpVal = withContext(Dispatchers.IO) {
                var levelUp: Int? = null
                // With no items, no quests are marked, nothing is submitted and the level-up stays
                // null.
                if (items.isNotEmpty()) {
                    val dateStr = text
                    val dataStr = name

                    // Mark the listed quests as completed before submitting
                    if (message.isNotBlank()) {
                        // Ids are comma-separated; blank pieces from stray commas are skipped, so
                        // "a,,b" updates a and b.
                        for (questId in message.split(",").filter { it.isNotBlank() }) {
                            viewModel.repository.updateQuestStatus(questId, "completed", dateStr)
                        }
                    }

                    val result = viewModel.repository.submitCheckin(dateStr, dataStr, items)
                    if (result.isSuccess) {
                        val checkin = result.getOrThrow()
                        // A level is recorded only when the check-in reports a level-up.
                        levelUp = if (checkin.levelUp) checkin.newLevel else null
                        achievementsVal = checkin.achievementsEarned
                    } else {
                        error = "Check-in failed: ${result.exceptionOrNull()?.message ?: "Unknown error"}"
                    }
                }
                levelUp
            }

            // Status is refetched even after a failed check-in, so the error shows on fresh data;
            // a null fetch keeps the current state.
            val newState = withContext(Dispatchers.IO) { viewModel.fetchStatus() }
                ?.let { viewModel.parseState(it) } ?: viewModel.uiState.value

            if (retryDuringOverlay) {
                viewModel.uiState.value = newState.copy(isLoading = false)

                viewModel.pollJob?.cancel()
                viewModel.pollJob = viewModel.viewModelScope.launch { viewModel.pollStatus(sinceMillis) }
                return
            }

            if (error != null) {
                viewModel.uiState.value = newState.copy(isLoading = false, error = error)
                return
            }

            // Compare against the state from before the check-in to find what changed
            val notice = viewModel.buildNotice(previousState, newState, levelUpVal, sinceMillis)
            // When a notice is shown it takes the place of the level-up, so newLevel is cleared.
            val filteredNotice = viewModel.localizeNotice(notice)

            viewModel.uiState.value = newState.copy(
                isLoading = false,
                newLevel = if (filteredNotice != null) null else levelUpVal,
                newAchievements = achievementsVal,
                notice = filteredNotice,
            )
        } catch (e: Exception) {
            // Any exception ends loading and sets only the error, keeping the data already on
            // screen.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = false,
                error = e.message ?: "Network error",
            )
        }
    }
}
