/*
 * Reloads the system dashboard state. It can raise a loading flag, fetches JSON on the IO
 * dispatcher, parses it, and writes the merged result back into the owner's uiState. Fields that
 * the parsed payload does not supply are copied over from the current state, so a refresh keeps
 * them. These include drops, notices, the permissive-session data, forge visibility and analytics.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SystemStateRefresher(
    private val owner: SystemViewModel,
    private val silent: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A silent refresh leaves isLoading untouched, so background reloads do not show a loading
        // indicator.
        if (!silent) owner.uiState.value = owner.uiState.value.copy(isLoading = true)
        try {
            val json = withContext(kotlinx.coroutines.Dispatchers.IO) { StatusLoad(owner).invoke(this) }
            if (json != null) {
                val parsed = owner.parseState(json)
                // A null streak or an empty habit list from the server keeps the current value.
                // For example, a payload with no habits keeps the three habits already shown.
                owner.uiState.value = parsed.copy(
                    isLoading = false,
                    lastXpDelta = owner.uiState.value.lastXpDelta,
                    globalStreak = parsed.globalStreak ?: owner.uiState.value.globalStreak,
                    habits = if (parsed.habits.isNotEmpty()) parsed.habits else owner.uiState.value.habits,
                    itemMessage = owner.uiState.value.itemMessage,
                    relicResult = owner.uiState.value.relicResult,
                    pendingNotice = owner.uiState.value.pendingNotice,
                    pendingDrops = owner.uiState.value.pendingDrops,
                    permissiveSessions = owner.uiState.value.permissiveSessions,
                    permissiveReport = owner.uiState.value.permissiveReport,
                    permissiveHub = owner.uiState.value.permissiveHub,
                    permissiveEnding = owner.uiState.value.permissiveEnding,
                    permissiveVocabCount = owner.uiState.value.permissiveVocabCount,
                    proofError = owner.uiState.value.proofError,
                    systemsNaming = owner.uiState.value.systemsNaming,
                    systemsProgress = owner.uiState.value.systemsProgress,
                    forgeOpen = owner.uiState.value.forgeOpen,
                    analytics = owner.uiState.value.analytics,
                )
            } else {
                // A null response only clears the loading flag, and all other state stays as it
                // was.
                owner.uiState.value = owner.uiState.value.copy(isLoading = false)
            }
        } catch (e: Exception) {
            // A failed fetch or parse also just clears isLoading.
            owner.uiState.value = owner.uiState.value.copy(isLoading = false)
        }
    }
}
