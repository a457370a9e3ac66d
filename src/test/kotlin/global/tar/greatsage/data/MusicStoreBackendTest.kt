package global.tar.greatsage.data

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** MusicStore's library against the stand-in at https://music-api.example: upload, offline copy, playlist, removal. */
@RunWith(RobolectricTestRunner::class)
class MusicStoreBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @Test
    fun anUploadedSongIsKeptOfflineCountedInItsPlaylistAndRefusedTwice() {
        val audio = ByteArray(3000) { (it * 7).toByte() }
        val file = File(context.cacheDir, "dawn.mp3").apply { writeBytes(audio) }

        val sent = MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started
        val song = sent.job.song!!
        assertTrue(MusicStore.library(context).songs.any { it.id == song.id })

        MusicStore.save(context, song) {}
        assertEquals(audio.toList(), MusicStore.local(context, song)!!.readBytes().toList())

        val raw = MusicStore.savePlaylist(context, null, "Morning", listOf(song.id))
        val playlist = MusicStore.playlists(context, MusicStore.library(context)).first { it.id == raw.id }
        assertEquals(1, playlist.saved)
        assertTrue(playlist.isFullyDownloaded())

        val again = MusicStore.upload(context, Uri.fromFile(file))
        assertEquals(song.title, (again as MusicStore.Sent.Duplicate).title)

        MusicStore.delete(context, song.id)
        assertNull(MusicStore.local(context, song))
        assertTrue(MusicStore.library(context).songs.none { it.id == song.id })
        assertNotNull(MusicStore.library(context).playlists.firstOrNull { it.id == raw.id })
    }
}
