package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.dashboard.SystemViewModel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The system screen opens through StartupLoader: the state reloads and the analytics are fetched (the System's
 * overall and streak come from /system/analytics).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SystemStartupBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun openingTheScreenLoadsTheStateAndTheAnalytics() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Walk 8000 steps"), "stat" to JsonPrimitive("vitality"),
            "status" to JsonPrimitive("pending"), "reward_xp" to JsonPrimitive(20),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        assertEquals(null, vm.uiState.value.analytics)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        val end = System.currentTimeMillis() + 60000
        while ((vm.uiState.value.analytics == null || vm.uiState.value.quests.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        assertEquals("Walk 8000 steps", vm.uiState.value.quests.single().title)
        assertTrue(vm.uiState.value.analytics != null)
    }
}
