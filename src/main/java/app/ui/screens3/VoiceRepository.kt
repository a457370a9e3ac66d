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
 * The voice picker's server side and its handlers. Used by VoicePicker, LoadStateFetcher,
 * SageApi.sendRequest and the coroutine bodies they run, which stand beside them in this package:
 * VoiceLoader (GET /voice/voices: the voices and the current choice), VoiceUploadTask (POST
 * /voice/voices: a new choice, which sendSpeechSettings sends through SageApi.sendRequest) and
 * VoicePreviewLoader (GET /voice/preview into the cache).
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

/**
 * Plays the preview clip [key] ("voice:lang"): [playVoiceClip] fetches it, clears the loading mark,
 * starts it and marks it as playing; the mark clears when the clip ends. (The picker's pace buttons and
 * voice lists are LaunchFloatAnimation and SearchFieldHandler.)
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
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // playVoiceClip only clears the loading mark (sets it to null), so it takes the key's holder as its own.
        playVoiceClip(context, voice, lang, speed, loadingPreview as MutableState<File?>, preview, key, previewKey)
    }
}
