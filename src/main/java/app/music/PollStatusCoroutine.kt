/*
 * Loops without end, so it stops only when its coroutine is cancelled, which can happen during
 * delay.
 */
package app.music

import androidx.compose.runtime.MutableState
import app.overlay.MusicPlayer

internal suspend fun pollStatusCoroutine(time: MutableState<Pair<Int, Float>?>) {
    // Refresh the playback progress every 400 ms.
    while (true) {
        time.value =
            MusicPlayer.getProgress()
        kotlinx.coroutines.delay(400L)
    }
}
