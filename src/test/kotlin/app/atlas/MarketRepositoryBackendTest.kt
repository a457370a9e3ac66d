package app.atlas

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/** The market room's loads (watchlist, quote) through MarketRepository against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MarketRepositoryBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun theWatchlistLoadsWhileAQuoteFailsWithTheServersReason() = runBlocking {
        // Signed out: the load fails and the state keeps what it had.
        val watchlist = mutableStateOf<List<String>?>(listOf("kept"))
        loadWatchlist(context, watchlist)
        assertEquals(listOf("kept"), watchlist.value)
        assertEquals("Not signed in", MarketRepository.fetchWatchlist(context).exceptionOrNull()?.message)

        AuthStore.saveTokenIfValid(context, "h.p.s")
        Store.put("/api/atlas/watchlist", "BTC", JsonObject(mapOf("ticker" to JsonPrimitive("BTC"))))
        loadWatchlist(context, watchlist)
        assertEquals(listOf("BTC"), watchlist.value)

        val snapshot = MarketRepository.fetchSnapshot(context, "BTC", "1d", 30)
        assertEquals("The stand-in server has no market data for BTC.", snapshot.exceptionOrNull()?.message)
    }
}
