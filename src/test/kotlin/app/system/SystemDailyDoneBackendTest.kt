package app.system

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.settle
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer
import java.time.LocalDate

/**
 * The system screen runs QuestNotifyCoroutine: when the day's daily quests are all done, the quest deadline is
 * told the day is done (so its evening notification stays away). The screen opens as the other system screen tests
 * open it (its load may take more than 30 s on a busy machine), and the rule's effects run on the main thread as on a
 * device: under the default unconfined dispatcher the screen's state collector resumes on the network thread that
 * loaded the quests and writes the screen's state there, racing its composition.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class SystemDailyDoneBackendTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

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
        val (vm) = compose.openSystemScreen(passOverlay = false)
        compose.settle { prefs.getString("daily_done_day", null) != null }
        assertEquals(1, vm.uiState.value.quests.size)
        assertEquals(LocalDate.now().toString(), prefs.getString("daily_done_day", null))
    }
}
