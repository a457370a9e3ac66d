/*
 * Collects the recorder's audioLevel flow through an AudioLevelCollector, so each level reaches
 * the manager's amplitude. The run call suspends for as long as that collection lasts.
 */
package global.tar.greatsage.service

import global.tar.greatsage.audio.VoiceRecorder
import app.overlay.SageOverlayManager

private class AudioLevelForwarder(
    private val recorder: VoiceRecorder,
    private val manager: SageOverlayManager,
) {
    suspend fun run() {
        recorder.audioLevel.collect(
            AudioLevelCollector(manager)
        )
    }
}
