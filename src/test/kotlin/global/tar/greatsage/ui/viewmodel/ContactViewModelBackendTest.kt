package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** ContactViewModel against the stand-in backend at its own default URL (https://api.service.example). */
@RunWith(RobolectricTestRunner::class)
class ContactViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun ContactViewModel.contact(name: String) = uiState.value.contacts.firstOrNull { it.name == name }

    @Test
    fun aContactIsFoundBySearchKeepsItsFilterThroughAnEditAndGoesAway() {
        val vm = ContactViewModel()
        vm.setAuthToken("a.b.c")
        vm.search("marguerite")
        vm.createContact("Marguerite Perey", "chemist", "mp@lab.example", null, null, null, null, "colleague") {}
        awaitIdle { vm.contact("Marguerite Perey") != null }
        val found = vm.contact("Marguerite Perey")!!
        assertEquals("mp@lab.example", found.email)
        assertNull(found.phone)
        assertEquals("colleague", found.relationship)
        assertTrue(vm.uiState.value.contacts.all { it.name.lowercase().contains("marguerite") || it.description?.contains("marguerite") == true })

        vm.updateContact(found.id, mapOf("phone" to "+33 1 23", "email" to "")) {}
        awaitIdle { vm.contact("Marguerite Perey")?.phone == "+33 1 23" }
        assertEquals("mp@lab.example", vm.contact("Marguerite Perey")?.email)
        assertEquals("marguerite", vm.uiState.value.search)

        vm.deleteContact(found.id)
        awaitIdle { vm.contact("Marguerite Perey") == null }
        assertNull(vm.contact("Marguerite Perey"))
    }
}
