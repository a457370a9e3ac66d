package app.dashboard

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.navigation.Category
import app.reader.PaletteMapper
import app.system.loadedSystemViewModel
import global.tar.greatsage.awaitIdle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * A JAPANESE quest's lesson: the root's route (PaletteMapper kind 19) leaves the quest waiting and opens the
 * permissive screen; the mission the hub starts there (openPermissiveMission) takes the quest with it, so keeping
 * the session at its report completes the quest.
 */
@RunWith(RobolectricTestRunner::class)
class JapaneseQuestPermissiveBackendTest {
    @After
    fun resetBackend() = Store.reset()

    @Test
    fun theMissionStartedForAJapaneseQuestCompletesItWhenKept() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Speak for five minutes"), "stat" to JsonPrimitive("charisma"),
            "verify_method" to JsonPrimitive("JAPANESE"), "status" to JsonPrimitive("pending"), "reward_xp" to JsonPrimitive(25),
        )))
        val vm = loadedSystemViewModel()
        val quest = vm.uiState.value.quests.single { it.verifyMethod == "JAPANESE" }

        val screen = mutableStateOf(Category.System)
        PaletteMapper(19, vm, screen).invoke(quest.id)
        assertEquals(Category.Permissive, screen.value)

        var opened = false
        vm.openPermissiveMission(ApplicationProvider.getApplicationContext(), "talk") { opened = true }
        awaitIdle { opened }
        val id = vm.permissiveSessionId!!
        val session = Store.get("/permissive/sessions", id.toString())!!
        assertEquals(quest.id.toString(), session["questId"].toString())
        // The mission is started in mode "free" with its key (StartLoader).
        assertEquals("\"free\"" to "\"talk\"", session["mode"].toString() to session["mission"].toString())
        vm.endPermissiveSession()
        awaitIdle { vm.uiState.value.permissiveReport != null }
        var done = false
        vm.canonSessionView(id, { done = true }) { done = true }
        awaitIdle { done }

        assertEquals("\"completed\"", Store.get("/system/quests", quest.id.toString())!!["status"].toString())
        // The quest was taken once: the next mission starts with none.
        assertEquals(null, vm.pendingJapaneseScore)
    }
}
