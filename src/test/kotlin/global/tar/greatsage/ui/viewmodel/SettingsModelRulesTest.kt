package global.tar.greatsage.ui.viewmodel

import android.content.Context
import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SettingsViewModel's model and provider rules when the backend cannot be reached. */
@RunWith(RobolectricTestRunner::class)
class SettingsModelRulesTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val repo = SageRepository().apply { setBaseUrl("127.0.0.1", 1, false) }

    @Test
    fun aFailedLoadShowsItsErrorAndAProviderIsOnlyTakenOnceConfirmed() {
        val vm = SettingsViewModel(SettingsRepository(context), repo)
        awaitIdle { vm.llmModelError.value != null }
        assertFalse(vm.llmModelsLoading.value)
        assertTrue(vm.llmModels.value.isEmpty())

        vm.setLlmProvider("anthropic")
        awaitIdle { vm.llmProviderError.value != null }
        assertNull(vm.llmProvider.value)
    }

    @Test
    fun aPickShowsAtOnceAndAPickDuringTheSwitchIsIgnored() {
        // A backend that refuses, and holds the switch's answer until the second pick is made.
        val backend = ScriptedBackend()
        backend.answer("/llm/models", 500 to """{"error":"down"}""")
        backend.answer("/llm/model", 500 to """{"error":"down"}""")
        val repo = SageRepository().apply { setBaseUrl("127.0.0.1", backend.url.substringAfterLast(':').toInt(), false) }
        try {
            val vm = SettingsViewModel(SettingsRepository(context), repo)
            awaitIdle { !vm.llmModelsLoading.value && vm.llmModelError.value != null }
            val inFlight = backend.hold("/llm/model")
            vm.setLlmModel("model-a")
            assertEquals("model-a", vm.selectedModel.value)
            assertTrue(vm.llmModelSwitching.value)
            assertNull(vm.llmModelError.value)
            vm.setLlmModel("model-b")
            assertEquals("model-a", vm.selectedModel.value)
            inFlight.countDown()

            // The failure asks for the list again (the roll-back), which fails too and says so.
            awaitIdle { !vm.llmModelSwitching.value && !vm.llmModelsLoading.value && vm.llmModelError.value != null }
            assertFalse(vm.llmModelSwitching.value)
            assertNotNull(vm.llmModelError.value)
            assertEquals(1, backend.hitsOf("/llm/model", "POST").size)
            // A failed switch never claims the provider.
            assertNull(vm.llmProvider.value)
        } finally {
            backend.stop()
        }
    }
}
