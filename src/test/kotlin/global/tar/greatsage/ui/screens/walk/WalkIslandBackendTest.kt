package global.tar.greatsage.ui.screens.walk

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.island.IslandManager
import app.walk.map.StartWalkAction
import app.walk.map.WalkPhase
import app.walk.map.WalkQuestManager
import app.walk.map.WalkStopper
import global.tar.greatsage.TestApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * The walk island follows the walk (WalkQuestManager's collector on Dispatchers.Default runs
 * WalkIsland.syncWalkScreen): a walk started and stopped at once leaves no island up.
 */
@RunWith(RobolectricTestRunner::class)
class WalkIslandBackendTest {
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
        WalkQuestManager.updatedFlag.value = false
        Store.reset()
        TestApplication.clearIslands()
        Snapshot.sendApplyNotifications()
    }

    @Test
    fun aWalkStoppedAtOnceLeavesNoIsland() {
        val main = shadowOf(Looper.getMainLooper())
        WalkQuestManager.startFreeSession("walk")
        main.idle()
        val started = runBlocking {
            withContext(Dispatchers.IO, StartWalkAction(context, null) as suspend CoroutineScope.() -> Any?) as Result<*>
        }
        assertTrue("the walk did not start: ${started.exceptionOrNull()}", started.isSuccess)
        assertEquals(WalkPhase.Walking, WalkQuestManager.state.value!!.phase)
        // The collector (on Dispatchers.Default) has posted the island's show, which the main looper has not run yet.
        val end = System.currentTimeMillis() + 30_000
        while (main.isIdle && System.currentTimeMillis() < end) Thread.sleep(5)
        assertFalse("the collector posts the walk island's show", main.isIdle)
        runBlocking { withContext(Dispatchers.IO, WalkStopper(context, null) as suspend CoroutineScope.() -> Any?) }
        // Time for the collector to take the stop on its own thread.
        Thread.sleep(300)

        // The show lands first; what the collector does for the stop takes the island down after it.
        val until = System.currentTimeMillis() + 30_000
        while (IslandManager.hasIsland("walk") || !main.isIdle) {
            main.idle()
            if (System.currentTimeMillis() > until) break
            Thread.sleep(10)
        }
        main.idle()
        assertFalse("no walk island is left up", IslandManager.hasIsland("walk"))
    }
}
