package app.dashboard

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The contacts screen's MealPlanViewModel: a contact added and then edited through its intents, the list reloaded each time. */
@RunWith(RobolectricTestRunner::class)
class MealPlanViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun MealPlanViewModel.contact(name: String) =
        (uiState.value as ContactUiState).contacts.firstOrNull { it.name == name }

    @Test
    fun anAddedContactIsListedAndAnEditReachesTheList() {
        val vm = MealPlanViewModel()
        vm.authToken = "h.p.s"
        vm.intent(MealPlanIntent.AddContact("Ines Delgado", "neighbour", "friend"))
        awaitIdle { vm.contact("Ines Delgado") != null }
        val added = vm.contact("Ines Delgado")!!
        assertEquals("neighbour", added.description)
        assertEquals("friend", added.relationship)

        vm.intent(MealPlanIntent.UpdateContact(added.id, "Ines Delgado", "neighbour", null, "ines_d", null, "+34 600 100", null, "friend"))
        awaitIdle { vm.contact("Ines Delgado")?.phone == "+34 600 100" }
        assertEquals("ines_d", vm.contact("Ines Delgado")?.telegram)
        assertEquals(null, (vm.uiState.value as ContactUiState).error)
    }

    @Test
    fun aSearchNarrowsTheListToTheContactsThatMatch() {
        val vm = MealPlanViewModel()
        vm.authToken = "h.p.s"
        vm.intent(MealPlanIntent.AddContact("Tomas Ferreira", "tea cup supplier", "work"))
        vm.intent(MealPlanIntent.AddContact("Ada Brook", "climbing partner", "friend"))
        awaitIdle { vm.contact("Tomas Ferreira") != null && vm.contact("Ada Brook") != null }

        // As the dictation pill does: the heard words become the search and the list reloads.
        vm.uiState.value = ContactUiState.`copy$default`(vm.uiState.value as ContactUiState, null, false, null, "tea cup", 7)
        vm.refresh()
        awaitIdle { vm.contact("Ada Brook") == null }
        assertEquals(listOf("Tomas Ferreira"), (vm.uiState.value as ContactUiState).contacts.map { it.name })
    }
}
