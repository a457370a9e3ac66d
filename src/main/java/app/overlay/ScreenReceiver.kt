// SageAccessibilityService's screen receiver.
package app.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.provider.Settings
import app.work.constraints.DispatchRunnable
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.service.SageAccessibilityService

/**
 * The accessibility service's screen on/off receiver (registered in onServiceConnected for
 * ACTION_SCREEN_OFF and ACTION_SCREEN_ON). Screen off ends any overlay session and hides the
 * floating bubble; screen on brings the bubble back under the same conditions the service shows it
 * with when it connects: the "Sage overlay" setting is on and overlays may be drawn. While the
 * screen is off and "Volume Up → Sage" is on, a media session with remote playback takes the volume
 * keys, which the service no longer gets: [ScreenOffVolumeProvider] (six quick volume-up presses
 * open LockSageActivity; presses that make no gesture go back to the music stream through
 * DispatchRunnable kind 19, 300 ms after the last one).
 */
class ScreenReceiver(private val service: SageAccessibilityService) : BroadcastReceiver() {
    private var volumeSession: MediaSession? = null

    /** The volume keys' provider while the screen-off session is up; null otherwise. */
    @JvmField var volumeProvider: ScreenOffVolumeProvider? = null

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> {
                SageOverlayManager.getManager(service).dismiss()
                // dismiss() posts the bubble's show: the hide is posted after it.
                val bubble = FloatingBubble.getInstance(service)
                bubble.handler.post { bubble.hide() }
                startVolumeSession()
            }
            Intent.ACTION_SCREEN_ON -> {
                release()
                val bubble = FloatingBubble.getInstance(service)
                if (SettingsRepository.getInstance(service).settings.value.wakeWordEnabled &&
                    Settings.canDrawOverlays(service) && !bubble.isShowing
                ) {
                    bubble.show()
                }
            }
        }
    }

    private fun startVolumeSession() {
        if (volumeSession != null) return
        if (!SettingsRepository.getInstance(service).settings.value.volumeUpSage) return
        val audio = service.getSystemService(AudioManager::class.java)
        val provider = ScreenOffVolumeProvider(audio, DispatchRunnable(audio, 19), service)
        val session = MediaSession(service, "ScreenOffVolume")
        session.setPlaybackToRemote(provider)
        // A playing remote session is the one the volume keys go to.
        session.setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        session.isActive = true
        volumeSession = session
        volumeProvider = provider
    }

    /** Ends the screen-off volume session (screen on, or the service going). */
    fun release() {
        volumeSession?.let { runCatching { it.release() } }
        volumeSession = null
        volumeProvider = null
    }
}
