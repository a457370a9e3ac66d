package global.tar.greatsage.ui.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A turn on a route screen through RouteViewModel and the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class RouteViewModelBackendTest {
    @Test
    fun aTurnOnTheRouteGetsItsReplyAfterTheGreeting() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository()
        val vm = RouteViewModel(repo, SettingsRepository(context), context)
        vm.enterRoute("study", "Study", "What are we learning?")
        vm.sendMessage("   ")
        assertEquals(1, vm.uiState.value.messages.size)

        vm.sendMessage("photosynthesis")
        assertTrue(vm.uiState.value.isLoading)
        awaitIdle(stepMs = 100) { !vm.uiState.value.isLoading }
        assertEquals(
            listOf("What are we learning?" to false, "photosynthesis" to true, "Stand-in gateway received: photosynthesis" to false),
            vm.uiState.value.messages.map { it.content to it.isUser })
        assertFalse(vm.uiState.value.isLoading)
        repo.disconnect()
    }
}
