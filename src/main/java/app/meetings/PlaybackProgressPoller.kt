/*
 * Every 250 ms while playing is true, writes the player's position divided by its duration into
 * progress, so 30000 of 120000 ms gives 0.25; playing is checked only between ticks.
 */
package app.meetings

import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

class PlaybackProgressPoller(
    private val playing: State<Boolean>,
    private val mediaPlayer: State<MediaPlayer?>,
    private val progress: MutableFloatState,
) {
    suspend fun poll() {
        while (playing.value) {
            val player = mediaPlayer.value
            if (player != null && player.duration > 0) {
                progress.floatValue = player.currentPosition.toFloat() / player.duration
            }
            delay(250)
        }
    }
}
