package global.tar.greatsage.data.code

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** SageCode's prompt queue against the stand-in backend at https://api.service.example/code/queue. */
@RunWith(RobolectricTestRunner::class)
class SageCodeQueueBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        SageCode.attach(context)
    }

    @Test
    fun aKeptPromptReachesTheServerQueueOnRefresh() = runBlocking {
        val sid = "ses_queue_test"
        SageCode.enqueue(
            SageCode.Queued("p1", "/work/app", sid, "fix the build", listOf("https://img.example/a.jpg"), "deepseek/x", null, "build", false, null),
            persist = true,
        )
        assertTrue(SageCode.queued.value[sid]!!.single().local)

        SageCode.refreshQueue(sid)

        val item = SageCode.queued.value[sid]!!.single()
        assertFalse(item.local)
        assertEquals("fix the build", item.text)
        assertEquals(1, item.imageCount)
        assertEquals(false, item.memory)
        assertTrue(item.id != "p1")
    }
}
