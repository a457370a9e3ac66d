/*
 * Copies the player's current position and playing flag into the given Compose states every 80 ms
 * until the coroutine is cancelled.
 */
package app.reader

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Polls the player position and playing state every 80 ms.
class PlaybackPositionPoller(
    private val player: PlayerHolder?,
    private val playbackPositionState: MutableLongState,
    private val isPlayingState: MutableState<Boolean>,
) {
    suspend fun run() {
        // With no holder, both states keep their values.
        if (player == null) return
        while (true) {
            playbackPositionState.longValue = player.player.currentPosition
            isPlayingState.value = player.player.isPlaying()
            delay(80)
        }
    }
}
