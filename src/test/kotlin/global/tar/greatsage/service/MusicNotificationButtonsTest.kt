package global.tar.greatsage.service

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.music.Song
import app.overlay.MusicPlayer
import global.tar.greatsage.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The music notification's buttons (MusicPlaybackService.buildNotification; its first notification has no action
 * factory, so each button is a MEDIA_BUTTON broadcast to Media3's MediaButtonReceiver): a tap on Play/Pause reaches the
 * receiver, which hands the key to the playback service (the one service that takes MEDIA_BUTTON), whose session
 * pauses the song. Media3's receiver passes on only play keys.
 */
@RunWith(RobolectricTestRunner::class)
class MusicNotificationButtonsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theNotificationsPlayButtonPausesTheSong() {
        val song = Song("s1", "Harbour Lights", "Ada", 200, null, null, "https://music-api.example/audio/s1.mp3", 48)
        MusicPlayer.play(context, listOf(song), 0)
        val controller = Robolectric.buildService(MusicPlaybackService::class.java, shadowOf(context).nextStartedService).create()
        try {
            val face = shadowOf(controller.get()).lastForegroundNotification.contentView.apply(context, FrameLayout(context))
            shadowOf(context).clearStartedServices()
            face.findViewById<android.view.View>(R.id.media_play_big).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val key = shadowOf(context).nextStartedService
            assertEquals(MusicPlaybackService::class.java.name, key?.component?.className)
            assertEquals(Intent.ACTION_MEDIA_BUTTON, key.action)
            @Suppress("DEPRECATION")
            assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, key.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)!!.keyCode)
            // The service's session takes the key: the song (asked again, as the stand-in's address may have failed it by
            // now) pauses.
            MusicPlayer.getPlayer(context).play()
            assertTrue(MusicPlayer.getPlayer(context).playWhenReady)
            controller.withIntent(key).startCommand(0, 2)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertFalse(MusicPlayer.getPlayer(context).playWhenReady)
        } finally {
            MusicPlayer.pause(context)
            controller.destroy()
        }
    }
}
