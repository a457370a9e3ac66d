/*
 * Builds one Japanese announcement from a quest notice and suspends until the speech engine's
 * onDone callback resumes it. The text always opens and closes with fixed phrases, while the
 * title, XP, rank-up and achievement parts appear only when the notice has them.
 */
package app.animation

import global.tar.greatsage.data.SageTTS
import global.tar.greatsage.data.SystemNotice
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun QuestNoticeSpeaker(
  tts: SageTTS,
  notice: SystemNotice,
) {
  // If the caller is cancelled, for example by a timeout, the wait ends, and the isActive check
  // stops a late onDone from resuming it.
  suspendCancellableCoroutine<Unit> { continuation: CancellableContinuation<Unit> ->
    val lines = buildList {
      add("告。")
      if (notice.questTitleJa.isNotBlank()) {
        add("「${notice.questTitleJa}」、クエストを完了しました。")
      } else {
        add("クエストを完了しました。")
      }
      // Only exactly zero XP is left out, so a negative value is still spoken.
      if (notice.xpGained != 0) {
        add("${notice.xpGained}の経験値を獲得。")
      }
      if (notice.rankUp) {
        add("ランクアップ。")
      }
      // Blank achievement names are dropped and the rest are joined with the Japanese comma into
      // one phrase.
      val shownAchievements = notice.achievementsJa.filter { it.isNotBlank() }
      if (shownAchievements.isNotEmpty()) {
        add("実績、${shownAchievements.joinToString("、")}を解除。")
      }
      add("解析完了。")
    }.joinToString("")

    // Suspends until the speech engine reports that the text has been spoken.
    tts.speak(
      text = lines,
      lang = "ja",
      onDone = {
        if (continuation.isActive) continuation.resume(Unit)
      },
    )
  }
}
