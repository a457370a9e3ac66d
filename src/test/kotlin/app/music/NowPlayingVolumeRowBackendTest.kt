package app.music

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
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
 * The now-playing page's volume row (NowPlayingContent's slider, its handlers HomeRetryCoroutine and
 * StateCollectCoroutine over DialGestureLambda and RadarTapHandler): a tap near the row's start turns the player's
 * volume almost off, a drag past its end turns it full up, and the level line under the row follows.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class NowPlayingVolumeRowBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", stubs.server.StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @After
    fun resetPlayer() {
        MusicPlayer.currentSong.value = null
        MusicPlayer.playing.value = false
        MusicPlayer.volume.floatValue = 1f
        // The player the row's level was handed to (made on this test's looper) is let go.
        val made = MusicPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }
        (made.get(null) as? androidx.media3.exoplayer.ExoPlayer)?.release()
        made.set(null, null)
    }

    @Test
    fun theVolumeRowSetsTheLevelUnderTheFinger() {
        val (song, _) = uploadedSongAndAccent(context)
        MusicPlayer.currentSong.value = song
        MusicPlayer.volume.floatValue = 1f

        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { musicScreen() }
        val bar = hasText(song.title) and hasText(song.artist) and hasClickAction()
        compose.advanceUntil("the room did not show the playing song's bar") { compose.onAllNodes(bar).fetchSemanticsNodes().isNotEmpty() }
        val bars = compose.onAllNodes(bar).fetchSemanticsNodes()
        compose.onAllNodes(bar)[bars.indices.maxBy { bars[it].boundsInRoot.bottom }].performClick()
        compose.advanceUntil("the now-playing page did not open at full volume") {
            compose.onAllNodesWithText("the cat spins", substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        // The level line sits 4 dp under the volume row (26 dp high, starting at the line's left); the row's slider
        // starts after the 20 dp volume-down icon and an 8 dp gap.
        val dp = activity.resources.displayMetrics.density
        val line = compose.onAllNodesWithText("the cat spins", substring = true)[0]
        val lineLeft = line.fetchSemanticsNode().boundsInRoot.left
        val rowY = -15 * dp
        val start = Offset(30 * dp, rowY)
        line.performTouchInput { click(start) }
        compose.advanceUntil("a tap at the row's start did not turn the volume down") { MusicPlayer.volume.floatValue < 0.1f }
        compose.advanceUntil("the level line did not follow the tap") {
            compose.onAllNodesWithText("the cat is asleep", substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        val pastEnd = Offset(activity.window.decorView.width - lineLeft - 1, rowY)
        compose.onAllNodesWithText("the cat is asleep", substring = true)[0].performTouchInput { swipe(start, pastEnd, 300) }
        compose.advanceUntil("a drag past the row's end did not turn the volume full up") { MusicPlayer.volume.floatValue == 1f }
    }
}
