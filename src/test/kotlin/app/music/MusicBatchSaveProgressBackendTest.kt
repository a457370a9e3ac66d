package app.music

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.AuthStore
import app.overlay.SongDownloadState
import app.ui.screens3.CallbackAction
import global.tar.greatsage.data.MusicStore
import java.io.File
import java.util.Collections
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * A playlist's picked songs saved as one batch (SongBatchWorker) show each song's share saved through progress
 * callback (UiCallback kind 7): the song's in-flight value never shows below 0.02, the start the single-song save
 * gives it, even while the first bytes of a long song come in.
 */
@RunWith(RobolectricTestRunner::class)
class MusicBatchSaveProgressBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    private var saved: String? = null

    /** The phone's record of the saved song is static: a later test's song of the same id (the store starts over) is not on its phone. */
    @After
    fun forget() {
        saved?.let { SongDownloadState.localSongIds.remove(it); SongDownloadState.downloadProgress.remove(it) }
    }

    @Test
    fun aBatchSavesProgressNeverShowsBelowItsStart() {
        // 4 MB, so the first bytes read are well under 2 % of the song.
        val file = File(context.cacheDir, "long tide.mp3").apply { writeBytes(Random(System.nanoTime()).nextBytes(4_000_000)) }
        val song = (MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started).job.song!!
        saved = song.id
        // Each write to the progress map is seen before it lands, so each value the song held is taken down at the
        // write after it (the last one when the save's end removes it).
        val shown = Collections.synchronizedList(mutableListOf<Float>())
        val watch = Snapshot.registerGlobalWriteObserver { written ->
            if (written === SongDownloadState.downloadProgress) (SongDownloadState.downloadProgress[song.id] as Float?)?.let { shown.add(it) }
        }
        try {
            val picked = mutableStateListOf(song.id)
            CallbackAction(29, mutableStateOf(true), picked, context, Playlist("p-tide", "Tide", listOf(song), 0, null)).invoke()
            val end = System.currentTimeMillis() + 30_000
            var info: WorkInfo? = null
            while (System.currentTimeMillis() < end && info?.state?.isFinished != true) {
                info = WorkManager.getInstance(context).getWorkInfosForUniqueWork("music-batch").get().lastOrNull()
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
        } finally {
            watch.dispose()
        }
        assertNotNull(MusicStore.local(context, song))
        assertTrue("the batch showed no progress for the song", shown.isNotEmpty())
        assertTrue("the song's progress showed below its start: ${shown.min()}", shown.min() >= 0.02f)
    }
}
