package app.dashboard

import app.ui.screens3.NoticeHandler

import global.tar.greatsage.data.SystemNotice

class QuestNoticeFetcher(
    private val viewModel: SystemViewModel,
    private val onResult: NoticeHandler,
    private val questId: Long
) {
    suspend fun fetch() {
        val state = viewModel.uiState.value
        val quest = state.quests.find { it.id == questId }
        // An unknown quest id reports null instead of a notice.
        if (quest == null) {
            onResult.invoke(null)
            return
        }
        // Current and previous OVR and rank are the same and rankedUp is false, because finishing
        // a quest here never shows a rank change.
        val notice = SystemNotice(
            title = quest.title,
            xp = quest.rewardXp,
            ovr = state.ovr,
            previousOvr = state.ovr,
            rank = state.rank,
            previousRank = state.rank,
            rankedUp = false,
            quest = quest
        )
        // If filtering throws or yields null, the unfiltered notice is delivered.
        val result = runCatching {
            viewModel.filterNoticeAchievements(notice)
        }.getOrNull()
        onResult.invoke(result ?: notice)
    }
}
