package global.tar.greatsage.data

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The chat's days (thread frames) of SageRepository against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class ChatThreadsBackendTest {
    @Test
    fun aNewThreadCountsItsTurnsAndOpeningNoIdGoesBackToToday() = runBlocking {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository()
        repo.connect("wss://api.gateway.example")
        withTimeout(10_000) { while (!repo.isConnected()) kotlinx.coroutines.delay(50) }

        val changed = async { repo.events.first { it is SageEvent.ThreadChanged } as SageEvent.ThreadChanged }
        kotlinx.coroutines.yield()
        repo.newThread()
        val fresh = withTimeout(10_000) { changed.await() }.thread
        assertTrue(fresh.today)

        repo.sendMessage("plan the week")
        val listed = async { repo.events.first { it is SageEvent.ThreadList } as SageEvent.ThreadList }
        kotlinx.coroutines.yield()
        repo.listThreads()
        val list = withTimeout(10_000) { listed.await() }
        assertEquals(fresh.id, list.currentId)
        val summary = list.threads.first { it.id == fresh.id }
        assertEquals(1, summary.messageCount)
        assertEquals("plan the week", summary.preview)

        val reopened = async { repo.events.first { it is SageEvent.ThreadChanged } as SageEvent.ThreadChanged }
        kotlinx.coroutines.yield()
        repo.openThread(null)
        assertEquals(java.time.LocalDate.now().toString(), withTimeout(10_000) { reopened.await() }.thread.day)
        repo.disconnect()
    }
}
