package app.system

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The system screen runs SystemQuestWatcher: while a SYSTEMS quest is pending with its worker session, the state
 * reloads quietly every 10 s, so what the System changed on the quest shows with no tap.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SystemQuestWatcherBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun aWorkingSystemsQuestIsReloadedWithNoTap() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Forge the ledger"), "stat" to JsonPrimitive("intelligence"),
            "verify_method" to JsonPrimitive("SYSTEMS"), "status" to JsonPrimitive("pending"),
            "reward_xp" to JsonPrimitive(40),
            "verify_params" to JsonObject(mapOf("project" to JsonPrimitive("Ledger"), "workerSession" to JsonPrimitive("ses_worker"))),
        )))
        val vm = compose.openSystemScreen(passOverlay = false).vm
        assertTrue(vm.uiState.value.quests.single().workerSession == "ses_worker")

        // The System renames the quest while its worker works; no one touches the screen.
        Store.update("/system/quests", quest.str("id")!!, mapOf("title" to JsonPrimitive("Forge the ledger: columns done")))
        compose.settle("the state was not reloaded") {
            vm.uiState.value.quests.singleOrNull()?.title == "Forge the ledger: columns done"
        }
        compose.settle("the screen does not show the reloaded quest") {
            compose.onAllNodes(hasText("Forge the ledger: columns done")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
