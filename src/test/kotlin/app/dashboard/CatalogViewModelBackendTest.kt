package app.dashboard

import android.os.Looper
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The catalog's person search (CatalogViewModel.searchByName) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogViewModelBackendTest {
    @Test
    fun aNameNoEntryHoldsShowsTheNotEnoughDataProfile() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = CatalogViewModel(SageRepository().apply { setBaseUrl("api.backend.example", 443, true) })
        vm.searchByName("Nobody")
        val end = System.currentTimeMillis() + 30_000
        while ((vm.state.value as BlackBoxUiState).selectedPerson == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        val state = vm.state.value as BlackBoxUiState
        assertEquals("" to "Nobody", state.selectedPerson!!.id to state.selectedPerson!!.name)
        assertTrue(state.selectedPerson!!.summary!!.startsWith("Not enough data yet."))
        assertEquals("neutral" to 1, state.selectedPerson!!.classification to state.selectedPerson!!.appearanceCount)
        assertEquals(false to null, state.isLoadingPerson to state.error)
    }
}
