package app.coach

import android.Manifest
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SystemViewModel
import app.ui.PartnerPanelView
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.Store
import java.time.Duration

/**
 * A hands-free turn of the live permissive session that the gateway sets aside (nothing usable heard): the
 * turn's collector (Branch) reports it, and the session's effect, PauseCheckRoutine, starts the next turn
 * 400 ms on; the stand-in gateway keeps each turn's stt_start frame.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class PermissiveTurnSetAsideBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @After
    fun resetBackend() = Store.reset()

    private fun awaitIdle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < end) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun turns(id: Long) = Store.list("/ws/stt_start").count { it["permissiveId"]?.toString() == id.toString() }

    @Test
    fun aTurnTheGatewaySetAsideStartsAgain() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val vm = SystemViewModel().apply { authToken = "h.p.s" }
        var opened = false
        vm.openPermissiveMission(app, "talk") { opened = true }
        awaitIdle { opened }
        val start = vm.permissiveStart
        assertNotNull(start)
        val repo = SageRepository()
        repo.connect("wss://api.gateway.example")
        awaitIdle { repo.isConnected() }
        assertTrue(repo.isConnected())

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            PartnerPanelView(start!!, repo, null, PermissiveHub(), vm) {}
        }
        // No opening line: the first turn starts at once and its stt_start reaches the gateway.
        awaitIdle { turns(start!!.id) >= 1 }
        assertEquals(1, turns(start!!.id))

        // The gateway's stt_ignored frame, as the socket's listener hands it on.
        @Suppress("UNCHECKED_CAST")
        val events = SageRepository::class.java.getDeclaredField("_events").apply { isAccessible = true }
            .get(repo) as MutableSharedFlow<SageEvent>
        assertTrue(events.tryEmit(SageEvent.SttIgnored("noise")))
        repeat(5) {
            compose.mainClock.advanceTimeBy(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Not yet: the check waits 400 ms for Sage to begin speaking.
        assertEquals(1, turns(start.id))
        repeat(40) {
            compose.mainClock.advanceTimeBy(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        awaitIdle { turns(start.id) >= 2 }
        assertEquals(2, turns(start.id))
        repo.disconnect()
    }
}
