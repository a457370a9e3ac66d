package app.music

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.overlay.SongDownloadState
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.MusicStore
import java.io.File
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * A playlist's page marks the songs already kept on the phone (ExportTrackListTask, run when the page shows the
 * playlist), and a kept song's mark offers to take it off the phone (PermissionAction, ComposeBlocks kind 10 and
 * DismissAction), against the stand-in at https://music-api.example.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PlaylistPageLocalSongsBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var kept: File? = null

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @After
    fun forget() {
        kept?.delete()
        SongDownloadState.localSongIds.clear()
    }

    private fun advanceUntil(condition: () -> Boolean) =
        compose.advanceUntil("the playlist page did not get there", idleLooper = false, condition = condition)

    /**
     * A song kept on the phone, in a playlist named [name] whose page is open. Each test names its own playlist and
     * song, so that what one leaves in the stand-in's store is not what another looks for.
     */
    private fun openPageOfAKeptSong(name: String, fileName: String): Song {
        val file = File(context.cacheDir, fileName).apply { writeBytes(Random(System.nanoTime()).nextBytes(4000)) }
        val song = (MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started).job.song!!
        MusicStore.savePlaylist(context, null, name, listOf(song.id))
        kept = File(MusicStore.dir(context), song.id + ".mp3").apply { writeBytes(file.readBytes()) }

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { musicScreen() }
        advanceUntil { compose.onAllNodesWithContentDescription("Playlists").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Playlists").performClick()
        advanceUntil { compose.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(name).performClick()
        advanceUntil { compose.onAllNodesWithContentDescription("Pick songs to save").fetchSemanticsNodes().isNotEmpty() }
        return song
    }

    @Test
    fun aKeptSongsMarkOffersToTakeItOffThePhone() {
        val song = openPageOfAKeptSong("Tidewater Kept", "quiet tide.mp3")
        // The song's mark (the page's save pill says "On this phone" in words).
        val mark = hasContentDescription("On this phone") and !hasText("On this phone")
        advanceUntil { compose.onAllNodes(mark).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(mark).performClick()
        advanceUntil { compose.onAllNodesWithText("Remove").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Take it off this phone?", substring = true).assertIsDisplayed()
        compose.onNodeWithText("Remove").performSemanticsAction(SemanticsActions.OnClick)
        advanceUntil { compose.onAllNodesWithText("Remove").fetchSemanticsNodes().isEmpty() }

        assertFalse(kept!!.exists())
        assertEquals(false, SongDownloadState.localSongIds[song.id])
        compose.onNode(hasContentDescription("Download") and !hasText("Download")).assertIsDisplayed()
    }

    @Test
    fun aSongKeptOnThePhoneIsMarkedWhilePicking() {
        val song = openPageOfAKeptSong("Lantern Morning", "first lantern.mp3")
        compose.onNodeWithContentDescription("Pick songs to save").performClick()
        advanceUntil { compose.onAllNodesWithContentDescription("Already on this phone").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText(song.title).assertIsDisplayed()
        compose.onNodeWithContentDescription("Already on this phone").assertIsDisplayed()
    }
}
