package app.system

import android.content.Context
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.dashboard.SystemViewModel
import app.overlay.MastGuard
import app.ui.screens3.TextRenderer
import global.tar.greatsage.service.SageAccessibilityService
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * An away quest on the system screen: its detail's pill opens the away sheet (QuestSelectAction kind 6 -> AwaySheetLambda
 * -> AwayStartSheet); with the guard on, "Start the clock" starts the quest's away clock through the stand-in
 * (ComposeActionLambda kind 1 -> questStartHandler) and the guard keeps the block.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class AwayQuestSheetBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private var activity: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        TextRenderer.currentQuest.value = null
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("mast_guard", Context.MODE_PRIVATE).edit().clear().commit()
        val service = Robolectric.setupService(SageAccessibilityService::class.java)
        MastGuard.attach(service)
        MastGuard.stop(service)
        Store.reset()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theAwayQuestsSheetStartsItsClock() {
        check(StubServer.ensureStarted()) { "run stubs/stubs/server/prepare.sh first" }
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        Settings.Secure.putString(
            context.contentResolver, "enabled_accessibility_services",
            context.packageName + "/global.tar.greatsage.service.SageAccessibilityService",
        )
        Store.reset()
        Store.create("/system/quest-templates", JsonObject(mapOf(
            "stat" to JsonPrimitive("discipline"), "title" to JsonPrimitive("Step away"), "difficulty" to JsonPrimitive(1),
            "verify_method" to JsonPrimitive("DATA"), "reward_xp" to JsonPrimitive(40),
            "verify_params" to JsonObject(mapOf("kind" to JsonPrimitive("away"), "minutes" to JsonPrimitive(45))),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity!!.get().setContent {
            ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {})
        }
        compose.settle("no away quest") { !vm.uiState.value.loading && vm.uiState.value.quests.any { it.kind == "away" } && shows("Step away") }
        val quest = vm.uiState.value.quests.single { it.kind == "away" }
        compose.onNodeWithText("Step away").performSemanticsAction(SemanticsActions.OnClick)
        val pill = hasText("Put the phone down").and(hasClickAction())
        compose.settle("no pill") { compose.onAllNodes(pill).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(pill).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the away sheet did not open") { shows("Start the clock") }
        compose.onNodeWithText("Start the clock").performSemanticsAction(SemanticsActions.OnClick)
        val prefs = context.getSharedPreferences("mast_guard", Context.MODE_PRIVATE)
        compose.settle("the clock did not start") { prefs.getLong("awayQuest", 0L) == quest.id }
        assertEquals(quest.id.toString(), Store.get("/system/away", quest.id.toString())?.get("questId")?.toString())
        assertNull(TextRenderer.currentQuest.value)
    }
}
