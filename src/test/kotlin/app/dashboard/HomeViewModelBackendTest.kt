package app.dashboard

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.SettingsActions
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The settings screen's HomeViewModel: the model catalogue loaded at construction, and a setting written through it. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun theChosenModelLoadsAndAResponseModeIsKept() {
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        runBlocking { repo.setLlmProvider("local"); repo.setLlmModel("model-h") }
        val vm = HomeViewModel(repo, SettingsRepository(context))
        awaitIdle { vm.selectedBook.value != null && vm.busy.value == false }
        assertEquals("model-h", vm.selectedBook.value)
        assertEquals("local", vm.query.value)
        assertEquals(null, vm.error.value)

        SettingsActions(vm, 3).invoke()
        assertEquals("fixed", SettingsRepository(context).settings.value.responseMode)
    }
}
