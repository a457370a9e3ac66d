package app.music

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.MusicStore
import java.io.File
import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The playlists shelf's New playlist sheet: a name and a ticked song, Create runs the save (LoadMusicStoreJob,
 * SavePlaylistTask, MusicStore.savePlaylist): the stand-in keeps the playlist with the song's id, and the shelf shows
 * it.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MusicNewPlaylistBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun advanceUntil(what: String, condition: () -> Boolean) =
        compose.advanceUntil(what, idleLooper = false, condition = condition)

    @Test
    fun createMakesThePlaylistWithTheTickedSong() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val file = File(context.cacheDir, "lantern song.mp3").apply { writeBytes(Random(System.nanoTime()).nextBytes(4000)) }
        val song = (MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started).job.song!!
        val name = "Lanterns " + UUID.randomUUID().toString().take(6)

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { musicScreen() }
        advanceUntil("the room shows") { compose.onAllNodesWithContentDescription("Playlists").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Playlists").performClick()
        advanceUntil("the shelf shows") { compose.onAllNodesWithContentDescription("New playlist").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("New playlist").performClick()
        val songRow = hasText(song.title + " \u00b7 ", substring = true)
        advanceUntil("the sheet lists the song") { compose.onAllNodes(songRow).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(name)
        compose.onNode(songRow).performClick()
        compose.onNode(hasText("Create")).performClick()

        val kept = {
            Store.list("/music/playlists").any { p ->
                p.str("name") == name && (p["songIds"] as? JsonArray)?.map { (it as JsonPrimitive).content } == listOf(song.id)
            }
        }
        advanceUntil("the stand-in keeps the playlist with the song") { kept() }
        advanceUntil("the shelf shows the playlist") { compose.onAllNodes(hasText(name)).fetchSemanticsNodes().isNotEmpty() }
    }
}
