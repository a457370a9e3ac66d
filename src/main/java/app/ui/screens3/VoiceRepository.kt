package app.ui.screens3

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import java.io.File

/*
 * The voice picker's server side and its handlers. Lost from the first commit; written from their
 * callers (VoicePicker, LoadStateFetcher, SageApi.sendRequest) and the coroutine bodies they run,
 * which stand beside them in this package: VoiceLoader (GET /voice/voices: the voices and the current
 * choice), VoiceUploadTask (POST /voice/voices: a new choice, which sendSpeechSettings sends through
 * SageApi.sendRequest) and VoicePreviewLoader (GET /voice/preview into the cache).
 */

/** SageApi.sendRequest's block: the POST of [payload] (VoiceUploadTask), as a launched block. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun SendRequestBlock(context: Context, payload: JsonObject): suspend CoroutineScope.() -> Any? =
    VoiceUploadTask(context, payload, null) as suspend CoroutineScope.() -> Any?

object VoiceRepository {
    /** The voice rows and the current choice (english, japanese, speed); null when the load failed. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadVoices(context: Context): Pair<List<VoiceRow>, tuples.Triple<String, String, Float>>? =
        withContext(Dispatchers.IO, VoiceLoader(context, null) as suspend CoroutineScope.() -> Any?)
            as Pair<List<VoiceRow>, tuples.Triple<String, String, Float>>?

    /** The cached preview clip of [voice] in [lang] at [speed], fetched first when needed; null on failure. */
    @Suppress("UNCHECKED_CAST")
    suspend fun previewFile(context: Context, voice: String, lang: String, speed: Float): File? =
        withContext(Dispatchers.IO, VoicePreviewLoader(context, voice, lang, speed, null) as suspend CoroutineScope.() -> Any?) as File?
}

/** A pace button: sets the speed and sends it with the chosen voices (sendSpeechSettings). */
class SpeedPresetClick(
    private val value: Float,
    private val speed: MutableFloatState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val chosenEn: MutableState<String>,
    private val chosenJa: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        speed.floatValue = value
        scope.launch { sendSpeechSettings(context, chosenEn, chosenJa, speed) }
    }
}

/**
 * A pick in one of the two voice lists: [own] is that list's choice, [other] the other list's;
 * [kind] 0 is the English list, 1 the Japanese one. The pick is sent with the other choice and the
 * speed (sendSpeechSettings).
 */
class VoiceChoiceHandler(
    private val own: MutableState<String>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val other: MutableState<String>,
    private val speed: MutableFloatState,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(key: String) {
        own.value = key
        val english = if (kind == 0) own else other
        val japanese = if (kind == 0) other else own
        scope.launch { sendSpeechSettings(context, english, japanese, speed) }
    }
}

/**
 * Plays the preview clip [key] ("voice:lang"): fetches it, and unless another preview was tapped
 * meanwhile, starts it and marks it as playing; the mark clears when the clip ends.
 */
class PlayVoiceClip(
    private val context: Context,
    private val voice: String,
    private val lang: String,
    private val speed: MutableFloatState,
    private val loadingPreview: MutableState<String?>,
    private val preview: MutableState<MediaPlayer?>,
    private val key: String,
    private val previewKey: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = VoiceRepository.previewFile(context, voice, lang, speed.floatValue)
        // A later tap has taken over the loading mark: this clip is no longer wanted.
        if (loadingPreview.value != key) return
        loadingPreview.value = null
        if (file == null) return
        val player = MediaPlayer()
        player.setDataSource(file.path)
        player.setOnCompletionListener {
            if (previewKey.value == key) previewKey.value = null
            it.release()
            if (preview.value === it) preview.value = null
        }
        player.prepare()
        player.start()
        preview.value = player
        previewKey.value = key
    }
}
