/*
 * Fetches a preview file on the IO dispatcher, then plays it with a new MediaPlayer and publishes
 * that player and the sample label to state. On completion the player stops and releases itself.
 */
package app.ui.screens3

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playVoiceClip(
    context: Context,
    speakerName: String,
    text: String,
    previewSpeed: MutableFloatState,
    previewFile: MutableState<File?>,
    previewPlayer: MutableState<MediaPlayer?>,
    sampleText: String,
    previewingSample: MutableState<String?>
) {
    val speed = previewSpeed.floatValue
    val file = withContext(Dispatchers.IO) {
        VoiceRepository.previewFile(context, speakerName, text, speed)
    }
    // This runs before the null check, so previewFile ends up null whether or not a file came
    // back.
    previewFile.value = null
    if (file == null) return
    // Held outside runCatching so that a player failing in setDataSource, prepare or start is
    // still released.
    var created: MediaPlayer? = null
    runCatching {
        val player = MediaPlayer().apply {
            created = this
            setDataSource(file.absolutePath)
            setOnCompletionListener {
                previewingSample.value = null
                stop()
                release()
                // The identity check keeps a newer player, stored in the meantime, from being
                // cleared.
                if (previewPlayer.value === this) previewPlayer.value = null
            }
            prepare()
            start()
        }
        previewPlayer.value = player
        previewingSample.value = sampleText
    }.onFailure { created?.release() }
}
