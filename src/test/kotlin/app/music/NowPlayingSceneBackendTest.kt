package app.music

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The music room's now-playing bar (the playing song is one the stand-in keeps) opens the now-playing page, which draws over the record player
 * (app.dialog.WatchFace) that WaveformLoader sets from the song: the record's spindle is the accent taken from the song's art (ThemeIcons).
 */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class NowPlayingSceneBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @After
    fun resetPlayer() {
        MusicPlayer.currentSong.value = null
        MusicPlayer.playing.value = false
    }

    @Test
    fun theNowPlayingPageDrawsTheRecordPlayerInTheSongsAccent() {
        val (song, accent) = uploadedSongAndAccent(context)
        // The song the player holds (MusicPlayer.play sets it; the player itself does not run here).
        MusicPlayer.currentSong.value = song

        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { musicScreen() }
        // The room's now-playing bar (LensBar): the playing song's title over its artist, at the bottom of the room.
        val bar = hasText(song.title) and hasText(song.artist) and hasClickAction()
        compose.advanceUntil("the room did not show the playing song's bar") { compose.onAllNodes(bar).fetchSemanticsNodes().isNotEmpty() }
        val bars = compose.onAllNodes(bar).fetchSemanticsNodes()
        compose.onAllNodes(bar)[bars.indices.maxBy { bars[it].boundsInRoot.bottom }].performClick()
        compose.advanceUntil("the now-playing page did not open") {
            compose.onAllNodesWithText("NOW PLAYING").fetchSemanticsNodes().isNotEmpty()
        }
        val want = accent or 0xFF000000.toInt()
        compose.advanceUntil("the page's scene did not draw the record in the song's accent") {
            drawsColor(activity.window.decorView, "now-playing", want)
        }
    }
}
