/*
 * Stand-in for the pledge room's wish list (api.pledge-service.example/icarus/room/cool...): the entries kept under
 * /icarus/room/cool/items (none are seeded: the curated list is whatever the store holds). Every answer is the list with
 * its total, the value of what is owned (the price paid, which is the listed price when it was marked owned) and the MRR
 * that opens the room's bands, computed from the stored subscriptions as the revenue board computes it (Icarus.kt).
 * A picture logged with /cool/log is kept as the user's own entry, named after the picture's file: no model looks at
 * the picture here, so it has no maker, price or rank.
 */
package stubs.server

import java.net.URI
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.json
import stubs.server.Routes.notFound
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str

object Cool {
    private const val ITEMS = "/icarus/room/cool/items"

    private fun owned(o: JsonObject) = o.str("owned") == "true"

    private fun wishlist(extra: Map<String, Any?> = emptyMap()): Res {
        val items = Store.list(ITEMS)
        return ok(mapOf(
            "items" to items,
            "wishlist_total" to items.sumOf { it.num("price_usd") ?: 0.0 },
            "owned_value" to items.filter(::owned).sumOf { it.num("price_paid") ?: it.num("price_usd") ?: 0.0 },
            "mrr" to Icarus.mrr(),
        ) + extra)
    }

    /** The picture's file name without its extension, words split at dashes and underscores; the host when it has none. */
    private fun nameOf(url: String): String {
        val uri = runCatching { URI(url.trim()) }.getOrNull()
        val file = (uri?.path ?: url).trimEnd('/').substringAfterLast('/').substringBeforeLast('.')
        return file.replace('-', ' ').replace('_', ' ').trim().ifBlank { uri?.host ?: url.trim() }
    }

    fun register() {
        Routes.on("GET", "/icarus/room/cool") { _, _ -> wishlist() }
        Routes.on("POST", "/icarus/room/cool/owned") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("id") ?: return@on json(400, mapOf("error" to "id required"))
            val item = Store.get(ITEMS, id) ?: return@on notFound("wishlist item $id")
            val own = f.str("owned") == "true"
            Store.update(ITEMS, id, mapOf(
                "owned" to JsonPrimitive(own),
                "price_paid" to if (own) (item["price_paid"]?.takeUnless { it is JsonNull } ?: item["price_usd"] ?: JsonNull) else JsonNull,
            ))
            wishlist()
        }
        Routes.on("POST", "/icarus/room/cool/log") { req, _ ->
            val f = Store.fields(req)
            val url = f.str("url")?.ifBlank { null } ?: return@on json(400, mapOf("error" to "url required"))
            val name = nameOf(url)
            Store.create(ITEMS, Routes.toJson(mapOf(
                "rank" to "", "category" to "", "title" to name, "spec" to "", "price_usd" to 0.0, "image" to url,
                "blurb" to "", "why" to (f.str("why") ?: ""), "source_url" to url, "custom" to true, "owned" to false,
                "price_paid" to JsonNull, "added_at" to Store.now(),
            )) as JsonObject)
            wishlist(mapOf("logged" to mapOf("logged" to name, "picture" to url)))
        }
        Routes.on("DELETE", "/icarus/room/cool/items/{}") { _, m ->
            Store.delete(ITEMS, m.groupValues[1]) ?: return@on notFound("wishlist item ${m.groupValues[1]}")
            wishlist()
        }
    }
}
