/*
 * Stand-in for the backend's revenue board (api.backend.example/icarus/revenue): computed from the stored
 * products (/icarus/products: product, ownership_share), subscriptions (/icarus/subscriptions: product, plan,
 * mrr, status active/trialing/canceled, started, canceled) and charges (/icarus/transactions: amount, product,
 * status, description, when, charge_id, customer_*, country), in the shape SageRepositoryKt.parseIcarusRevenue reads.
 * The figures are the owner's: each charge and subscription counts at its product's ownership_share, as the app
 * reads them (parseIcarusRevenue grosses a charge's amount back up by the share; a product's sheet calls its totals
 * "YOURS" beside gross_totals, the whole product's).
 */
package stubs.server

import java.time.YearMonth
import kotlinx.serialization.json.JsonObject
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Icarus {
    private fun paid(t: JsonObject) = (t.str("status") ?: "succeeded") == "succeeded"
    private fun month(s: String?) = s?.take(7) ?: ""

    /** A subscription counts in a month when it started by then and was not canceled by then. */
    private fun liveIn(s: JsonObject, m: String) =
        month(s.str("started")) <= m && (s.str("canceled") == null || month(s.str("canceled")) > m)

    /** The owner's share of a charge's or subscription's product (its ownership_share, 1 unless set). */
    private fun share(o: JsonObject): Double =
        Store.list("/icarus/products").firstOrNull { it.str("product") == o.str("product") }?.num("ownership_share") ?: 1.0

    /** A charge's amount, or a subscription's mrr, as the owner's share of it ([whole]: all of it). */
    private fun cut(o: JsonObject, key: String, whole: Boolean = false) = (o.num(key) ?: 0.0) * if (whole) 1.0 else share(o)

    /** The monthly recurring revenue of the active ones of [subs] (all stored subscriptions unless given), the owner's share. */
    fun mrr(subs: List<JsonObject> = Store.list("/icarus/subscriptions"), whole: Boolean = false): Double =
        subs.filter { it.str("status") == "active" }.sumOf { cut(it, "mrr", whole) }

    private fun totals(subs: List<JsonObject>, txns: List<JsonObject>, whole: Boolean = false): Map<String, Any?> {
        val now = YearMonth.now().toString()
        val active = subs.filter { it.str("status") == "active" }
        val mrr = mrr(subs, whole)
        val paid = txns.filter(::paid)
        return mapOf(
            "revenue_all_time" to paid.sumOf { cut(it, "amount", whole) },
            "revenue_mtd" to paid.filter { month(it.str("when")) == now }.sumOf { cut(it, "amount", whole) },
            "mrr" to mrr, "arr" to 12 * mrr,
            "arpu" to if (active.isEmpty()) 0.0 else mrr / active.size,
            "active_subscribers" to active.size,
            "trialing_subscribers" to subs.count { it.str("status") == "trialing" },
            "new_subs_mtd" to subs.count { month(it.str("started")) == now },
            "churned_subs_mtd" to subs.count { month(it.str("canceled")) == now },
        )
    }

    private fun monthly(subs: List<JsonObject>, txns: List<JsonObject>): List<Map<String, Any?>> {
        val paid = txns.filter(::paid)
        val months = (paid.map { month(it.str("when")) } + subs.map { month(it.str("started")) }).filter { it.isNotEmpty() }.toSortedSet()
        return months.map { m ->
            mapOf("month" to m, "revenue" to paid.filter { month(it.str("when")) == m }.sumOf { cut(it, "amount") },
                "mrr" to subs.filter { liveIn(it, m) }.sumOf { cut(it, "mrr") })
        }
    }

    private fun board(): Map<String, Any?> {
        val subs = Store.list("/icarus/subscriptions")
        val txns = Store.list("/icarus/transactions")
        val products = Store.list("/icarus/products").map { p ->
            val name = p.str("product") ?: ""
            val s = subs.filter { it.str("product") == name }
            val t = txns.filter { it.str("product") == name }
            mapOf("product" to name, "status" to "ok", "ownership_share" to (p.num("ownership_share") ?: 1.0),
                "totals" to totals(s, t), "gross_totals" to totals(s, t, whole = true), "monthly" to monthly(s, t))
        }
        val byPlan = subs.filter { it.str("status") == "active" }.groupBy { (it.str("product") ?: "") to (it.str("plan") ?: "") }
            .map { (key, s) -> mapOf("product" to key.first, "plan" to key.second, "subscribers" to s.size, "mrr" to s.sumOf { it.num("mrr") ?: 0.0 }) }
        val combined = mapOf("product" to "combined", "status" to "ok", "ownership_share" to 1.0,
            "totals" to totals(subs, txns), "by_plan" to byPlan, "monthly" to monthly(subs, txns),
            "recent_transactions" to txns.map { it.with("amount" to cut(it, "amount")) })
        return mapOf("combined" to combined, "products" to products, "stale" to false)
    }

    fun register() {
        Routes.on("GET", "/icarus/revenue") { _, _ -> ok(board()) }
    }
}
