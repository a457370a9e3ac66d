package global.tar.greatsage.data

import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/** The revenue board of SageRepository (parsed by SageRepositoryKt.parseIcarusRevenue) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class IcarusRevenueBackendTest {
    private fun o(vararg kv: Pair<String, Any>) = JsonObject(kv.associate { (k, v) -> k to if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString()) })
    @Test
    fun boardCountsTheOwnedShareOfEachCharge() = runBlocking {
        assertTrue(StubServer.ensureStarted())
        val repo = SageRepository()
        repo.setBaseUrl("api.backend.example", 443, true)
        val m = YearMonth.now().toString()
        Store.create("/icarus/products", o("product" to "app", "ownership_share" to 0.5))
        Store.create("/icarus/subscriptions", o("product" to "app", "plan" to "pro", "mrr" to 10.0, "status" to "active", "started" to "$m-01"))
        Store.create("/icarus/transactions", o("product" to "app", "amount" to 30.0, "status" to "succeeded", "when" to "$m-02T10:00:00Z"))
        val b = repo.getIcarusRevenue().getOrThrow()
        assertEquals(30.0, b.combined.totals.revenueMtd, 0.001)
        assertEquals(60.0, b.recent.first().grossAmount, 0.001)
    }
}
