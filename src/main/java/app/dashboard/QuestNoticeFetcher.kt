/*
 * Builds a SystemNotice for one quest from the current uiState and hands it to the NoticeHandler,
 * using the localized copy when localizeNotice succeeds. OVR and rank go into both from and to,
 * with rankUp false, so the notice shows no change.
 */
package app.dashboard

import app.ui.screens3.NoticeHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import global.tar.greatsage.data.SystemNotice

class QuestNoticeFetcher(
    private val viewModel: SystemViewModel,
    private val onResult: NoticeHandler,
    private val questId: Long
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SystemViewModel, onResult: NoticeHandler, questId: Long, completion: Continuation<*>?) : this(viewModel, onResult, questId)

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val state = viewModel.uiState.value
        val quest = state.quests.find { it.id == questId }
        // An unknown questId still answers the handler, with null.
        if (quest == null) {
            onResult.invoke(null)
            return
        }
        val notice = SystemNotice(
            questTitle = quest.title,
            xpGained = quest.rewardXp,
            ovrTo = state.ovr,
            ovrFrom = state.ovr,
            rankTo = state.rank,
            rankFrom = state.rank,
            rankUp = false,
            quest = quest
        )
        // A thrown error or a null result falls back to the plain notice.
        val result = runCatching {
            viewModel.localizeNotice(notice)
        }.getOrNull()
        onResult.invoke(result ?: notice)
    }
}
