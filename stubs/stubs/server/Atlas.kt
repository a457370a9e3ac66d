/*
 * The Atlas series of the user's own records (api.market-data.example/api/atlas/snapshot/{ticker}), which the app lists
 * among its tickers (AtlasFormat.assets) and embeds in its rooms' cards: a daily candle per day from the first day with
 * a record, each opening at the day before's close.
 *   SYS    System, XP: the XP today's and earlier days' completed quests paid by the end of each day (as /system/history
 *          adds it up).
 *   CURSE  Curse clean days, %: the share of the days tracked so far (from the curse tracker's start) with no relapse.
 * The range is the request's days, else its tf as a range key (1d, 7d, 30d, 3m, 6m, 1y, as the Atlas room sends it).
 * The read (bias, line, patterns) is written by a language model on the real backend and is not sent. The other series
 * (OVR, EVO, DEBT, EXP, PNL, REV) are not computed here: their scales are the real backend's.
 */
package stubs.server

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.serialization.json.JsonObject
import stubs.server.Routes.str

object Atlas {
    private val ranges = mapOf("1d" to 1, "7d" to 7, "30d" to 30, "3m" to 90, "6m" to 180, "1y" to 365)

    private fun day(s: String?): LocalDate? =
        s?.let { v -> runCatching { Instant.parse(v).atZone(ZoneId.systemDefault()).toLocalDate() }.getOrNull() }

    /** Each day's XP paid by its end, from the first day with quests. */
    private fun sys(): Map<LocalDate, Double> {
        val quests = Store.list(Quests.QUESTS)
        val first = quests.mapNotNull { it.str("date") }.minOrNull()?.let(LocalDate::parse) ?: return emptyMap()
        val paid = quests.filter { it.str("status") == "completed" }
        return generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(LocalDate.now()) }.associateWith { d ->
            paid.filter { (it.str("date") ?: "") <= d.toString() }.sumOf(Quests::awarded).toDouble()
        }
    }

    /** Each tracked day's share (%) of the tracked days up to it with no relapse. */
    private fun curse(): Map<LocalDate, Double> {
        val start = day(Store.get("/curse/meta", "tracking")?.str("startedAt")) ?: return emptyMap()
        val relapseDays = Store.list("/curse/relapse").mapNotNull { day(it.str("loggedAt") ?: it.str("createdAt")) }.toSet()
        var clean = 0
        var tracked = 0
        return generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(LocalDate.now()) }.associateWith { d ->
            tracked++
            if (d !in relapseDays) clean++
            clean * 100.0 / tracked
        }
    }

    private val series = mapOf(
        "SYS" to Triple("System", "XP", ::sys),
        "CURSE" to Triple("Curse clean days", "%", ::curse),
    )

    /** The snapshot of [ticker] over the request's range, or null for a series not computed here. */
    fun snapshot(ticker: String, query: Map<String, String>): Map<String, Any?>? {
        val (name, unit, values) = series[ticker] ?: return null
        val days = query["days"]?.toIntOrNull() ?: ranges[query["tf"]] ?: 30
        val from = LocalDate.now().minusDays(days - 1L)
        val all = values().toList()
        val candles = all.mapIndexedNotNull { i, (d, close) ->
            if (d.isBefore(from)) return@mapIndexedNotNull null
            val open = all.getOrNull(i - 1)?.second ?: close
            mapOf("t" to d.toString(), "o" to open, "h" to maxOf(open, close), "l" to minOf(open, close), "c" to close)
        }
        val last = candles.lastOrNull()
        val value = last?.get("c") as Double? ?: 0.0
        val change = value - (last?.get("o") as Double? ?: value)
        val before = value - change
        return mapOf(
            "ticker" to ticker, "name" to name, "unit" to unit, "goodDirection" to "up",
            "candles" to candles, "events" to emptyList<Any>(),
            "last" to mapOf("value" to value, "change" to change, "changePct" to if (before != 0.0) change * 100 / before else null),
        )
    }
}
