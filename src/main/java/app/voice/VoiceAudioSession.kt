package app.voice

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * The shared audio session of spoken conversation. Screens and overlays that talk with the user
 * open it on entry ([start]) and close it on exit ([stop]); while at least one has it open the
 * device is in communication mode with transient audio focus, and spoken replies play with
 * [voiceAttributes] instead of [mediaAttributes]. [release] closes it whatever the count.
 */
object VoiceAudioSession {

    /** Attributes for speech played while a voice session is open. */
    @JvmField
    val voiceAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        .build()

    /** Attributes for speech played outside a voice session. */
    @JvmField
    val mediaAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA)
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        .build()

    /** How many holders have the session open. */
    @JvmStatic
    var activeCount: Int = 0
        private set

    private var previousMode = AudioManager.MODE_NORMAL
    private var focusRequest: AudioFocusRequest? = null

    /** Opens the session for one more holder; the first one switches the audio over. */
    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        activeCount++
        if (activeCount > 1) return
        val audio = context.applicationContext.getSystemService(AudioManager::class.java) ?: return
        previousMode = audio.mode
        audio.mode = AudioManager.MODE_IN_COMMUNICATION
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(voiceAttributes)
            .build()
        focusRequest = request
        audio.requestAudioFocus(request)
    }

    /** Closes the session for one holder; the last one puts the audio back. */
    @JvmStatic
    @Synchronized
    fun stop(context: Context) {
        if (activeCount == 0) return
        activeCount--
        if (activeCount == 0) restore(context)
    }

    /** Closes the session for every holder at once. */
    @JvmStatic
    @Synchronized
    fun release(context: Context) {
        if (activeCount == 0) return
        activeCount = 0
        restore(context)
    }

    private fun restore(context: Context) {
        val audio = context.applicationContext.getSystemService(AudioManager::class.java) ?: return
        audio.mode = previousMode
        focusRequest?.let { audio.abandonAudioFocusRequest(it) }
        focusRequest = null
    }
}
