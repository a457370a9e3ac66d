package global.tar.greatsage.service

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.AuthStore
import app.overlay.MusicImportLauncher
import app.overlay.MusicImportLoop
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The music import's summary rules (MusicImportLoop in MusicImportWorker): a failed job names the private or
 * removed songs before any duplicate, duplicates alone are named as already in the loft, and the follow ends
 * once the server holds jobs but none of this import's.
 */
@RunWith(RobolectricTestRunner::class)
class MusicImportRulesBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    @After
    fun resetBackend() = Store.reset()

    private fun job(state: String): String =
        Store.create("/music/jobs", JsonObject(mapOf("label" to JsonPrimitive("song"), "state" to JsonPrimitive(state),
            "progress" to JsonPrimitive(if (state == "done") 1.0 else 0.0)))).str("id")!!

    /** Runs the import of [ids] to its end and gives its summary's text. */
    private fun summary(name: String, ids: List<String>): String {
        MusicImportLauncher.enqueueImport(context, name, ids)
        val end = System.currentTimeMillis() + 20_000
        var info: WorkInfo? = null
        while (System.currentTimeMillis() < end && info?.state?.isFinished != true) {
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork("music-import-" + name.hashCode()).get().lastOrNull()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
        assertNull(MusicImportLauncher.activeImports[name])
        return shadowOf(context.getSystemService(NotificationManager::class.java))
            .getNotification(name.hashCode() % 1000 + 23151)!!.extras.getCharSequence("android.text").toString()
    }

    @Test
    fun theSummaryNamesFailuresFirstThenDuplicates() {
        assertEquals("1 of 3 came in; 1 were private or removed", summary("Harbour", listOf(job("done"), job("failed"), job("duplicate"))))
        assertEquals("2 new, 1 were already in the loft", summary("Reef", listOf(job("done"), job("done"), job("duplicate"))))
    }

    @Test
    fun anImportWhoseJobsTheServerNoLongerHoldsEnds() {
        job("fetching")
        assertEquals("All 2 songs are in the loft", summary("Gone", listOf("job-gone-1", "job-gone-2")))
    }

    @Test
    fun aStoppedImportLeavesNoActiveEntry() = runTest {
        val wm = WorkManagerImpl.getInstance(context)
        val input = Data.Builder().putString("name", "Drift").putStringArray("ids", arrayOf(job("fetching"))).build()
        val worker = MusicImportWorker(context, WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)))
        val run = async { MusicImportLoop(worker).run() }
        runCurrent()
        assertEquals(0 to 1, MusicImportLauncher.activeImports["Drift"])
        worker.stop(WorkInfo.STOP_REASON_CANCELLED_BY_APP)
        run.await()
        assertNull(MusicImportLauncher.activeImports["Drift"])
    }
}
