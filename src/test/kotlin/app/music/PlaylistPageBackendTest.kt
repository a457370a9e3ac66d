package app.music

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.MusicStore
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The music screen's playlist shelf opens a playlist on the page (PlaylistPageContent), against the stand-in at https://music-api.example. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlaylistPageBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    /** Drives the clock by hand (the room may animate without end) until [condition] holds, the loads running meanwhile. */
    private fun advanceUntil(condition: () -> Boolean) =
        compose.advanceUntil("the music screen did not get there", idleLooper = false, condition = condition)

    @Test
    fun openingAPlaylistOnTheShelfShowsItsPageWithItsSongs() {
        val file = File(context.cacheDir, "night.mp3").apply { writeBytes(Random(System.nanoTime()).nextBytes(4000)) }
        val song = (MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started).job.song!!
        MusicStore.savePlaylist(context, null, "Night Run", listOf(song.id))

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { musicScreen() }
        advanceUntil { compose.onAllNodesWithContentDescription("Playlists").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Playlists").performClick()
        advanceUntil { compose.onAllNodesWithText("Night Run").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Night Run").performClick()
        advanceUntil { compose.onAllNodesWithContentDescription("Pick songs to save").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Night Run").assertIsDisplayed()
        compose.onNodeWithText("1 songs \u00b7 ", substring = true).assertIsDisplayed()
        compose.onNodeWithText(song.title).assertIsDisplayed()
        compose.onNodeWithText("Download").assertIsDisplayed()
    }
}
