package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SystemNotice
import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.data.UnlockedAchievement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SystemViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(SystemUiState())

    // Builds the reward notice for an XP change: achievements newly unlocked between the
    // two states, the quest title, OVR/rank before and after, and whether the rank went up.
    private fun buildNotice(prev: SystemUiState, next: SystemUiState, xpDelta: Int?, questId: Long): SystemNotice? {
        if (xpDelta == null) return null
        // Achievements are matched by name, so one only counts as new if no achievement of that
        // name was unlocked before.
        val prevUnlocked = prev.achievements.filter { it.unlocked }.map { it.name }.toSet()
        val newlyUnlocked = next.achievements
            .filter { it.unlocked && !prevUnlocked.contains(it.name) }
            .map { UnlockedAchievement(it.name, it.rarity) }
        // Ranks go from lowest to highest, so a higher index means a higher rank.
        val ranks = listOf("E", "D", "C", "B", "A", "S", "M")
        // An unknown rank counts as index 0, the same as "E", so a move from an unknown rank to
        // "E" never counts as a rank-up, but a move to "D" does.
        fun rankIdx(r: String) = ranks.indexOf(r).coerceAtLeast(0)
        // The title is looked up in the earlier state and is empty if the quest is not found.
        val title = prev.quests.firstOrNull { it.id == questId }?.title ?: ""
        return SystemNotice(
            title,
            xpDelta,
            prev.ovr,
            next.ovr,
            prev.rank,
            next.rank,
            rankIdx(next.rank) > rankIdx(prev.rank),
            newlyUnlocked,
        )
    }

    fun saveConfig(goals: List<String>, priorityStats: List<String>, timezone: String, mode: String = "commit", onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                withContext(Dispatchers.IO) { persistConfig(goals, priorityStats, timezone, mode) }
                // Re-fetch the state but keep lastXpDelta, which a fresh state from
                // parseSystemState would wipe.
                val raw = withContext(Dispatchers.IO) { fetchConfigRaw() }
                if (raw != null) {
                    val prev = _uiState.value.lastXpDelta
                    _uiState.value = parseSystemState(raw).copy(isLoading = false, lastXpDelta = prev)
                } else {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
                // This runs even when the re-fetch returns null, but never after an exception.
                onComplete()
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    fun clearXpDelta() {
        _uiState.value = _uiState.value.copy(lastXpDelta = null)
    }

    /**
     * Uses an item, optionally on a quest, then reloads state on success.
     * Failures are swallowed.
     */
    fun useItem(itemKey: String, targetQuestId: Long? = null) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { applyItem(itemKey, targetQuestId) }
            } catch (e: Exception) {
                // On failure the state is not reloaded.
                return@launch
            }
            // Reload only on success.
            try {
                loadState()
            } catch (e: Exception) {
            }
        }
    }

    /** Crafts an item, then reloads state on success. Failures are swallowed. */
    fun craftItem(itemKey: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { applyCraft(itemKey) }
            } catch (e: Exception) {
                return@launch
            }
            try {
                loadState()
            } catch (e: Exception) {
            }
        }
    }

}
