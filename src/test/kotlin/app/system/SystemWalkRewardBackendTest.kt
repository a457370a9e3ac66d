package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.dashboard.SystemViewModel
import app.walk.map.WalkQuestManager
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The system screen runs StateSyncCoroutine: a walk quest the walk service finished (its id and XP in
 * WalkQuestManager.pendingTarget) is claimed on the screen: the target clears and the quest's notice shows the XP
 * the walk earned.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SystemWalkRewardBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun reset() {
        WalkQuestManager.pendingTarget.value = null
        Store.reset()
    }

    @Test
    fun aFinishedWalkQuestIsClaimedWithItsNotice() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Walk 30 minutes"), "stat" to JsonPrimitive("vitality"),
            "horizon" to JsonPrimitive("daily"), "status" to JsonPrimitive("completed"), "reward_xp" to JsonPrimitive(25),
        )))
        WalkQuestManager.pendingTarget.value = 1L to 25
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        val end = System.currentTimeMillis() + 30000
        while (vm.uiState.value.pendingNotice == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        assertNull(WalkQuestManager.pendingTarget.value)
        assertEquals(25, vm.uiState.value.pendingNotice?.xpGained)
    }
}
