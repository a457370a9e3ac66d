/*
 * Stand-in for the backend's weekly tribunal (/system/tribunal): the evidence of the last seven
 * days (today and the six before), computed from what the store holds: the quests issued (done,
 * missed = left open on a past day, rested; per day and per stat; the missed titles), the money
 * spent (the expenses in US dollars, and the seven days before), sleep (the nights logged, their
 * average and how many were short, under six hours: the stand-in's line), the finished walks and
 * the trade history (trades, wins, net result). The verdicts and the digest are written by a
 * language model on the real backend and are left out.
 */
package stubs.server

import java.time.LocalDate
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str

object Tribunal {
    private const val SHORT_NIGHT_MIN = 360

    private fun evidence(): Map<String, Any?> {
        val to = LocalDate.now()
        val from = to.minusDays(6)
        fun inWeek(day: String?, start: LocalDate = from, end: LocalDate = to) =
            day?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }?.let { !it.isBefore(start) && !it.isAfter(end) } ?: false
        val quests = Store.list(Quests.QUESTS).filter { inWeek(it.str("date")) }
        val today = to.toString()
        fun missed(q: kotlinx.serialization.json.JsonObject) = q.str("status") == "pending" && q.str("date")!! < today
        val nights = Store.list("/sleep").map(Routes::sleepItem).filter { inWeek(it.str("date")) }.mapNotNull { it.int("durationMin") }
        val walks = Store.list(Walk.WALKS).filter { it.str("status") == "finished" && inWeek(it.str("date")) }.map(Walk::view)
        val trades = Store.list("/mast/history").filter { inWeek(it.str("created_at") ?: it.str("createdAt")) }
        fun spent(start: LocalDate, end: LocalDate) =
            Routes.sum(Store.list("/expenses").map(Money::usd).filter { inWeek(it.str("date"), start, end) }, "usdAmount")
        return mapOf(
            "from" to from.toString(),
            "to" to today,
            "quests" to mapOf(
                "done" to quests.count { it.str("status") == "completed" },
                "missed" to quests.count(::missed),
                "rested" to quests.count { it.str("status") == "rested" },
                "days" to (0L..6L).map { from.plusDays(it).toString() }.map { d ->
                    val qs = quests.filter { it.str("date") == d }
                    mapOf("day" to d, "done" to qs.count { it.str("status") == "completed" }, "total" to qs.size)
                },
                "byStat" to quests.groupBy { it.str("stat") ?: "" }.map { (stat, qs) ->
                    mapOf("stat" to stat, "done" to qs.count { it.str("status") == "completed" }, "total" to qs.size)
                },
                "missedTitles" to quests.filter(::missed).mapNotNull { it.str("title") },
            ),
            "money" to mapOf("spent" to spent(from, to), "before" to spent(from.minusDays(7), from.minusDays(1))),
            "sleep" to mapOf("nights" to nights.size, "avgMin" to if (nights.isEmpty()) 0 else nights.sum() / nights.size,
                "short" to nights.count { it < SHORT_NIGHT_MIN }),
            "walks" to mapOf("count" to walks.size, "km" to walks.sumOf { it.int("meters") ?: 0 } / 1000.0),
            "mast" to mapOf("trades" to trades.size, "wins" to trades.count { it.str("result") == "win" },
                "pnl" to trades.sumOf { it.num("realized_pnl") ?: 0.0 }),
        )
    }

    fun register() {
        Routes.on("GET", "/system/tribunal") { req, _ ->
            if (req.token == null) json(401, mapOf("error" to "no token")) else ok(evidence())
        }
    }
}
