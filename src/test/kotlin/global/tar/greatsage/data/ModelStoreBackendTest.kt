package global.tar.greatsage.data

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.RandomAccessFile
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** ModelStore against the stand-in backend's file host https://downloads.example/models. */
@RunWith(RobolectricTestRunner::class)
class ModelStoreBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val served: File = Files.createTempDirectory("stub-files").toFile()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        System.setProperty("stubs.server.files", served.path)
    }

    @After
    fun cleanUp() {
        System.clearProperty("stubs.server.files")
        served.deleteRecursively()
    }

    /** The first state that [until] takes (or the last one seen, after 60 s). */
    private fun awaitState(until: (ModelStore.State) -> Boolean): ModelStore.State {
        val end = System.currentTimeMillis() + 60000
        var state = ModelStore.state.value
        while (!until(state) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            state = ModelStore.state.value
        }
        return state
    }

    @Test
    fun missingModelFailsThenServedModelsAreFetched() {
        // The app's start (GreatSageApplication.onCreate, in an earlier test of this JVM such as CrashReportUploadBackendTest)
        // fetches too: let it end. Its pass may leave a Failed equal to this pass's, so the wait is for a new one.
        val before = awaitState { it !is ModelStore.State.Fetching }
        ModelStore.ensureAll(context)
        assertEquals(ModelStore.State.Failed("Voice recognition unavailable"), awaitState { it is ModelStore.State.Failed && it !== before })

        val models = File(served, "models").apply { mkdirs() }
        for (spec in listOf(ModelStore.ECAPA, ModelStore.POSE)) {
            RandomAccessFile(File(models, spec.name), "rw").use { it.setLength(spec.sizeBytes) }
        }
        // A pass started before the files were served may still end Failed, and one an earlier test's start left running
        // may end Ready over that test's files: a later ensureAll retries, as the app's does.
        val ready = awaitState {
            val present = ModelStore.allPresent(context)
            if (it is ModelStore.State.Failed || (it == ModelStore.State.Ready && !present)) ModelStore.ensureAll(context)
            it == ModelStore.State.Ready && present
        }
        assertEquals(ModelStore.State.Ready, ready)
        assertTrue(ModelStore.allPresent(context))
    }
}
