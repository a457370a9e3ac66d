package global.tar.greatsage.data.code

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** EngineUpdates against the stand-in backend at https://api.service.example/code/updates. */
@RunWith(RobolectricTestRunner::class)
class EngineUpdatesBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @Test
    fun autoUpdateIsKeptAndAnUpdateWithoutEnginesIsRefused() = runBlocking {
        EngineUpdates.setAuto(context, true)
        assertEquals(true, EngineUpdates.status(context)!!.auto)
        assertEquals("The stand-in server has no engines to update.", EngineUpdates.apply(context, "opencode", false))
    }
}
