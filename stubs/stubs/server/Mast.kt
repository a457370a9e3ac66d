/*
 * Stand-in for the trading guard endpoints (api.app.example/mast/..., backend.example/mast/guard).
 * There is no broker and no market data here: the status says so (connected false), previews and
 * opens are refused, candles are empty. Trades, journal entries, rule changes, access requests and
 * guard beats that are sent or stored are kept, and history pages, analytics and the equity
 * curve are computed from them.
 */
package stubs.server

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
                "win_rate" to if (wins + losses > 0) wins * 100.0 / (wins + losses) else 0.0,
                "net_pnl" to Routes.sum(all, "realized_pnl")))
        }
        Routes.on("GET", "/mast/journal") { _, _ ->
            ok(mapOf("trades" to Store.list("/mast/trades"), "money" to Store.list("/mast/money")))
        }
        Routes.on("GET", "/mast/equity") { req, _ ->
            val days = when (req.query["range"]) { "1w", "week" -> 7L; "1m", "month" -> 31L; "3m" -> 92L; "1y", "year" -> 366L; else -> 36500L }
            val from = Instant.now().minusSeconds(days * 86400)
            var balance = Store.get("/mast", "setup")?.num("start_balance") ?: 0.0
            val points = closed().mapNotNull { t ->
                balance += t.num("pnl") ?: 0.0
                val at = t.str("closed_at")?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: return@mapNotNull null
                if (at.isBefore(from)) null else mapOf("date" to at.toString(), "balance" to balance)
            }
            ok(mapOf("points" to points))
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
        Routes.on("GET", "/mast/guard/poll") { _, _ ->
            ok(mapOf("windows" to Store.list("/mast/guard/windows").filter { it.str("claimed") != "true" }, "beat" to Store.get("/mast/guard", "beat")))
        }
    }
}
