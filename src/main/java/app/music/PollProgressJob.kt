package app.music

import androidx.compose.runtime.MutableFloatState
import app.overlay.MusicPlayer
import kotlinx.coroutines.delay

/** Poll the player's playback progress into [progress] every 700 ms. */
suspend fun pollProgressJob(progress: MutableFloatState) {
    // Loops until the calling coroutine is cancelled; delay is where cancellation takes effect.
    while (true) {
        val (position, _) = MusicPlayer.getProgress()
        progress.floatValue = position.toFloat()
        delay(700)
    }
}
