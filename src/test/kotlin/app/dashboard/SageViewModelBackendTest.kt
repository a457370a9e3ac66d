package app.dashboard

import android.os.Looper
import global.tar.greatsage.data.SageRepository
import java.time.YearMonth
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The revenue board's view model (SageViewModel: loads on creation) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SageViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
    }

    /** The next tests find the seeded store, not this test's records. */
    @After
    fun resetBackend() = Store.reset()

    private fun loaded(repo: SageRepository): RevenueUiState {
        val vm = SageViewModel(repo)
        val end = System.currentTimeMillis() + 30_000
        while ((vm.uiState.value as RevenueUiState).loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return vm.uiState.value as RevenueUiState
    }

    @Test
    fun theBoardLoadsWhenTheViewModelIsMade() {
        val m = YearMonth.now().toString()
        Store.create("/icarus/transactions", JsonObject(mapOf("product" to JsonPrimitive("app"), "amount" to JsonPrimitive(30.0),
            "status" to JsonPrimitive("succeeded"), "when" to JsonPrimitive("$m-02T10:00:00Z"))))
        val state = loaded(SageRepository().apply { setBaseUrl("api.backend.example", 443, true) })
        assertEquals(null, state.error)
        assertEquals(30.0, state.board!!.combined.totals.revenueMtd, 0.001)
    }

    @Test
    fun anUnreachableBackendShowsTheError() {
        val state = loaded(SageRepository().apply { setBaseUrl("127.0.0.1", 9, false) })
        assertEquals(null, state.board)
        assertTrue(state.error!!.isNotBlank())
    }
}
