package app.music

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.auth.AuthStore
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

/** The playlist page's save pill runs the first commit's save tap (ShadedPaletteSource kind 8), against the stand-in at https://music-api.example. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlaylistSaveBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    }

    private fun advanceUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
        assertTrue("the music screen did not get there", condition())
    }

    @Test
    fun theSavePillQueuesThePlaylistsSave() {
        val file = File(context.cacheDir, "dawn.mp3").apply { writeBytes(Random(System.nanoTime()).nextBytes(4000)) }
        val song = (MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started).job.song!!
        val playlist = MusicStore.savePlaylist(context, null, "Dawn Walk", listOf(song.id))

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { musicScreen() }
        advanceUntil { compose.onAllNodesWithContentDescription("Playlists").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Playlists").performClick()
        advanceUntil { compose.onAllNodesWithText("Dawn Walk").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dawn Walk").performClick()
        advanceUntil { compose.onAllNodesWithText("Download").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Download").performClick()
        compose.mainClock.advanceTimeBy(100)

        val queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("music-save-" + playlist.id).get()
        assertTrue("the playlist's save was not queued", queued.isNotEmpty())
    }
}
