package global.tar.greatsage.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.music.Song
import app.overlay.MusicPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Playing a song (MusicPlayer.play) starts the music playback service: a media session over the music player in
 * the foreground with the player's notification, kept while the song plays after the task goes.
 */
@RunWith(RobolectricTestRunner::class)
class MusicPlaybackServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun playingASongRunsTheSessionServiceInTheForeground() {
        val song = Song("s1", "Harbour Lights", "Ada", 200, null, null, "https://music-api.example/audio/s1.mp3", 48)
        MusicPlayer.play(context, listOf(song), 0)
        val intent = shadowOf(context).nextStartedService
        assertEquals(MusicPlaybackService::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildService(MusicPlaybackService::class.java, intent).create()
        val service = controller.get()
        try {
            assertEquals(23152, shadowOf(service).lastForegroundNotificationId)
            assertNotNull(shadowOf(service).lastForegroundNotification)
            assertSame(MusicPlayer.getPlayer(context), service.session!!.getSession())
            assertNotNull(MusicPlayer.session)
            // The song is still playing (asked again, as the stand-in's address may have failed it by now): closing the
            // app's task leaves the service running.
            MusicPlayer.getPlayer(context).play()
            service.onTaskRemoved(null)
            assertFalse(shadowOf(service).isStoppedBySelf)
        } finally {
            MusicPlayer.pause(context)
            controller.destroy()
        }
        assertNull(MusicPlayer.session)
    }
}
