package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.settle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HabitViewModel's reading of the habit list, its forced reloads inside the cache window, and the new habit's body. */
@RunWith(RobolectricTestRunner::class)
class HabitRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = HabitViewModel().apply {
        setBaseUrl(backend.url)
        setAuthToken("a.b.c")
    }

    @Test
    fun oddCountsAndFlagsFallBackAndHabitsWithoutANameAreDropped() {
        backend.answer(
            "/habits",
            200 to """{"habits":[{"id":"h0"},{"id":"h1","name":"read","targetCount":"2.5","currentStreak":null,
                "todayDone":"yes","traitAffinity":null}]}""",
        )
        val vm = vm()
        awaitIdle { vm.uiState.value.habits.isNotEmpty() }
        val h = vm.uiState.value.habits.single()
        assertEquals("h1", h.id)
        assertEquals(1, h.targetCount)
        assertEquals(0, h.currentStreak)
        assertFalse(h.todayDone)
        assertNull(h.traitAffinity)
        assertEquals("✅", h.icon)
    }

    @Test
    fun aCheckInReloadsInsideTheCacheWindowWhereAPlainRefreshDoesNot() {
        backend.answer(
            "/habits",
            200 to """{"habits":[{"id":"h1","name":"read","todayDone":"false"}]}""",
            200 to """{"habits":[{"id":"h1","name":"read","todayDone":"true","todayCount":1}]}""",
        )
        backend.answer("/habits/h1/checkin", 200 to """{"ok":true}""")
        val vm = vm()
        awaitIdle { vm.uiState.value.habits.isNotEmpty() }
        vm.refreshHabits()
        settle()
        assertEquals(1, backend.hitsOf("/habits").size)

        vm.checkIn("h1")
        awaitIdle { vm.uiState.value.habits.single().todayDone }
        assertEquals(2, backend.hitsOf("/habits").size)
        assertEquals(1, vm.uiState.value.habits.single().todayCount)
    }

    @Test
    fun aNewHabitsBodyEscapesItsNameAndLeavesOutBlankNotesButKeepsAnEmptyTrait() {
        backend.answer("/habits", 200 to """{"habits":[]}""")
        val vm = vm()
        awaitIdle { backend.hitsOf("/habits").isNotEmpty() }
        vm.createHabit("Read \"Dune\"", traitAffinity = "", notes = "  ")
        awaitIdle { backend.hitsOf("/habits", "POST").isNotEmpty() }
        val sent = Json.parseToJsonElement(backend.hitsOf("/habits", "POST").single().body).jsonObject
        assertEquals("Read \"Dune\"", sent["name"]!!.jsonPrimitive.content)
        assertEquals("", sent["traitAffinity"]!!.jsonPrimitive.content)
        assertFalse(sent.containsKey("notes"))
    }
}
