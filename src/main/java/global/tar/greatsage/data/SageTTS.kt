/*
 * Speaks text by fetching audio from a remote TTS endpoint and playing it with MediaPlayer,
 * queuing Japanese texts that arrive while something plays. speak runs the HTTP call on an IO
 * coroutine, then hands the bytes to playAudio or ends the item through notifyDone. Both post to
 * the main looper and compare the generation captured at request time. Each item ends with
 * cleanup, the caller's onDone, then next(), which speaks the head of the queue. stop clears the
 * queue and bumps the generation so results already in flight are dropped.
 */
package global.tar.greatsage.data

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import app.voice.VoiceAudioSession
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class SageTTS(private val context: Context) {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope for later ones; IO suits
     * the blocking execute() call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    /**
     * Set inside playAudio's main-looper block and set back to null only by releasePlayer.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var tempFile: File? = null

    private var baseUrl = "https://api.voice.example"
    private var authToken = ""
    /**
     * Read on every request, so a token the provider refreshes is picked up without calling
     * setAuthToken again.
     */
    private var tokenProvider: (() -> String?)? = null

    // Texts queued while something is already playing; spoken one after another.
    private val waiting = ArrayDeque<String>()

    // stop() moves this on, so a request started before it neither plays nor ends a later item.
    @Volatile private var generation = 0

    fun setBaseUrl(url: String) { baseUrl = url }

    fun setAuthToken(token: String) { authToken = token }

    fun setTokenProvider(provider: () -> String?) { tokenProvider = provider }


    /**
     * Only this path queues: while isPlaying is true the text waits until next() runs after the
     * current item ends.
     */
    fun speakJapanese(text: String) {
        if (_isPlaying.value) {
            synchronized(waiting) { waiting.addLast(text) }
            return
        }
        speak(text, lang = "ja")
    }

    fun announceAchievement(name: String) {
        speakJapanese("告。実績、${name}を解除、条件を満たしました。")
    }

    fun announceQuestComplete(
        questTitleJa: String,
        experience: Int,
        rankUp: Boolean,
        achievementsJa: List<String> = emptyList(),
    ) {
        // With a blank title, experience 0, rankUp false and no achievements, only the opening,
        // the plain completion sentence and the closing phrase are spoken.
        speakJapanese(buildString {
            append("告。")
            if (questTitleJa.isNotBlank()) append("「$questTitleJa」、クエストを完了しました。")
            else append("クエストを完了しました。")
            if (experience != 0) append("${experience}の経験値を獲得。")
            if (rankUp) append("ランクアップ。")
            // Blank names are dropped so the joined list never has an empty item between
            // separators.
            val kept = achievementsJa.filter { it.isNotBlank() }
            if (kept.isNotEmpty()) {
                append("実績、${kept.joinToString("、")}を解除。")
            }
            append("解析完了。")
        })
    }

    fun announceSkillAcquired(skillName: String, detail: String? = null) {
        speakJapanese(
            buildString {
                append("告。新たなスキル、")
                append(skillName)
                append("を獲得しました")
                if (!detail.isNullOrBlank()) append("、$detail")
                append("。解析完了。")
            }
        )
    }

    /**
     * Only a null title picks the short sentence; an empty title still takes the long form.
     */
    fun announceLevelUp(level: Int, title: String? = null) {
        speakJapanese(
            if (title != null)
                "告。進化を確認、レベル${level}に到達しました。新たな称号、${title}。さらなる成長が見込まれます。"
            else
                "告。進化を確認、レベル${level}に到達しました。"
        )
    }

    /**
     * This does not check isPlaying; it always starts a request. onDone runs on the main looper
     * when the item ends, fails or returns no audio, unless stop ran in between.
     */
    fun speak(
        text: String,
        lang: String? = null,
        speed: Float? = null,
        onDone: (() -> Unit)? = null,
    ) {
        _isPlaying.value = true
        // Captured before the coroutine starts, so a stop() during the request makes this value
        // stale.
        val gen = generation

        scope.launch {
            try {
                // The provider's value wins; authToken is used when there is no provider or it
                // returns null.
                val tok = tokenProvider?.invoke() ?: authToken
                // The text goes into the query string, so it is URL-encoded.
                val encoded = URLEncoder.encode(text, "UTF-8")
                // For lang "ja" and speed 1.2f, the URL ends in text=<encoded>&lang=ja&speed=1.2.
                val langPart = if (lang != null) "&lang=$lang" else ""
                val speedPart = if (speed != null) "&speed=$speed" else ""
                val url = "$baseUrl/voice/tts?text=$encoded$langPart$speedPart"

                val response = OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .build()
                    .newCall(
                        Request.Builder()
                            .url(url)
                            .header("Authorization", "Bearer $tok")
                            .get()
                            .build()
                    )
                    .execute()

                // A failed status and an empty body both end the item through notifyDone, so
                // isPlaying is reset and the queue still moves on.
                if (response.isSuccessful) {
                    val audioBytes = response.body?.bytes()
                    if (audioBytes != null && audioBytes.isNotEmpty()) {
                        playAudio(audioBytes, onDone, gen)
                    } else {
                        notifyDone(onDone, gen)
                    }
                } else {
                    response.close()
                    notifyDone(onDone, gen)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Network and I/O errors take the same ending path as a failed response.
                notifyDone(onDone, gen)
            }
        }
    }

    fun shutdown() {
        stop()
    }

    /**
     * Afterwards any pending playAudio or notifyDone post sees a different generation and returns
     * without playing, calling onDone or advancing the queue.
     */
    fun stop() {
        synchronized(waiting) { waiting.clear() }
        generation++
        cleanup()
    }


    private fun playAudio(audioData: ByteArray, onDone: (() -> Unit)?, gen: Int) {
        Handler(Looper.getMainLooper()).post {
            // A result from before the last stop() is discarded here.
            if (gen != generation) return@post
            // Frees any earlier player and temp file before new ones are made.
            releasePlayer()

            try {
                val temp = File.createTempFile("tts_", ".mp3", context.cacheDir)
                tempFile = temp
                temp.writeBytes(audioData)

                _isPlaying.value = true

                // Use the voice attributes while a voice session is running.
                val attrs = if (VoiceAudioSession.activeCount > 0) {
                    VoiceAudioSession.voiceAttributes
                } else {
                    VoiceAudioSession.mediaAttributes
                }

                val player = MediaPlayer()
                mediaPlayer = player
                player.setAudioAttributes(attrs)
                player.setDataSource(tempFile?.absolutePath)

                // Order matters: cleanup clears isPlaying before next() calls speak, which sets it
                // true again for the queued item.
                player.setOnCompletionListener { _ ->
                    cleanup()
                    onDone?.invoke()
                    next()
                }
                player.setOnErrorListener { _, _, _ ->
                    cleanup()
                    onDone?.invoke()
                    next()
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // the completion listener and repeat these steps.
                    true
                }

                // prepare() is synchronous here; a bad file throws into the catch below, which
                // ends the item the same way.
                player.prepare()
                player.start()
            } catch (e: Exception) {
                e.printStackTrace()
                cleanup()
                onDone?.invoke()
                next()
            }
        }
    }

    /**
     * Errors are swallowed so both fields are always set to null afterwards.
     */
    private fun releasePlayer() {
        try {
            mediaPlayer?.release()
        } catch (_: Exception) {}

        mediaPlayer = null

        try {
            tempFile?.delete()
        } catch (_: Exception) {}

        tempFile = null
    }

    private fun cleanup() {
        releasePlayer()
        _isPlaying.value = false
    }

    /**
     * The head is taken under the lock; an empty queue returns without speaking. Queued texts are
     * always spoken with lang "ja".
     */
    private fun next() {
        val nextText = synchronized(waiting) {
            if (waiting.isEmpty()) null else waiting.removeFirst()
        } ?: return
        speak(nextText, lang = "ja")
    }

    /**
     * Posting keeps these steps on the main looper, the same thread as playAudio's listeners.
     */
    private fun notifyDone(onDone: (() -> Unit)?, gen: Int) {
        Handler(Looper.getMainLooper()).post {
            if (gen != generation) return@post
            cleanup()
            onDone?.invoke()
            next()
        }
    }

    companion object {
        /** A played item's end as the compiled completion listener hands it on (PlaybackCompletionListener's default kind): the same steps as playAudio's own listener. */
        @JvmStatic
        fun onPlaybackFinished(tts: SageTTS, onDone: (() -> Unit)?, player: MediaPlayer) {
            tts.cleanup()
            onDone?.invoke()
            tts.next()
        }
    }
}
