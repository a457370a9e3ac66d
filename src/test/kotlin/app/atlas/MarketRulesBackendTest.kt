package app.atlas

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The market room's snapshot rules (MarketRepository): a series is good going up unless it says
 * "down"; a candle with no volume has none (not zero) and a missing price is no number; an absent
 * or null change percent is none, a blank "since" reads "today", an absent bias "ranging" and a
 * blank note none; a full snapshot keeps its candles, events and patterns in order; a fetched
 * snapshot is cached under its ticker, timeframe and days, and a failed fetch leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class MarketRulesBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun signIn() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @After
    fun reset() {
        Store.reset()
        AuthStore.writeToken(context, null)
        (MarketRepository::class.java.getDeclaredField("cache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun snapshot(ticker: String, body: String): AtlasSeries {
        Store.put("/api/atlas/snapshot", ticker, Json.parseToJsonElement(body).jsonObject)
        return runBlocking { MarketRepository.fetchSnapshot(context, ticker, "1d", 30) }.getOrThrow()
    }

    @Test
    fun aSparseSnapshotTakesItsDefaults() {
        val s = snapshot("RAIN", """{"ticker":"RAIN","goodDirection":"down","candles":[{"t":"d1","o":1,"h":2,"l":0.5,"c":1.5},{"t":"d2","c":3,"v":0}],
            "last":{"value":3,"changePct":null,"since":""},"read":{"line":"wet"},"note":" "}""")
        assertFalse(s.goodUp)
        assertEquals(listOf(null, 0.0), s.candles.map { (it as AtlasCandle).volume })
        assertTrue((s.candles[1] as AtlasCandle).open.isNaN())
        assertEquals(3.0, s.value, 0.0)
        assertNull(s.changePct)
        assertEquals("today", s.since)
        assertEquals(AtlasRead("ranging", "wet", arrayListOf<Any>(), 0), s.read)
        assertNull(s.note)

        val bare = snapshot("DRY", "{}")
        assertTrue(bare.goodUp)
        assertTrue(bare.candles.isEmpty() && bare.events.isEmpty())
        assertEquals(0.0 to null, bare.value to bare.changePct)
    }

    @Test
    fun aFullSnapshotKeepsItsOrder() {
        val s = snapshot("SUN", """{"ticker":"SUN","name":"Sunlight","unit":"h","goodDirection":"up",
            "candles":[{"t":"d1","o":1,"h":1,"l":1,"c":1,"v":5},{"t":"d2","o":2,"h":2,"l":2,"c":2,"v":6}],
            "events":[{"t":"d1","day":"Mon","kind":"peak","label":"Longest","tone":"good"},{"t":"d2","kind":"dip"}],
            "last":{"value":2,"change":1,"changePct":100,"since":"yesterday"},
            "read":{"bias":"rising","line":"brighter","patterns":[{"name":"two up"},{"name":"higher low"}],"streak":2},"note":"Solstice"}""")
        assertEquals(listOf("d1", "d2"), s.candles.map { (it as AtlasCandle).time })
        assertEquals(listOf("peak" to "Mon", "dip" to ""), s.events.map { (it as AtlasEvent).kind to it.day })
        assertEquals(100.0, s.changePct!!, 0.0)
        assertEquals("yesterday", s.since)
        assertEquals(AtlasRead("rising", "brighter", arrayListOf<Any>("two up", "higher low"), 2), s.read)
        assertEquals("Solstice", s.note)
    }

    @Test
    fun aFetchedSnapshotIsCachedUntilAnotherSucceeds() {
        assertNull(MarketRepository.getCachedSnapshot("MIST", "1d", 30))
        val s = snapshot("MIST", """{"ticker":"MIST","last":{"value":4}}""")
        assertSame(s, MarketRepository.getCachedSnapshot("MIST", "1d", 30))
        assertNull(MarketRepository.getCachedSnapshot("MIST", "1d", null))

        AuthStore.writeToken(context, null)
        assertTrue(runBlocking { MarketRepository.fetchSnapshot(context, "MIST", "1d", 30) }.isFailure)
        assertSame(s, MarketRepository.getCachedSnapshot("MIST", "1d", 30))
    }
}
