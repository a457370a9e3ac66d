/*
 * Stand-in for the backend's shopping list (/shopping, the tasks room's shopping tab): the list gives each item's
 * id as a string, as the app reads it (ItemsLoader takes an id only when it is a JSON string), and without ?all=1
 * only what is still to buy. An item bought (POST /shopping/{id}/bought, with the amount paid or none) is marked
 * bought with the time and what was paid (the amount, else its price), and a known price is logged as an expense
 * of the item's currency and category, described by its title, as the app tells the user ("Logged ... in expenses").
 */
package stubs.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Shopping {
    private const val COL = "/shopping"

    private fun item(o: JsonObject) = o.with("id" to o.str("id"))

    fun register() {
        Routes.on("GET", COL) { req, _ ->
            val all = req.query["all"] == "1"
            Routes.listOf(COL, Store.list(COL).filter { all || (it.str("status") ?: "open") !in setOf("bought", "dropped") }.map(::item))
        }
        Routes.on("POST", "$COL/{}/bought") { req, m ->
            val id = m.groupValues[1]
            val o = Store.get(COL, id) ?: return@on Routes.notFound("$COL/$id")
            val paid = Store.fields(req).num("amount") ?: o.num("price")
            val now = Store.now()
            val bought = Store.update(COL, id, mapOf("status" to JsonPrimitive("bought"), "boughtAt" to JsonPrimitive(now))
                + (paid?.let { mapOf("paid" to JsonPrimitive(it)) } ?: emptyMap()))!!
            val expense = paid?.let {
                Money.usd(Store.create("/expenses", Routes.toJson(mapOf("amount" to it, "currency" to (o.str("currency") ?: "USD"),
                    "category" to (o.str("category") ?: "shopping"), "description" to (o.str("title") ?: ""),
                    "shoppingId" to id)) as JsonObject))
            }
            ok(item(bought).with("ok" to true, "expense" to expense))
        }
    }
}
