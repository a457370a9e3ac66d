package app.music

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
 * The music room draws over the record player (app.dialog.WatchFace), which PlaylistStateUpdater sets from the
 * playing song (one the stand-in keeps): the record's spindle is the accent taken from the song's art
 * (ThemeIcons).
 */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MusicRoomSceneBackendTest {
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
    fun theRoomDrawsTheRecordPlayerInThePlayingSongsAccent() {
        val (song, accent) = uploadedSongAndAccent(context)
        MusicPlayer.currentSong.value = song

        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { musicScreen() }
        compose.advanceUntil("the room did not show the playing song's bar") {
            compose.onAllNodes(hasText(song.title) and hasText(song.artist) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        }
        val want = accent or 0xFF000000.toInt()
        compose.advanceUntil("the room's scene did not draw the record in the song's accent") {
            drawsColor(activity.window.decorView, "music-room", want)
        }
    }
}
