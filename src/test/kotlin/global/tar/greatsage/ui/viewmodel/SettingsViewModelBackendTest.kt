package global.tar.greatsage.ui.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** SettingsViewModel: local settings that outlive the repository, and the model choice kept by the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun theLockSettingsAndTheChosenModelAreKept() {
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val vm = SettingsViewModel(SettingsRepository(context), repo)
        vm.setAppLockEnabled(false)
        vm.setLockTimeoutMinutes(15)
        val reread = SettingsRepository(context).settings.value
        assertFalse(reread.appLockEnabled)
        assertEquals(15, reread.lockTimeoutMinutes)

        awaitIdle { !vm.llmModelsLoading.value }
        vm.setLlmModel("model-b")
        assertEquals("model-b", vm.selectedModel.value)
        awaitIdle { !vm.llmModelSwitching.value }
        assertEquals("openrouter", vm.llmProvider.value)

        val later = SettingsViewModel(SettingsRepository(context), repo)
        awaitIdle { later.selectedModel.value != null }
        assertEquals("model-b", later.selectedModel.value)
    }
}
