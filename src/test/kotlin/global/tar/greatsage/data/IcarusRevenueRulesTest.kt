package global.tar.greatsage.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The revenue board's rules in SageRepositoryKt.parseIcarusRevenue: owned shares, the order and cut of charges, the trend's fallback. */
@RunWith(RobolectricTestRunner::class)
class IcarusRevenueRulesTest {
    private fun board(json: String) = SageRepositoryKt.parseIcarusRevenue(Json.parseToJsonElement(json).jsonObject)

    @Test
    fun aChargeIsGrossedUpOnlyByAShareStrictlyInsideZeroAndOne() {
        val b = board(
            """{"products":[{"product":"half","ownership_share":0.5},{"product":"none","ownership_share":0},{"product":"whole"}],
              "combined":{"recent_transactions":[
                {"product":"half","amount":30,"when":"2026-01-04"},
                {"product":"none","amount":30,"when":"2026-01-03"},
                {"product":"whole","amount":30,"when":"2026-01-02"},
                {"product":"other","amount":30,"when":"2026-01-01"}]}}""",
        )
        assertEquals(listOf(60.0, 30.0, 30.0, 30.0), b.recent.map { it.grossAmount })
        assertEquals(listOf(30.0, 30.0, 30.0, 30.0), b.recent.map { it.amount })
    }

    @Test
    fun chargesRunNewestFirstWithUndatedOnesLastAndOnlyTwelveAreKept() {
        val txns = (1..13).joinToString(",") { """{"amount":$it,"when":"2026-01-${"%02d".format(it)}","status":"paid"}""" }
        val b = board("""{"combined":{"recent_transactions":[{"amount":99,"status":"refunded"},$txns]}}""")
        assertEquals(12, b.recent.size)
        assertEquals("2026-01-13", b.recent.first().whenIso)
        assertEquals("2026-01-02", b.recent.last().whenIso)
        assertEquals("paid", b.recent.first().description)
        assertFalse(b.stale)
    }

    @Test
    fun aTrendOfFewerThanTwoPointsIsRebuiltFromTheMonthsAsARunningSum() {
        val b = board(
            """{"combined":{"monthly":[{"month":"2025-12","revenue":100,"mrr":20},{"revenue":7},{"month":"2026-01","revenue":50,"mrr":25}]},
              "trend":{"combined":[{"at":"2026-01-01","mrr":10}]}}""",
        )
        assertEquals(listOf("2025-12", "2026-01"), b.trend.map { it.at })
        assertEquals(listOf(100.0, 150.0), b.trend.map { it.revenueAllTime })
        assertEquals(listOf(240.0, 300.0), b.trend.map { it.arr })
        assertEquals("unconfigured", board("{}").combined.status)

        val kept = board("""{"trend":{"combined":[{"at":"a","mrr":10},{"mrr":5},{"at":"b","mrr":20,"arr":100}]}}""")
        assertEquals(listOf(120.0, 100.0), kept.trend.map { it.arr })
    }
}
