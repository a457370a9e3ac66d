package global.tar.greatsage.ui.screens.walk

import android.app.Application
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.walk.map.StartWalkAction
import app.walk.map.WalkPhase
import app.walk.map.WalkQuestManager
import app.walk.map.WalkStopper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The walk's start (StartWalkAction, the ready sheet's start) opens the walk on the stand-in and starts the walk
 * service: it follows the walk in the foreground and lays the location fixes it is given along the route; the
 * walk's stop (WalkStopper) stops it and the walk on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WalkServiceBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        WalkQuestManager.stateFlow.value = null
    }

    @After
    fun reset() {
        WalkQuestManager.stateFlow.value = null
        Store.reset()
    }

    private fun fix(lat: Double, at: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = 3.38; accuracy = 5f; time = at
    }

    @Test
    fun theWalkServiceFollowsTheStartedWalkUntilItStops() {
        WalkQuestManager.startFreeSession("walk")
        val started = runBlocking {
            withContext(Dispatchers.IO, StartWalkAction(context, null) as suspend CoroutineScope.() -> Any?) as Result<*>
        }
        assertTrue("the walk did not start: ${started.exceptionOrNull()}", started.isSuccess)
        assertEquals(WalkPhase.Walking, WalkQuestManager.state.value!!.phase)
        val intent = shadowOf(context).nextStartedService
        assertEquals(WalkService::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildService(WalkService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        val title = shadowOf(service).lastForegroundNotification.extras.getCharSequence("android.title").toString()
        assertTrue(title, title.startsWith("Walk \u00b7 "))

        // Two fixes about 110 m apart, as the location provider delivers them.
        val t = System.currentTimeMillis()
        service.onLocationChanged(fix(6.5000, t))
        service.onLocationChanged(fix(6.5010, t + 60_000L))
        val walked = WalkQuestManager.state.value!!
        assertEquals(2, walked.route.size)
        assertTrue("distance ${walked.distanceM}", walked.distanceM in 90.0..130.0)

        val id = walked.sessionId.toString()
        runBlocking { withContext(Dispatchers.IO, WalkStopper(context, null) as suspend CoroutineScope.() -> Any?) }
        assertEquals(WalkService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
        controller.destroy()
        assertNull(shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(7311))
        assertEquals("stopped", Store.get("/system/walks", id)!!.str("status"))
        assertNull(WalkQuestManager.state.value)
    }
}
