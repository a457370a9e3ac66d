/*
 * After 650 ms, speaks the quest notice if a speech engine exists, or otherwise waits 3 s, then
 * shows the banner and sets done 3.2 s later.
 */
package app.animation

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.SageTTSManager
import global.tar.greatsage.data.SystemNotice
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun NoticeSequence(
  notice: SystemNotice,
  bannerVisible: MutableState<Boolean>,
  doneState: MutableState<Boolean>,
) {
  delay(650)
  val tts = SageTTSManager.get()
  if (tts == null) {
    delay(3000)
  } else {
    // Caps the spoken part at 22 s so a callback that never arrives cannot hold back the banner.
    withTimeoutOrNull(22_000L) {
      QuestNoticeSpeaker(tts = tts, notice = notice)
    }
  }
  bannerVisible.value = true
  delay(3200)
  doneState.value = true
}
