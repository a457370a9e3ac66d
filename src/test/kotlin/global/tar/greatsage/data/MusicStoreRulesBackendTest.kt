package global.tar.greatsage.data

import android.content.Context
import app.auth.AuthStore
import app.music.Song
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.Store
import stubs.server.StubServer
import java.io.File

/** MusicStore's rules under the players and the save workers: what counts as kept offline, what a save skips, and the server's refusals. */
@RunWith(RobolectricTestRunner::class)
class MusicStoreRulesBackendTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    private fun song(id: String, audio: String?) = Song(180, id, "Song $id", "Artist", null, "file", audio, null, false)

    @Test
    fun aPlaylistListsTheSongsItKnowsAndCountsOnlyFinishedCopies() {
        val dir = MusicStore.dir(context)
        File(dir, "a.m4a").writeBytes(ByteArray(8))
        File(dir, "b.m4a.part").writeBytes(ByteArray(8))
        File(dir, "c.mp3").writeBytes(ByteArray(8))
        val songs = listOf(song("a", null), song("b", null), song("c", null))
        val lib = MusicStore.Library(songs, listOf(
            MusicStore.Raw("p1", "Mixed", listOf("a", "gone", "b", "c")),
            MusicStore.Raw("p2", "Half", listOf("b")),
        ), emptyList())

        val lists = MusicStore.playlists(context, lib, mapOf("p2" to 0.4f))
        assertEquals(listOf("a", "b", "c"), lists[0].songs.map { (it as Song).id })
        assertEquals(2, lists[0].saved)
        assertNull(lists[0].downloading)
        assertEquals(0, lists[1].saved)
        assertEquals(0.4f, lists[1].downloading)
        assertFalse(lists[1].isFullyDownloaded)
        assertEquals(setOf("a", "c"), MusicStore.localIds(context))
        // A half-downloaded file is not a copy to remove.
        assertFalse(MusicStore.removeLocal(context, "b"))
        assertTrue(MusicStore.removeLocal(context, "a"))
        assertNull(MusicStore.local(context, "a"))
    }

    @Test
    fun aSaveSkipsAKeptSongAndOneWithoutAudioAndAFailedDownloadLeavesNothing() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val dir = MusicStore.dir(context)
        var reported = false
        MusicStore.save(context, song("quiet", null)) { reported = true }
        assertTrue(dir.listFiles()!!.isEmpty())
        // Already kept: no download is tried (this address answers nothing).
        File(dir, "kept.mp3").writeBytes(ByteArray(4))
        MusicStore.save(context, song("kept", "http://127.0.0.1:1/kept.mp3")) { reported = true }
        assertFalse(reported)

        val missing = song("lost", "https://music-api.example/music/songs/lost/audio")
        val failure = assertThrows(IllegalStateException::class.java) { MusicStore.save(context, missing) { reported = true } }
        assertEquals("Download failed (404).", failure.message)
        assertNull(MusicStore.local(context, missing))
        assertEquals(listOf("kept.mp3"), dir.listFiles()!!.map { it.name })
    }

    @Test
    fun aRefusalCarriesTheServersWordsAndASongMissingFieldsReadsWithDefaults() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val refused = assertThrows(IllegalStateException::class.java) { MusicStore.job(context, "no-such-job") }
        assertEquals("not found: job", refused.message)

        val bare = Store.create("/music/songs", Json.parseToJsonElement("""{"seconds":"long"}""") as JsonObject)
        try {
            val read = MusicStore.library(context).songs.single { it.id == bare["id"].toString().trim('"') }
            assertEquals("Untitled", read.title)
            assertEquals("", read.artist)
            assertEquals(0, read.seconds)
            assertEquals("file", read.source)
            assertFalse(read.hasVideo)
            assertNull(read.audio)
        } finally {
            Store.delete("/music/songs", bare["id"].toString().trim('"'))
        }
    }
}
