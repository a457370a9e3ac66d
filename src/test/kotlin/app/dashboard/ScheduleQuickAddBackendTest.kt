package app.dashboard

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.LambdaDispatcher
import global.tar.greatsage.data.SageRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import stubs.server.Store

/**
 * The schedule page's quick add against the stand-in, as ScheduleScreen hands it to the page (LambdaDispatcher kind 0):
 * RunAndRefreshAfterTask posts the entry (QuickScheduleCall, /schedule/quick) off the main thread, then
 * FocusViewModel.refreshIfStale loads the schedule again while it holds no events.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleQuickAddBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.clear("/schedule")
    }

    @After
    fun clearSchedule() {
        Store.clear("/schedule")
    }

    private fun events(vm: FocusViewModel) = (vm.eventsState.value as ScheduleUiState).events

    @Test
    fun aQuickAddIsPostedAndTheEmptyScheduleLoadsIt() {
        val vm = FocusViewModel(SageRepository(), context).apply { authToken = "h.p.s" }
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        LambdaDispatcher(vm, 0).invoke("Piano lesson", "2031-05-04T17:00:00", "event")

        val end = System.currentTimeMillis() + 30_000
        while (events(vm).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Piano lesson"), Store.list("/schedule").map { it["title"].toString().trim('"') })
        assertEquals(listOf("Piano lesson"), events(vm).map { (it as ScheduleEvent).title })
        assertTrue((events(vm).single() as ScheduleEvent).startDate.startsWith("2031-05-04T17:00:00"))
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/schedule") }
        assertTrue(targets.toString(), targets.size >= 2 && targets.none { "token=" in it })
    }
}
