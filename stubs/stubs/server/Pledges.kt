/*
 * Stand-in for the pledge room (api.pledge-service.example/icarus/room/pledge...), the tithe and the Grey Sparrow:
 * an income recorded (POST /pledge/income: basis_amount, source) owes each bucket its share of it, at the ratios of
 * the covenant kept under /icarus/room/pledge/covenant (seed.json: the app only reads them); a gift toward an
 * obligation (POST /pledge/obligations/{id}/give: amount, tx_hash, notes, receipt) is kept and lowers what it still
 * owes. Every answer is the room: the buckets' totals, the ratios and floors, what was given this year and month,
 * the obligations and the gifts (newest first). The buckets are named as the app's ledger names them: "tithe" and
 * "grey_sparrow".
 */
package stubs.server

import java.time.YearMonth
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.json
import stubs.server.Routes.notFound
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str

object Pledges {
    private const val ROOM = "/icarus/room/pledge"
    private const val OBLIGATIONS = "$ROOM/obligations"
    private const val GIFTS = "$ROOM/gifts"
    private val BUCKETS = listOf("tithe" to "tithe", "grey_sparrow" to "sparrow")

    private fun covenant(): JsonObject = Store.list("$ROOM/covenant").lastOrNull() ?: JsonObject(emptyMap())

    private fun room(): Res {
        val c = covenant()
        val obligations = Store.list(OBLIGATIONS).reversed()
        val gifts = Store.list(GIFTS).reversed()
        val month = YearMonth.now().toString()
        fun given(within: String) = gifts.filter { (it.str("paid_at") ?: "").startsWith(within) }.sumOf { it.num("amount") ?: 0.0 }
        return ok(mapOf(
            "buckets" to BUCKETS.map { (bucket, _) ->
                val mine = obligations.filter { it.str("bucket") == bucket }
                mapOf("bucket" to bucket, "owed" to mine.sumOf { it.num("owed") ?: 0.0 },
                    "fulfilled" to mine.sumOf { it.num("fulfilled") ?: 0.0 },
                    "outstanding" to mine.sumOf { it.num("outstanding") ?: 0.0 })
            },
            "tithe_ratio" to (c.num("tithe_ratio") ?: 0.0),
            "sparrow_ratio" to (c.num("sparrow_ratio") ?: 0.0),
            "tithe_floor" to (c.num("tithe_floor") ?: 0.0),
            "sparrow_floor" to (c.num("sparrow_floor") ?: 0.0),
            "fulfilled_ytd" to given(month.take(4)),
            "fulfilled_month" to given(month),
            "obligations" to obligations,
            "gifts" to gifts,
        ))
    }

    fun register() {
        Routes.on("GET", ROOM) { _, _ -> room() }
        Routes.on("POST", "$ROOM/income") { req, _ ->
            val f = Store.fields(req)
            val basis = f.num("basis_amount")?.takeIf { it > 0.0 } ?: return@on json(400, mapOf("error" to "basis_amount required"))
            val c = covenant()
            for ((bucket, key) in BUCKETS) {
                val owed = basis * (c.num("${key}_ratio") ?: 0.0)
                if (owed <= 0.0) continue
                Store.create(OBLIGATIONS, Routes.toJson(mapOf("bucket" to bucket, "owed" to owed, "fulfilled" to 0.0,
                    "outstanding" to owed, "status" to "open", "period" to YearMonth.now().toString(), "basis" to basis,
                    "source" to (f.str("source") ?: ""), "created_at" to Store.now())) as JsonObject)
            }
            room()
        }
        Routes.on("POST", "$OBLIGATIONS/{}/give") { req, m ->
            val id = m.groupValues[1]
            val o = Store.get(OBLIGATIONS, id) ?: return@on notFound("$OBLIGATIONS/$id")
            val f = Store.fields(req)
            val amount = f.num("amount")?.takeIf { it > 0.0 } ?: return@on json(400, mapOf("error" to "amount required"))
            val fulfilled = (o.num("fulfilled") ?: 0.0) + amount
            val outstanding = maxOf(0.0, (o.num("owed") ?: 0.0) - fulfilled)
            Store.update(OBLIGATIONS, id, mapOf("fulfilled" to JsonPrimitive(fulfilled), "outstanding" to JsonPrimitive(outstanding),
                "status" to JsonPrimitive(if (outstanding > 0.004) "partial" else "fulfilled")))
            Store.create(GIFTS, Routes.toJson(mapOf("bucket" to o.str("bucket"), "amount" to amount, "tx_hash" to (f.str("tx_hash") ?: ""),
                "notes" to (f.str("notes") ?: ""), "paid_at" to Store.now(), "period" to o.str("period"), "source" to o.str("source"),
                "obligation_id" to id, "has_receipt" to (f.str("receipt")?.isNotBlank() == true))) as JsonObject)
            room()
        }
    }
}
