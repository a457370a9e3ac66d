/*
 * Runs the callback 420 ms later, but only if the visible flag was true before the pause.
 */
package app.animation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun DelayedCallbackRunner(
  visibleState: MutableState<Boolean>,
  callback: () -> Unit,
) {
  val visible = visibleState
  if (visible.value) {
    delay(420)
    callback()
  }
}
