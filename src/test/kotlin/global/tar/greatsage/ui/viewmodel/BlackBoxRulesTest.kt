package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * BlackBoxViewModel's error paths against refusals the stand-in never gives: a refused reload keeps the entries
 * and shows the server's word; a refused save shows it and does not call back, a saved entry goes first; a
 * refused delete keeps the entry; a person the server cannot profile gets the "not enough data" profile and no
 * error.
 */
@RunWith(RobolectricTestRunner::class)
class BlackBoxRulesTest {
    private val backend = ScriptedBackend()
    private val store = ViewModelStore()

    @After
    fun stop() {
        store.clear()
        backend.stop()
    }

    private fun newVm(): BlackBoxViewModel {
        val repo = SageRepository()
        val url = URI(backend.url)
        repo.setBaseUrl(url.host, url.port, false)
        repo.setAuthToken("a.b.c")
        return ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BlackBoxViewModel(repo) as T
        })[BlackBoxViewModel::class.java]
    }

    private fun answered(path: String, method: String, action: () -> Unit, done: (BlackBoxUiState) -> Boolean) {
        val asked = backend.hitsOf(path, method).size
        action()
        awaitIdle { backend.hitsOf(path, method).size > asked && done(vm.uiState.value) }
    }

    private lateinit var vm: BlackBoxViewModel

    @Test
    fun refusalsKeepWhatIsShownAndNameTheirReason() {
        backend.answer(
            "/blackbox",
            200 to """{"entries":[{"id":"b1","content":"first night"}]}""",
            500 to """{"error":"vault sealed"}""",
            413 to """{"error":"entry too long"}""",
            200 to """{"entry":{"id":"b2","content":"second night"}}""",
        )
        vm = newVm()
        answered("/blackbox", "GET", { vm.load() }) { !it.isLoading }
        answered("/blackbox", "GET", { vm.load() }) { !it.isLoading }
        assertEquals("vault sealed", vm.uiState.value.error)
        assertEquals(listOf("b1"), vm.uiState.value.entries.map { it.id })

        var saved = 0
        answered("/blackbox", "POST", { vm.save("x".repeat(20)) { saved++ } }) { !it.isSaving }
        assertEquals("entry too long", vm.uiState.value.error)
        assertEquals(0, saved)
        vm.clearError()
        answered("/blackbox", "POST", { vm.save("second night") { saved++ } }) { !it.isSaving }
        assertEquals(1, saved)
        assertEquals(listOf("b2", "b1"), vm.uiState.value.entries.map { it.id })

        backend.answer("/blackbox/b1", 404 to """{"error":"already gone"}""")
        answered("/blackbox/b1", "DELETE", { vm.delete("b1") }) { it.error != null }
        assertEquals("already gone", vm.uiState.value.error)
        assertEquals(listOf("b2", "b1"), vm.uiState.value.entries.map { it.id })

        vm.clearError()
        backend.answer("/blackbox/people/Min Ji", 500 to """{"error":"no model"}""")
        answered("/blackbox/people/Min Ji", "GET", { vm.openPersonProfile("Min Ji") }) { !it.isLoadingPerson }
        val person = vm.uiState.value.selectedPerson!!
        assertEquals(Triple("", "Min Ji", "neutral"), Triple(person.id, person.name, person.classification))
        assertNull(vm.uiState.value.error)
        assertFalse(vm.uiState.value.isLoadingPerson)
    }
}
