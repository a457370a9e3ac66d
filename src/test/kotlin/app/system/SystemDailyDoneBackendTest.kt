package app.system

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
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
import java.time.LocalDate

/**
 * The system screen runs QuestNotifyCoroutine: when the day's daily quests are all done, the quest deadline is
 * told the day is done (so its evening notification stays away).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SystemDailyDoneBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun allDailyQuestsDoneMarksTheDayDone() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Walk 8000 steps"), "stat" to JsonPrimitive("vitality"),
            "horizon" to JsonPrimitive("daily"), "status" to JsonPrimitive("completed"), "reward_xp" to JsonPrimitive(20),
        )))
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("sage_quest_deadline", Context.MODE_PRIVATE)
        assertEquals(null, prefs.getString("daily_done_day", null))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        val end = System.currentTimeMillis() + 30000
        while (prefs.getString("daily_done_day", null) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        assertEquals(1, vm.uiState.value.quests.size)
        assertEquals(LocalDate.now().toString(), prefs.getString("daily_done_day", null))
    }
}
