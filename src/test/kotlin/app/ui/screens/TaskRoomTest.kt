package app.ui.screens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/**
 * The task screen hosts the scene (TaskSceneContent -> HomeListContent): its header counts the stand-in's open and late
 * tasks (ScreenLambda7), the tasks stand in their LATE and ANYTIME sections, and the shopping tab opens on ShopPulseCard
 * (through shopPulse) over the list, each item in the card (ItemCard -> TaskItemCard, with its Bought button).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class TaskRoomTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theSceneListsTheTasksAndTheShoppingList() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        fun row(vararg kv: Pair<String, String>) = JsonObject(kv.associate { (k, v) -> k to JsonPrimitive(v) })
        Store.clear("/tasks")
        Store.clear("/shopping")
        Store.create("/tasks", row("title" to "Renew passport", "status" to "active", "deadline" to Instant.now().minus(Duration.ofDays(1)).toString()))
        Store.create("/tasks", row("title" to "Sort the attic", "status" to "active"))
        Store.create("/shopping", JsonObject(mapOf("title" to JsonPrimitive("Printer paper"), "price" to JsonPrimitive(12.5),
            "currency" to JsonPrimitive("USD"), "priority" to JsonPrimitive("need"), "status" to JsonPrimitive("active"))))

        val vm = TaskViewModel(SageRepository(), ApplicationProvider.getApplicationContext())
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { TaskScreenKt.taskScreen(vm, {}, currentComposer, 0) }
        val end = System.currentTimeMillis() + 30_000
        while (((vm.stateFlow.value as TaskUiState).tasks.size < 2 || (vm.stateFlow.value as TaskUiState).shopping.isEmpty()) &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        compose.mainClock.advanceTimeBy(2_000)

        compose.onNodeWithText("The study \u00b7 2 open \u00b7 1 late").assertIsDisplayed()
        compose.onNodeWithText("LATE").assertIsDisplayed()
        compose.onNodeWithText("Renew passport").assertIsDisplayed()
        compose.onNodeWithText("Sort the attic").assertIsDisplayed()

        compose.onNodeWithText("Shopping \u00b7 1").performClick()
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText("The study \u00b7 1 to buy").assertIsDisplayed()
        compose.onNodeWithText("TO SPEND").assertIsDisplayed()
        compose.onNodeWithText("Need").assertIsDisplayed()
        compose.onNodeWithText("Printer paper").assertIsDisplayed()
        compose.onNodeWithText("Bought").assertIsDisplayed()
    }
}
