/*
 * Stand-in for the backend's expense endpoints (/expenses, /expenses/recurring, /budgets,
 * /company-expenses): sums, breakdowns, budgets and due dates computed from the stored expenses.
 * Amounts in other currencies are turned into USD with the rates in seed.json ("/fx").
 */
package stubs.server

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonObject
import stubs.server.Routes.int
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Money {
    private fun rate(currency: String): Double =
        if (currency == "USD") 1.0 else Store.get("/fx", currency)?.num("usd") ?: 1.0

    /** The item with usdAmount (and usd_amount) filled from amount and currency when not sent. */
    fun usd(o: JsonObject): JsonObject {
        val cur = o.str("currency") ?: "USD"
        val usd = o.num("usdAmount") ?: o.num("usd_amount") ?: ((o.num("amount") ?: 0.0) * rate(cur))
        return o.with("currency" to cur, "usdAmount" to usd, "usd_amount" to usd)
    }

    private fun inMonth(o: JsonObject, month: Int, year: Int): Boolean =
        Routes.itemDate(o)?.let { it.monthValue == month && it.year == year } ?: false

    private fun expensesOf(month: Int, year: Int) =
        Store.list("/expenses").map(::usd).filter { inMonth(it, month, year) }.sortedByDescending { it.str("date") }

    private fun budgetFor(month: Int, year: Int, spent: Double): Map<String, Any?>? {
        val budgets = Store.list("/budgets").map(::usd)
        val b = budgets.firstOrNull { it.int("month") == month && it.int("year") == year }
            ?: budgets.lastOrNull { it.str("recurring") == "true" } ?: return null
        val amount = b.num("usdAmount") ?: 0.0
        return b.toMap() + mapOf(
            "spent" to spent,
            "remaining" to amount - spent,
            "percentUsed" to if (amount > 0) (spent * 100 / amount).toInt() else null,
        )
    }

    private fun nextDue(o: JsonObject): LocalDate {
        var d = (o.str("next_due_at") ?: o.str("start") ?: o.str("date"))?.take(10)
            ?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now()
        val today = LocalDate.now()
        while (d.isBefore(today)) d = when (o.str("recurrence") ?: "monthly") {
            "weekly" -> d.plusWeeks(1)
            "yearly", "annual" -> d.plusYears(1)
            "quarterly" -> d.plusMonths(3)
            else -> d.plusMonths(1)
        }
        return d
    }

    private fun perMonth(o: JsonObject): Double = (o.num("usd_amount") ?: 0.0) * when (o.str("recurrence") ?: "monthly") {
        "weekly" -> 52.0 / 12
        "yearly", "annual" -> 1.0 / 12
        "quarterly" -> 1.0 / 3
        else -> 1.0
    }

    /** The user's own expenses (company "personal") and the companies' ones, in USD. */
    private fun companyRows(): List<JsonObject> =
        Store.list("/expenses").map { usd(it).with("company" to "personal") } +
            Store.list("/company-expenses").map(::usd)

    private fun totals(rows: List<JsonObject>): Map<String, Double> =
        rows.groupBy { it.str("company") ?: "personal" }.mapValues { (_, r) -> r.sumOf { it.num("usdAmount") ?: 0.0 } } +
            ("all" to rows.sumOf { it.num("usdAmount") ?: 0.0 })

    fun register() {
        Routes.on("GET", "/company-expenses") { req, _ ->
            val now = LocalDate.now()
            val rows = companyRows()
            val days = req.query["days"]?.toLongOrNull() ?: 60
            ok(mapOf(
                "ok" to true,
                "today" to totals(rows.filter { Routes.itemDate(it) == now }),
                "month" to totals(rows.filter { inMonth(it, now.monthValue, now.year) }),
                "links" to Store.list("/company-links").map { l ->
                    l.with("pending" to rows.count { it.str("company") == l.str("company") && it.str("pending") == "true" })
                },
                "items" to rows.filter { Routes.withinDays(it, days.toInt()) }.sortedByDescending { it.str("date") },
            ))
        }
        Routes.on("GET", "/expenses") { req, _ ->
            val now = LocalDate.now()
            val month = req.query["month"]?.toIntOrNull() ?: now.monthValue
            val year = req.query["year"]?.toIntOrNull() ?: now.year
            val limit = req.query["limit"]?.toIntOrNull() ?: 20
            val offset = req.query["offset"]?.toIntOrNull() ?: 0
            val all = expensesOf(month, year)
            val spent = Routes.sum(all, "usdAmount")
            val byCategory = all.groupBy { it.str("category") ?: "other" }
                .mapValues { (_, v) -> mapOf("usd" to Routes.sum(v, "usdAmount"), "count" to v.size) }
            val byCurrency = all.groupBy { it.str("currency")!! }
                .mapValues { (_, v) -> mapOf("amount" to Routes.sum(v, "amount"), "usd" to Routes.sum(v, "usdAmount"), "count" to v.size) }
            val byDay = all.groupBy { it.str("date")!!.take(10) to (it.str("category") ?: "other") }
                .map { (k, v) -> mapOf("date" to k.first, "category" to k.second, "usd" to Routes.sum(v, "usdAmount")) }
                .sortedBy { it["date"] as String }
            val trend = (5 downTo 0).map { back ->
                val d = LocalDate.of(year, month, 1).minusMonths(back.toLong())
                val e = expensesOf(d.monthValue, d.year)
                mapOf("year" to d.year, "month" to d.monthValue, "totalUsd" to Routes.sum(e, "usdAmount"), "count" to e.size)
            }
            ok(mapOf(
                "expenses" to all.drop(offset).take(limit),
                "total" to all.size,
                "summary" to mapOf("totalUsd" to spent, "count" to all.size, "byCategory" to byCategory,
                    "byCurrency" to byCurrency, "byDay" to byDay),
                "budget" to budgetFor(month, year, spent),
                "monthlyTrend" to trend,
            ))
        }
        Routes.on("POST", "/expenses") { req, _ ->
            ok(usd(Store.create("/expenses", Store.fields(req))).with("ok" to true))
        }
        Routes.on("POST", "/expenses/{}/sync") { _, m ->
            val id = m.groupValues[1]
            Store.update("/expenses", id, mapOf("icarusSynced" to Routes.toJson("true"), "syncedAt" to Routes.toJson(Store.now())))
                ?.let { ok(it.with("ok" to true)) } ?: Routes.notFound("expense $id")
        }
        Routes.on("GET", "/budgets") { _, _ -> ok(mapOf("budgets" to Store.list("/budgets").map(::usd))) }
        Routes.on("GET", "/expenses/recurring") { _, _ ->
            val today = LocalDate.now()
            val items = Store.list("/expenses/recurring").map(::usd).map {
                val due = nextDue(it)
                it.with("next_due_at" to due.toString(), "days_until_due" to ChronoUnit.DAYS.between(today, due).toInt(),
                    "active" to (it.str("active") ?: "true"))
            }.sortedBy { it.str("next_due_at") }
            val active = items.filter { it.str("active") == "true" }
            val monthly = active.sumOf(::perMonth)
            ok(mapOf(
                "items" to items,
                "totals" to mapOf(
                    "monthly_usd" to monthly, "yearly_usd" to monthly * 12,
                    "per_currency" to active.groupBy { it.str("currency")!! }.mapValues { (_, v) -> v.sumOf { (it.num("amount") ?: 0.0) } },
                ),
            ))
        }
    }
}
