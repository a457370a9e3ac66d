package app.ui.screens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.dashboard.TaskUiState
import app.dashboard.TaskViewModel
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
import java.time.Duration
import java.time.Instant

/** The task screen opens on the pulse card (TaskSummary -> TaskPulseCard, ArtImageKt.Chart) over the stand-in's tasks. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class TaskPulseTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun thePulseCardCountsTheWeeksAndTodayFromTheTasks() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        fun row(vararg kv: Pair<String, String>) = JsonObject(kv.associate { (k, v) -> k to JsonPrimitive(v) })
        val now = Instant.now()
        Store.clear("/tasks")
        // Done today and two days ago (this week), nine days ago (last week); open: one late, one without a deadline.
        Store.create("/tasks", row("title" to "Water plants", "status" to "completed", "completedAt" to now.toString()))
        Store.create("/tasks", row("title" to "File receipts", "status" to "completed", "completedAt" to now.minus(Duration.ofDays(2)).toString()))
        Store.create("/tasks", row("title" to "Call the bank", "status" to "completed", "completedAt" to now.minus(Duration.ofDays(9)).toString()))
        Store.create("/tasks", row("title" to "Renew passport", "status" to "active", "deadline" to now.minus(Duration.ofDays(1)).toString()))
        Store.create("/tasks", row("title" to "Sort the attic", "status" to "active"))

        val vm = TaskViewModel(SageRepository(), ApplicationProvider.getApplicationContext())
        vm.authToken = "h.p.s"
        vm.loadTasks(false)
        val end = System.currentTimeMillis() + 30_000
        while ((vm.stateFlow.value as TaskUiState).tasks.size < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The screen's loading bar animates without end: the clock is driven by hand until the reload is in.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { TaskScreenKt.taskScreen(vm, {}, currentComposer, 0) }
        compose.mainClock.advanceTimeByFrame()
        val shown = System.currentTimeMillis() + 30_000
        while ((vm.stateFlow.value as TaskUiState).isLoading && System.currentTimeMillis() < shown) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        // The rings grow in over 900 ms.
        compose.mainClock.advanceTimeBy(2_000)

        compose.onNodeWithText("DONE PER DAY \u00b7 14 DAYS").assertExists()
        // Cleared this week: 2 done of 2 done and 2 open.
        compose.onNodeWithText("2 of 4").assertExists()
        compose.onNodeWithText("On time \u00b7 1 late").assertExists()
        compose.onNodeWithText("1 of 2").assertExists()
        // Today: one done, none still due.
        compose.onNodeWithText("1 of 1").assertExists()
        compose.onNodeWithText("up 100% on last week").assertExists()
    }
}
