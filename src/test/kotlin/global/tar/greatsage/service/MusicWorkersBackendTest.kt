package global.tar.greatsage.service

import android.app.Application
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.auth.AuthStore
import app.music.Playlist
import app.overlay.MusicBatchState
import app.ui.screens3.CallbackAction
import app.overlay.MusicImportLauncher
import app.overlay.SongDownloadState
import global.tar.greatsage.data.MusicStore
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The music room's background work against the stand-in at https://music-api.example: a song's save arrow
 * (SongDownloadState.downloadSong) runs SongSaveWorker, which keeps the song on the phone; an added link's import
 * (MusicImportLauncher.enqueueImport) runs MusicImportWorker, which follows the import's jobs to their end and
 * posts the summary; the picked songs of a playlist (the page's save of its selection) run SongBatchWorker.
 */
@RunWith(RobolectricTestRunner::class)
class MusicWorkersBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    private fun upload(name: String): MusicStore.Job {
        val file = File(context.cacheDir, name).apply { writeBytes(Random(System.nanoTime()).nextBytes(4000)) }
        return (MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started).job
    }

    private fun finished(work: String): WorkInfo {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            val info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(work).get().lastOrNull()
            if (info != null && info.state.isFinished) return info
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        error("$work never finished")
    }

    @Test
    fun aSongsSaveArrowKeepsItOnThePhone() {
        val song = upload("harbour.mp3").song!!
        SongDownloadState.downloadSong(context, song)
        assertEquals(WorkInfo.State.SUCCEEDED, finished("music-song-" + song.id).state)
        assertNotNull(MusicStore.local(context, song))
        assertEquals(true, SongDownloadState.localSongIds[song.id])
    }

    @Test
    fun anImportIsFollowedToItsSummary() {
        val job = upload("tide.mp3")
        MusicImportLauncher.enqueueImport(context, "Tide", listOf(job.id))
        assertEquals(WorkInfo.State.SUCCEEDED, finished("music-import-" + "Tide".hashCode()).state)
        val summary = shadowOf(context.getSystemService(NotificationManager::class.java))
            .getNotification("Tide".hashCode() % 1000 + 23151)!!
        assertEquals("Tide", summary.extras.getCharSequence("android.title").toString())
        assertEquals("All 1 songs are in the loft", summary.extras.getCharSequence("android.text").toString())
        assertTrue(MusicImportLauncher.activeImports["Tide"] == null)
    }

    @Test
    fun thePickedSongsAreSavedAsOneBatch() {
        val song = upload("reef.mp3").song!!
        val picked = mutableStateListOf(song.id)
        val picking = mutableStateOf(true)
        // The playlist page's save of the picked songs (its remembered CallbackAction, kind 29).
        CallbackAction(29, picking, picked, context, Playlist("p-reef", "Reef", listOf(song), 0, null)).invoke()
        assertEquals(false, picking.value)
        assertTrue(picked.isEmpty())
        assertEquals(WorkInfo.State.SUCCEEDED, finished("music-batch").state)
        assertNotNull(MusicStore.local(context, song))
        val done = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(23153)!!
        assertEquals("1 songs picked", done.extras.getCharSequence("android.title").toString())
        assertEquals(0, MusicBatchState.total.intValue)
    }
}
