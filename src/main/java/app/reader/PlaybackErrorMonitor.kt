package app.reader

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.Locale

// Polls the player for errors every 500 ms and surfaces them as a message.
class PlaybackErrorMonitor(
    private val player: PlayerHolder?,
    private val errorMessageState: MutableState<String?>,
) {
    suspend fun run() {
        // With no player, any earlier message is cleared before returning.
        if (player == null) {
            errorMessageState.value = null
            return
        }
        while (true) {
            val audioPlayer = player.player
            // Refreshed before playbackState is read on each tick (getPlayerError checks the player's thread and
            // reads its playback info's error).
            val error = audioPlayer.playerError
            // A null error clears the message. For example, ERROR_CODE_IO_NETWORK_FAILED shows as
            // "io network failed".
            errorMessageState.value = if (error == null) null
            else "Couldn't play the narration (${
                error.errorCodeName.removePrefix("ERROR_CODE_").lowercase(Locale.ROOT).replace('_', ' ')
            }). Tap play to retry."
            delay(500)
        }
    }
}
