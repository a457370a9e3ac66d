package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * SystemNoticeLoader launches it as the view model's pollJob when /system/quest/complete
 * answers 202 (the proof was taken and is still being judged), and the reset action cancels it.
 * Every 3 s, at most 40 times, it fetches the state; once quest [questId] shows done or completed,
 * the state and its notice are published as claimReward publishes them (SystemNoticeCoroutine, with
 * the XP the quest pays). A failed fetch is tried again; when the tries run out the state is
 * reloaded silently.
 */
internal suspend fun SystemViewModel.pollStatus(questId: Long) {
    repeat(40) {
        delay(3_000)
        val body = runCatching { withContext(Dispatchers.IO) { fetchState() } }.getOrNull() ?: return@repeat
        val quest = runCatching { parseState(body) }.getOrNull()?.quests?.firstOrNull { it.id == questId }
        if (quest?.status == "done" || quest?.status == "completed") {
            SystemNoticeCoroutine(this, quest.rewardXp, questId).run()
            return
        }
    }
    reloadState(false)
}
