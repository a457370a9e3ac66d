package app.music

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.overlay.MusicPlayer
import global.tar.greatsage.advanceUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The music room's now-playing bar plays and pauses through MusicActionInvoker (kind 0,
 * MusicPlayer.togglePlayPause): Play starts the queued song, then the button reads Pause, which pauses it.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MusicBarPlayPauseBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", stubs.server.StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @After
    fun resetPlayer() {
        MusicPlayer.pause(context)
        MusicPlayer.currentSong.value = null
        MusicPlayer.songs.value = emptyList()
        MusicPlayer.playing.value = false
        // The player this test made (on this test's looper) is let go, so a later test makes its own.
        val made = MusicPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }
        (made.get(null) as? androidx.media3.exoplayer.ExoPlayer)?.release()
        made.set(null, null)
    }

    @Test
    fun theBarsPlayButtonPlaysAndPausesTheSong() {
        // A song the stand-in keeps, so the room's library holds it and its bar shows it.
        val (song, _) = uploadedSongAndAccent(context)
        MusicPlayer.songs.value = listOf(song)
        MusicPlayer.currentSong.value = song
        MusicPlayer.pause(context)

        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { musicScreen() }
        compose.advanceUntil("the room's bar did not show a Play button") {
            compose.onAllNodes(hasContentDescription("Play")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodes(hasContentDescription("Play"))[0].performClick()
        compose.advanceUntil("Play did not start the song") { MusicPlayer.playing.value && MusicPlayer.currentSong.value?.id == song.id }
        compose.advanceUntil("the bar did not turn to Pause") {
            compose.onAllNodes(hasContentDescription("Pause")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodes(hasContentDescription("Pause"))[0].performClick()
        compose.advanceUntil("Pause did not pause the song") { !MusicPlayer.playing.value }
    }
}
