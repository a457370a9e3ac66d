package app.system

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import android.os.Looper
import app.dashboard.SystemViewModel
import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.Store

/** The system screen a test opened: its view model and the activity it lies in. */
class SystemScreenUnderTest(val vm: SystemViewModel, val controller: ActivityController<ComponentActivity>) {
    val activity: ComponentActivity get() = controller.get()

    operator fun component1() = vm
    operator fun component2() = activity
}

/** A pending SYSTEMS quest at the stand-in (its forge's project [project], when given); the stored record. */
fun systemsQuest(title: String, description: String, project: String? = null): JsonObject =
    Store.create("/system/quests", JsonObject(buildMap {
        put("title", JsonPrimitive(title)); put("description", JsonPrimitive(description))
        put("stat", JsonPrimitive("intelligence")); put("verify_method", JsonPrimitive("SYSTEMS")); put("status", JsonPrimitive("pending"))
        put("reward_xp", JsonPrimitive(40))
        // The forge's project stands in the quest's verify_params, where the app's quest model reads it.
        if (project != null) put("verify_params", JsonObject(mapOf("project" to JsonPrimitive(project))))
    }))

/**
 * The system screen (ListUtils.SystemScreen) over a signed-in SystemViewModel in a new activity, with the Compose
 * clock held, once the state has loaded ([loaded], failing with [what] when it never does). With [passOverlay], the
 * day's NEW QUESTS overlay (QuestDropCheck), which covers the screen until it is tapped, is tapped away; with
 * [onlyIfShown] only when it shows.
 */
fun ComposeTestRule.openSystemScreen(
    what: String = "the quests did not load",
    passOverlay: Boolean = true,
    onlyIfShown: Boolean = false,
    loaded: (SystemUiState) -> Boolean = { !it.loading && it.quests.isNotEmpty() },
): SystemScreenUnderTest {
    val vm = SystemViewModel()
    vm.authToken = "h.p.s"
    mainClock.autoAdvance = false
    val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    controller.get().setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
    settle(what, millis = 60_000) { loaded(vm.uiState.value) } // a first load took over 30 s while builds ran
    if (passOverlay) {
        mainClock.advanceTimeBy(1_000)
        if (!onlyIfShown || onAllNodes(hasText("TAP TO BEGIN")).fetchSemanticsNodes().isNotEmpty()) {
            onNodeWithText("TAP TO BEGIN").performSemanticsAction(SemanticsActions.OnClick)
            shadowOf(Looper.getMainLooper()).idle()
            mainClock.advanceTimeBy(1_000)
        }
    }
    return SystemScreenUnderTest(vm, controller)
}

/** A signed-in SystemViewModel whose state has (re)loaded from the stand-in, with no screen. */
fun loadedSystemViewModel(): SystemViewModel {
    val vm = SystemViewModel()
    vm.authToken = "h.p.s"
    vm.reloadState(true)
    awaitIdle { !vm.uiState.value.loading }
    return vm
}
