/*
 * Fetches an audio file, then plays it at once with a MediaPlayer that is published through
 * playerState. On completion it clears the playing flag and pins progress at 1.
 */
package app.meetings

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

private suspend fun AudioPlaybackCoroutine(
    context: Context,
    filePath: String,
    isLoadingState: MutableState<Boolean>,
    isPlayingState: MutableState<Boolean>,
    progressState: MutableFloatState,
    playerState: MutableState<MediaPlayer?>,
) {
    // The file is fetched on the IO dispatcher
    val file = MeetingApi.fetchAudioFile(context, filePath)
    // Loading is cleared before the null check, so it also ends when no file comes back.
    isLoadingState.value = false
    if (file == null) {
        // With no file, playing stays unchanged and no player is stored.
        return
    }
    val player = MediaPlayer().apply {
        setDataSource(file.absolutePath)
        prepare()
        start()
        setOnCompletionListener {
            isPlayingState.value = false
            progressState.floatValue = 1f
        }
    }
    // The player is stored only after prepare and start have returned.
    playerState.value = player
    isPlayingState.value = true
}
