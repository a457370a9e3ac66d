/*
 * Stand-in for the trading guard endpoints (api.app.example/mast/..., backend.example/mast/guard).
 * There is no broker and no market data here: the status says so (connected false), previews and
 * opens are refused, candles are empty. Trades, journal entries, rule changes, access requests and
 * guard beats that are sent or stored are kept, and history pages, analytics, the equity
 * curve, the rebuild after a loss (/mast/rebuild), the dashboard's trading stats (/icarus/trading) and the revenue
 * screen's trading card (/icarus/overview)
 * are computed from them. Away periods
 * (/system/quest/away-start, /away/start, /system/quest/away-stop) are kept with their start and end.
 */
package stubs.server

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Mast {
    private const val NO_MARKET = "The stand-in server has no broker or market data."

    private fun access(): Map<String, Any?> {
        val a = Store.get("/mast", "access")
        return mapOf("sealed" to (a?.str("sealed") == "true"), "active" to (a?.str("active") == "true"),
            "purpose" to a?.str("purpose"), "until" to a?.str("until"), "waitingFrom" to a?.str("waitingFrom"),
            "hasSecret" to (a?.str("hasSecret") == "true"))
    }

    private fun tradeDays(): Map<String, Boolean> =
        Store.list("/mast/schedule").associate { (it.str("day") ?: "") to (it.str("trade") == "true") }

    private fun dayName(d: LocalDate) = d.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).lowercase()

    private fun closed() = Store.list("/mast/trades").filter { it.str("status") == "closed" }.sortedBy { it.str("closed_at") }

    /**
     * The rebuild after a loss: the amount owed, and since its start the recorded trades day by
     * day, with the levels its Mast trades were at. A day is clean when none of its trades lost; recovered is the net result since the
     * start (never below 0), left what is still owed, streak the clean days up to the latest one.
     */
    private fun rebuild(): Map<String, Any?> {
        val r = Store.get("/mast", "rebuild") ?: JsonObject(emptyMap())
        val owed = r.num("owed") ?: 0.0
        val since = r.str("since")
        val trades = Store.list("/mast/history").filter { t ->
            val at = (t.str("created_at") ?: t.str("createdAt"))?.take(10) ?: return@filter false
            since == null || at >= since.take(10)
        }
        val days = trades.groupBy { (it.str("created_at") ?: it.str("createdAt"))!!.take(10) }.toSortedMap().map { (day, ts) ->
            val losers = ts.filter { it.str("result") == "loss" }
            // The level traded that day: the levels of the Mast trades its journal trades record.
            val levels = ts.mapNotNull { t -> t.str("mast_trade_id")?.let { Store.get("/mast/trades", it)?.str("level") } }.distinct()
            mapOf("day" to day, "level" to levels.joinToString(", "), "pnl" to Routes.sum(ts, "realized_pnl"), "clean" to losers.isEmpty(),
                "reason" to losers.mapNotNull { it.str("reason_exit")?.ifBlank { null } }.joinToString("; "))
        }
        val recovered = Routes.sum(trades, "realized_pnl").coerceAtLeast(0.0)
        return mapOf(
            "owed" to owed, "since" to since, "storySeen" to (r.str("storySeen") == "true"),
            "recovered" to recovered, "left" to (owed - recovered).coerceAtLeast(0.0),
            "trades" to trades.size, "wins" to trades.count { it.str("result") == "win" },
            "clean" to days.count { it["clean"] == true },
            "streak" to days.asReversed().takeWhile { it["clean"] == true }.size,
            "history" to days,
        )
    }

    /** Starts an away period: the quest it belongs to, when it started and when it ends. */
    private fun away(questId: String, activity: String, minutes: Int): Map<String, Any?> {
        val start = Instant.now()
        val item = Store.put("/system/away", questId, JsonObject(mapOf(
            "questId" to (questId.toLongOrNull()?.let { JsonPrimitive(it) } ?: JsonPrimitive(questId)),
            "activity" to JsonPrimitive(activity), "startedAt" to JsonPrimitive(start.toString()),
            "until" to JsonPrimitive(start.plusSeconds(minutes * 60L).toString()), "minutes" to JsonPrimitive(minutes))))
        return item.with("ok" to true)
    }

    fun register() {
        Routes.on("GET", "/mast/status") { _, _ ->
            val days = tradeDays()
            val today = LocalDate.now()
            val trades = Store.list("/mast/trades")
            val setup = Store.get("/mast", "setup")
            val rules = Store.get("/mast", "rules") ?: JsonObject(mapOf("max_trades" to JsonPrimitive(2)))
            val next = (1..7).map { today.plusDays(it.toLong()) }.firstOrNull { days[dayName(it)] == true }
            ok(mapOf(
                "connected" to false, "paper" to true, "error" to NO_MARKET, "started" to trades.isNotEmpty(),
                "today" to today.toString(), "trading_day" to (days[dayName(today)] == true),
                "next_trading_day" to next?.toString(),
                "schedule" to DayOfWeek.values().map { d ->
                    val n = d.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).lowercase(); mapOf("day" to n, "trade" to (days[n] == true))
                },
                "start_balance" to setup?.num("start_balance"),
                "balance" to setup?.num("start_balance")?.let { it + Routes.sum(closed(), "pnl") },
                "trades_today" to trades.count { it.str("opened_at")?.take(10) == today.toString() },
                "open" to trades.filter { it.str("status") == "open" },
                "rules" to rules,
                "access" to access(),
                "setup" to (setup ?: JsonObject(emptyMap())),
                "pending_rule_changes" to Store.list("/mast/rules/pending"),
                "levels_allowed" to emptyList<String>(),
            ))
        }
        Routes.on("POST", "/mast/preview") { _, _ -> ok(mapOf("ok" to false, "error" to NO_MARKET)) }
        Routes.on("POST", "/mast/open") { _, _ -> ok(mapOf("ok" to false, "error" to NO_MARKET)) }
        Routes.on("POST", "/mast/modify") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("trade_id") ?: return@on ok(mapOf("ok" to false, "error" to "trade_id required"))
            val patch = listOf("sl", "tp").mapNotNull { k -> f[k]?.let { k to it } }.toMap()
            Store.update("/mast/trades", id, patch)?.let { ok(it.with("ok" to true)) } ?: ok(mapOf("ok" to false, "error" to "no trade $id"))
        }
        Routes.on("POST", "/mast/close") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("trade_id") ?: return@on ok(mapOf("ok" to false, "error" to "trade_id required"))
            Store.update("/mast/trades", id, mapOf("status" to JsonPrimitive("closed"), "closed_at" to JsonPrimitive(Store.now()),
                "close_kind" to JsonPrimitive("manual"), "reason_exit" to (f["reason"] ?: JsonPrimitive(""))))
                ?.let { ok(it.with("ok" to true)) } ?: ok(mapOf("ok" to false, "error" to "no trade $id"))
        }
        Routes.on("GET", "/mast/history") { req, _ ->
            val page = req.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val limit = req.query["limit"]?.toIntOrNull() ?: 50
            val all = Store.list("/mast/history").sortedByDescending { it.str("created_at") ?: it.str("createdAt") }
            ok(mapOf("trades" to all.drop((page - 1) * limit).take(limit), "total" to all.size, "page" to page))
        }
        Routes.on("GET", "/mast/analytics") { _, _ ->
            val all = Store.list("/mast/history")
            val wins = all.count { it.str("result") == "win" }
            val losses = all.count { it.str("result") == "loss" }
            ok(mapOf("total_trades" to all.size, "wins" to wins, "losses" to losses,
                "win_rate" to if (wins + losses > 0) Math.round(wins * 1000.0 / (wins + losses)) / 10.0 else 0.0,
                "net_pnl" to Math.round(Routes.sum(all, "realized_pnl") * 100) / 100.0))
        }
        Routes.on("GET", "/mast/journal") { _, _ ->
            ok(mapOf("trades" to Store.list("/mast/trades"), "money" to Store.list("/mast/money")))
        }
        Routes.on("GET", "/mast/equity") { req, _ ->
            val days = when (req.query["range"]) { "1d" -> 1L; "7d", "1w", "week" -> 7L; "30d", "1m", "month" -> 31L; "3m" -> 92L; "6m" -> 183L; "1y", "year" -> 366L; else -> 36500L }
            val from = Instant.now().minusSeconds(days * 86400)
            var balance = Store.get("/mast", "setup")?.num("start_balance") ?: 0.0
            val points = closed().mapNotNull { t ->
                balance += t.num("pnl") ?: 0.0
                val at = t.str("closed_at")?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: return@mapNotNull null
                if (at.isBefore(from)) null else mapOf("date" to at.toString(), "balance" to balance)
            }
            ok(mapOf("points" to points))
        }
        // The dashboard's trading stats (WalletStatsLoader): the balance as /mast/status gives it, the
        // recorded trades' realized P&L today, this month and in all, their wins and losses, the
        // open trades, the running P&L trade by trade, and the latest five trades.
        Routes.on("GET", "/icarus/trading") { _, _ ->
            fun at(t: JsonObject) = t.str("created_at") ?: t.str("createdAt") ?: ""
            val all = Store.list("/mast/history").sortedBy(::at)
            val today = LocalDate.now().toString()
            val wins = all.count { it.str("result") == "win" }
            val losses = all.count { it.str("result") == "loss" }
            var running = 0.0
            ok(mapOf(
                "balance" to (Store.get("/mast", "setup")?.num("start_balance") ?: 0.0) + Routes.sum(closed(), "pnl"),
                "today_pnl" to Routes.sum(all.filter { at(it).take(10) == today }, "realized_pnl"),
                "month_pnl" to Routes.sum(all.filter { at(it).take(7) == today.take(7) }, "realized_pnl"),
                "realized_pnl" to Routes.sum(all, "realized_pnl"),
                "wins" to wins, "losses" to losses,
                "win_rate" to if (wins + losses > 0) wins * 100.0 / (wins + losses) else 0.0,
                "open_trades" to Store.list("/mast/trades").count { it.str("status") == "open" },
                "curve" to all.map { running += it.num("realized_pnl") ?: 0.0; running },
                "recent" to all.asReversed().take(5).map { mapOf("asset" to it.str("asset"), "result" to it.str("result"), "realized_pnl" to (it.num("realized_pnl") ?: 0.0)) },
            ))
        }
        // The revenue screen's overview (IcarusRevenueLoader): its "trading" card (IcarusCardView kind icarus_trading)
        // is the Mast balance as /mast/status gives it, with its curve (the start balance, then the balance after each
        // closed trade) and the change along that curve. Debts are the real backend's own records, none kept here,
        // so no "debts" card is sent.
        Routes.on("GET", "/icarus/overview") { _, _ ->
            val start = Store.get("/mast", "setup")?.num("start_balance") ?: 0.0
            var balance = start
            val curve = listOf(start) + closed().map { balance += it.num("pnl") ?: 0.0; balance }
            val change = balance - start
            ok(mapOf("trading" to mapOf("kind" to "icarus_trading", "balance" to balance, "change" to change,
                "change_pct" to if (start > 0) Math.round(change / start * 10000) / 100.0 else 0.0, "curve" to curve)))
        }
        Routes.on("GET", "/mast/candles") { _, _ -> ok(mapOf("candles" to emptyList<Any>(), "error" to NO_MARKET)) }
        Routes.on("GET", "/mast/access") { _, _ -> ok(access()) }
        Routes.on("POST", "/mast/access/request") { req, _ ->
            val reason = Store.fields(req).str("reason")?.trim()?.ifEmpty { null } ?: return@on ok(mapOf("ok" to false, "error" to "reason required"))
            val a = Store.get("/mast", "access") ?: JsonObject(emptyMap())
            Store.put("/mast", "access", a.with("purpose" to reason, "waitingFrom" to Store.now()))
            ok(access() + ("ok" to true))
        }
        Routes.on("POST", "/mast/rules/change") { req, _ ->
            val f = Store.fields(req)
            val key = f.str("key") ?: return@on ok(mapOf("ok" to false, "error" to "key required"))
            ok(Store.put("/mast/rules/pending", key, f.with("requestedAt" to Store.now())).with("ok" to true))
        }
        Routes.on("POST", "/mast/rules/cancel") { req, _ ->
            val key = Store.fields(req).str("key") ?: return@on ok(mapOf("ok" to false, "error" to "key required"))
            ok(mapOf("ok" to (Store.delete("/mast/rules/pending", key) != null)))
        }
        Routes.on("POST", "/mast/guard/beat") { req, _ ->
            Store.put("/mast/guard", "beat", Store.fields(req).with("at" to Store.now()))
            ok(mapOf("ok" to true))
        }
        Routes.on("POST", "/mast/guard/claim") { req, _ ->
            val id = Store.fields(req).str("id") ?: return@on json(400, mapOf("ok" to false, "error" to "id required"))
            Store.update("/mast/guard/windows", id, mapOf("claimed" to JsonPrimitive(true), "claimedAt" to JsonPrimitive(Store.now())))
                ?.let { ok(it.with("ok" to true)) } ?: Routes.notFound("window $id")
        }
        Routes.on("GET", "/mast/rebuild") { _, _ -> ok(rebuild()) }
        Routes.on("POST", "/mast/rebuild") { req, _ ->
            val f = Store.fields(req)
            val old = Store.get("/mast", "rebuild") ?: JsonObject(emptyMap())
            // A new amount owed starts the count today, unless a start is sent.
            val since = f.str("since") ?: if (f["owed"] != null && f.str("owed") != old.str("owed")) Store.today() else old.str("since")
            Store.put("/mast", "rebuild", old.with(*f.entries.map { it.key to it.value }.toTypedArray(), "since" to since))
            ok(rebuild())
        }
        Routes.on("POST", "/system/quest/away-start") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("questId") ?: return@on json(400, mapOf("error" to "questId required"))
            val quest = Store.get("/system/quests", id) ?: return@on json(404, mapOf("error" to "No quest $id"))
            val minutes = Quests.params(quest).int("minutes") ?: quest.int("durationMin") ?: quest.int("duration")
                ?: return@on json(400, mapOf("error" to "This quest has no duration to be away for."))
            ok(away(id, f.str("activity") ?: quest.str("title") ?: "", minutes))
        }
        Routes.on("POST", "/away/start") { req, _ ->
            val f = Store.fields(req)
            val minutes = f.int("minutes")?.takeIf { it > 0 } ?: return@on json(400, mapOf("error" to "minutes required"))
            val activity = f.str("activity") ?: "other"
            // A free away period is kept as a quest of its own, so that it can be stopped like one.
            val quest = Store.create("/system/quests", JsonObject(mapOf("title" to JsonPrimitive(f.str("label") ?: activity),
                "type" to JsonPrimitive("away"), "minutes" to JsonPrimitive(minutes), "status" to JsonPrimitive("active"),
                "dnd" to (f["dnd"] ?: JsonPrimitive(false)), "calls" to (f["calls"] ?: JsonPrimitive(false)), "alarms" to (f["alarms"] ?: JsonPrimitive(false)))))
            ok(away(quest.str("id")!!, activity, minutes))
        }
        Routes.on("POST", "/system/quest/away-stop") { req, _ ->
            val id = Store.fields(req).str("questId") ?: return@on json(400, mapOf("error" to "questId required"))
            val a = Store.get("/system/away", id) ?: return@on json(404, mapOf("error" to "Not away for quest $id"))
            val stopped = Instant.now()
            val spent = ((stopped.epochSecond - Instant.parse(a.str("startedAt")).epochSecond) / 60).toInt()
            Store.delete("/system/away", id)
            ok(a.with("ok" to true, "stoppedAt" to stopped.toString(), "minutesAway" to spent))
        }
        Routes.on("GET", "/mast/guard/poll") { _, _ ->
            ok(mapOf("windows" to Store.list("/mast/guard/windows").filter { it.str("claimed") != "true" }, "beat" to Store.get("/mast/guard", "beat")))
        }
    }
}
