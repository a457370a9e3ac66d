package app.tribunal

import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tribunal's reading of the week's record (EvidenceJson.parseEvidence): an absent section is
 * "no record" (null), not zero; an average sleep counts only over logged nights; days, stats and
 * verdicts keep their order; one entry that is not an object fails the whole record (the room then
 * says the records did not come); and the bar's day labels (parseMonthDay).
 */
@RunWith(RobolectricTestRunner::class)
class TribunalRulesTest {
    @Test
    fun anAbsentSectionIsNoRecordAndSleepCountsOnlyOverLoggedNights() {
        val bare = EvidenceJson.parseEvidence(JSONObject().put("from", "2026-03-01").put("to", "2026-03-07"))
        assertEquals(listOf(0, 0, 0), listOf(bare.done, bare.missed, bare.rested))
        assertNull(bare.spent)
        assertNull(bare.spentBefore)
        assertNull(bare.sleepMin)
        assertNull(bare.mastPnl)
        assertEquals(0 to 0.0, bare.walks to bare.walkKm)
        assertTrue(bare.getDays().isEmpty() && bare.getVerdicts().isEmpty() && bare.missedTitles == emptyList<String>())

        // Sleep with no logged night drops its average; a logged night keeps it.
        val unslept = EvidenceJson.parseEvidence(JSONObject().put("sleep", JSONObject().put("avgMin", 0).put("nights", 0)))
        assertNull(unslept.sleepMin)
        val slept = EvidenceJson.parseEvidence(JSONObject().put("sleep", JSONObject().put("avgMin", 410).put("nights", 3).put("short", 1)))
        assertEquals(410, slept.sleepMin)
        assertEquals(3 to 1, slept.sleepNights to slept.shortNights)
    }

    @Test
    fun theRecordKeepsItsOrderAndOneBadEntryFailsItWhole() {
        val record = JSONObject("""{"quests":{"done":5,"missed":2,"rested":1,
            "days":[{"day":"2026-03-01","done":1,"total":2},{"day":"2026-03-02"}],
            "byStat":[{"stat":"strength","done":3,"total":4}],"missedTitles":["Run","Read"]},
            "money":{"spent":42.5},"mast":{"trades":3,"wins":2,"pnl":-12.25},
            "verdicts":[{"tone":"down","text":"Two runs skipped"},{"tone":"up","text":"Slept enough"}],"digest":"A fair week"}""")
        val e = EvidenceJson.parseEvidence(record)
        assertEquals(listOf(Day("2026-03-01", 1, 2), Day("2026-03-02", 0, 0)), e.getDays())
        assertEquals(listOf(Stat("strength", 3, 4)), e.getStats())
        assertEquals(listOf("Run", "Read"), e.missedTitles)
        assertEquals(listOf("down", "up"), e.getVerdicts().map { it.tone })
        assertEquals(42.5, e.spent!!, 0.0)
        // A money section without its "before" total has no comparison to make.
        assertTrue(e.spentBefore!!.isNaN())
        assertEquals(-12.25, e.mastPnl!!, 0.0)
        assertEquals("A fair week", e.digest)

        record.getJSONObject("quests").getJSONArray("days").put("2026-03-03")
        assertThrows(JSONException::class.java) { EvidenceJson.parseEvidence(record) }
    }

    @Test
    fun aDayLabelNeedsAllThreeDateParts() {
        assertEquals(7 to "MAR", parseMonthDay("2026-03-07"))
        assertEquals(0 to "", parseMonthDay("2026-03"))
        assertEquals(17 to "DEC", parseMonthDay("2026-12-17"))
    }
}
