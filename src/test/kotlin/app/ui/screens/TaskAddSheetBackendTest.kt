package app.ui.screens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.dashboard.TaskUiState
import app.dashboard.TaskViewModel
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.jsonPrimitive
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
import java.time.ZonedDateTime

/**
 * The task screen's add sheet hands UploadTaskInvoker title, priority, repeat and the deadline, which
 * QuickTaskPost posts as "deadline"; the deadline comes back in the form the sections read
 * (TaskScreenKt.parseZonedDateTime), so a task due in three days stands under COMING UP, not ANYTIME.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class TaskAddSheetBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!ok() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        assertTrue(what, ok())
    }

    @Test
    fun aNewTaskKeepsItsDeadline() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.clear("/tasks")
        Store.clear("/shopping")
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = TaskViewModel(SageRepository(), ApplicationProvider.getApplicationContext())
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { TaskScreenKt.taskScreen(vm, {}, currentComposer, 0) }
        waitFor("the screen loads") { vm.loadedOnce() }
        compose.mainClock.advanceTimeBy(1_000)

        compose.onNodeWithText("Task").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        val due = LocalDate.now().plusDays(3)
        compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("File the tax return")
        compose.onNode(hasSetTextAction() and hasText("Deadline (yyyy-mm-dd)")).performTextInput(due.toString())
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Add").performClick()

        waitFor("the task is posted") { Store.list("/tasks").isNotEmpty() }
        val deadline = Store.list("/tasks").single()["deadline"]!!.jsonPrimitive.content
        assertEquals(due, ZonedDateTime.parse(deadline).toLocalDate())

        waitFor("the task is listed") { (vm.stateFlow.value as TaskUiState).tasks.isNotEmpty() }
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText("COMING UP").assertIsDisplayed()
        compose.onNodeWithText("File the tax return").assertIsDisplayed()
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/tasks") }
        assertTrue(targets.toString(), targets.size >= 2 && targets.none { "token=" in it })
    }

    private fun TaskViewModel.loadedOnce(): Boolean = (stateFlow.value as TaskUiState).let { it.shoppingLoaded && !it.isLoading }
}
