package app.pledge

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The pledge room's rules: the room's answer read tolerantly (first matching bucket, null texts as
 * "", an absent bucket all zero), an obligation open only past a rounding remainder, gifts kept
 * whatever their amount; a failed call (signed out, or refused by Icarus with its own words) keeps
 * the pledge shown and says why, a later load clears the error; and the room's money, percent and
 * period labels.
 */
@RunWith(RobolectricTestRunner::class)
class PledgeRulesBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
    }

    @After
    fun signOut() {
        AuthStore.writeToken(context, null)
        Store.reset()
    }

    private fun room() = JSONObject()
        .put("buckets", JSONArray()
            .put(JSONObject().put("bucket", "tithe").put("owed", 100.0).put("fulfilled", 40.0).put("outstanding", 60.0))
            .put(JSONObject().put("bucket", "tithe").put("owed", 999.0))
            .put(JSONObject().put("bucket", "grey_sparrow").put("fulfilled", 5.0)))
        .put("tithe_ratio", 0.1)
        .put("obligations", JSONArray()
            .put(JSONObject().put("id", 1).put("bucket", "tithe").put("outstanding", 0.004).put("status", JSONObject.NULL))
            .put(JSONObject().put("id", 2).put("bucket", "tithe").put("outstanding", 0.005))
            .put(JSONObject().put("id", 3).put("bucket", "grey_sparrow").put("outstanding", 20.0)))
        .put("gifts", JSONArray()
            .put(JSONObject().put("id", 8).put("bucket", "tithe").put("amount", 0.0).put("notes", "null"))
            .put(JSONObject().put("id", 9).put("bucket", "grey_sparrow").put("amount", 3.0).put("has_receipt", true)))

    @Test
    fun theRoomIsReadTolerantlyAndOnlyARealRemainderIsStillOwed() {
        val p = Pledge.fromJson(room())
        // The first "tithe" entry wins; an amount the entry lacks is 0.
        assertEquals(PledgeBucket(100.0, 40.0, 60.0), p.tithe)
        assertEquals(PledgeBucket(0.0, 5.0, 0.0), p.sparrow)
        assertEquals(0.1 to 0.0, p.titheRatio to p.sparrowRatio)
        assertEquals("", p.obligations.first().status)
        // 0.004 left is settled, 0.005 is still owed; each bucket sees its own.
        assertEquals(listOf(2), p.obligationsFor("tithe").map { it.id })
        assertEquals(listOf(3), p.obligationsFor("grey_sparrow").map { it.id })
        // A gift of nothing is still on the timeline; a "null" note reads as none.
        assertEquals(listOf(8), p.giftsFor("tithe").map { it.id })
        assertEquals("", p.giftsFor("tithe").single().notes)
        assertEquals(2, p.gifts.size)

        val bare = Pledge.fromJson(JSONObject())
        assertEquals(PledgeBucket(0.0, 0.0, 0.0), bare.tithe)
        assertTrue(bare.obligationsFor("tithe").isEmpty() && bare.giftsFor("tithe").isEmpty())
    }

    @Test
    fun aFailedCallKeepsThePledgeShownAndSaysWhyUntilALoadSucceeds() {
        val shown = Pledge.fromJson(room())
        val pledge = mutableStateOf<Pledge?>(shown)
        val error = mutableStateOf<String?>(null)

        // Signed out: refused before anything is sent.
        AuthStore.writeToken(context, null)
        applyLoadResult(pledge, error, runBlocking { PledgeApi.room(context) })
        assertEquals("Not signed in", error.value)
        assertSame(shown, pledge.value)

        // Icarus refuses a gift toward an obligation it does not hold: its own words are shown.
        AuthStore.saveTokenIfValid(context, "h.p.s")
        applyLoadResult(pledge, error, runBlocking { PledgeApi.give(context, 7, 12.5, "0xabc", "") })
        assertEquals("not found: /icarus/room/pledge/obligations/7", error.value)
        assertSame(shown, pledge.value)

        // A failure with no message clears the text; an answer replaces the pledge and the error.
        applyLoadResult(pledge, error, Result.failure(IllegalStateException()))
        assertNull(error.value)
        error.value = "stale"
        applyLoadResult(pledge, error, Result.success(JSONObject().put("fulfilled_ytd", 50.0)))
        assertNull(error.value)
        assertEquals(50.0, pledge.value!!.fulfilledYtd, 0.0)
    }

    @Test
    fun moneyDropsItsCentsFromAThousandAndPercentsAndPeriodsReadPlainly() {
        assertEquals("\$999.50", formatMoney(999.5))
        assertEquals("\$1,235", formatMoney(1234.5))
        assertEquals("\u2212\$12.50", formatMoney(-12.5))
        assertEquals("25%", formatPercent(0.25))
        assertEquals("12.5%", formatPercent(0.125))
        assertEquals("March 2026", formatPeriod("2026-03"))
        assertEquals("Q1", formatPeriod("Q1"))
        assertEquals("7 Mar 2026", formatDate("2026-03-07T10:00:00+01:00"))
        assertEquals("2026-03-07", formatDate("2026-03-07 10:00"))
    }
}
