package app.dashboard

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.ui.screens3.ActionLambda2
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The contact sheet's delete (ActionLambda2 kind 5 -> LoadStateTask) sends ContactFetchRequest: the contact is
 * deleted on the stand-in, the list reloads without it and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class ContactDeleteBackendTest {
    @Test
    fun aDeletedContactLeavesTheList() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = MealPlanViewModel()
        vm.authToken = "h.p.s"
        val name = "Wren Okafor " + System.nanoTime()
        fun contact() = (vm.uiState.value as ContactUiState).contacts.firstOrNull { it.name == name }
        vm.intent(MealPlanIntent.AddContact(name, "old classmate", "friend"))
        awaitIdle { contact() != null }
        val shown = contact()!!

        val sheet = mutableStateOf<Any?>(shown)
        ActionLambda2(vm, sheet, shown, 5).invoke()
        assertEquals(null, sheet.value)
        awaitIdle { contact() == null }
        assertEquals(null, contact())
        assertEquals(null, (vm.uiState.value as ContactUiState).error)
    }
}
