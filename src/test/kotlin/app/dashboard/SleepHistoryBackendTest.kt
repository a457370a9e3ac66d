package app.dashboard

import android.os.Looper
import global.tar.greatsage.awaitIdle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The dashboard's sleep history through app.dashboard.SleepViewModel against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SleepHistoryBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun night(bed: String, wake: String) = Store.create("/sleep", JsonObject(mapOf(
        "bedtime" to JsonPrimitive(bed), "wakeTime" to JsonPrimitive(wake))))["id"].toString()

    private val SleepViewModel.ids get() = (uiState.value as SleepUiState).history.map { (it as SleepEntry).id }

    @Test
    fun theHistoryLoadsAndIsKeptForFiveMinutesUnlessForced() {
        val first = night("23:30", "07:00")
        val vm = SleepViewModel()
        vm.authToken = "h.p.s"
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        vm.refresh(false)
        awaitIdle { first in vm.ids }
        val state = vm.uiState.value as SleepUiState
        val entry = state.history.map { it as SleepEntry }.single { it.id == first }
        assertEquals(450 to "ok", entry.durationMin to entry.quality)
        assertEquals(first, state.last?.id)

        val second = night("22:00", "06:00")
        vm.refresh(false)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(second !in vm.ids)
        vm.refresh(true)
        awaitIdle { second in vm.ids }
        assertEquals(480, (vm.uiState.value as SleepUiState).last?.durationMin)
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/sleep") }
        assertTrue(targets.toString(), targets.size >= 2 && targets.none { "token=" in it })
    }
}
