/*
 * Builds a coroutine block that speaks the text in English after a half-second delay.
 */
package app.ring

import global.tar.greatsage.data.SageTTS
import global.tar.greatsage.ui.screens.ring.RingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun RingSpeakTask(tts: SageTTS, text: String, activity: RingActivity): suspend CoroutineScope.() -> Unit = {
    delay(500)
    tts.speak(text, "en") {
        // Requests transient audio focus on the alarm stream, with no focus-change listener.
        activity.getSystemService(android.media.AudioManager::class.java)
            .requestAudioFocus(null, android.media.AudioManager.STREAM_ALARM,
                android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }
}
