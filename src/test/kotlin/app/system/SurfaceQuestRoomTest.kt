package app.system

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.dashboard.SystemViewModel
import app.ui.components2.ThinkingOrbsKt
import app.ui.surface.SurfaceRules
import global.tar.greatsage.data.SystemQuest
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * A before-and-after quest tapped on the system screen: its detail's pill ("Before and after", the quest's primary
 * action run through QuestRowAction) closes the detail and hands the quest to the room (QuestSelectAction kind 2),
 * which the app content's SurfacePage opens over the app (SurfaceRoomContent).
 */
// A tall screen: the quest list sits below the board.
@Config(qualifiers = "w411dp-h2400dp")
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SurfaceQuestRoomTest {
    // The rule's effects run on the main thread, as on a device (see SystemDailyDoneBackendTest).
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    /** The next tests find the seeded store and no quest in the room. */
    @After
    fun resetBackend() {
        SurfaceRules.flow.value = null
        Store.reset()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSurfaceQuestsPillOpensTheBeforeAndAfterRoom() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quest-templates", JsonObject(mapOf(
            "stat" to JsonPrimitive("discipline"), "title" to JsonPrimitive("Clear the desk"), "difficulty" to JsonPrimitive(1),
            "verify_method" to JsonPrimitive("PHOTO"), "reward_xp" to JsonPrimitive(40),
            "verify_params" to JsonObject(mapOf("kind" to JsonPrimitive("surface"))),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        ProcessCameraProvider.setSourceImage(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF806040.toInt()) })
        // The veil and the board animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        // The system screen as the root's screen switch shows it, and the room's page the app content draws after it.
        activity.setContent {
            Box {
                ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {})
                ThinkingOrbsKt.SurfacePage()
            }
        }
        compose.settle("the quests did not load", millis = 60_000) { !vm.uiState.value.loading && vm.uiState.value.quests.size == 3 }
        compose.mainClock.advanceTimeBy(1_000)
        val desk = vm.uiState.value.quests.single { it.kind == "surface" }

        compose.onNodeWithText("Clear the desk").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle { shows("Before and after") }
        // The detail first, with the room's action on its pill; the room is not open yet.
        assertEquals(null, SurfaceRules.flow.value)
        assertTrue(!shows("Take the before"))
        compose.onNodeWithText("Before and after").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle { shows("Take the before") }
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(desk.id, (SurfaceRules.flow.value as SystemQuest?)?.id)
        compose.onNodeWithText("Take the before").assertExists()
        // The detail closed on the way.
        compose.onNodeWithText("Before and after").assertDoesNotExist()
    }
}
