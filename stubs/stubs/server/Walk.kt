/*
 * Stand-in for the walk server (api.walk-server.example/system/walk...): walks are stored with
 * their tracked points; distance, duration and whether a walk meets its quest's minutes are
 * computed from them (a free walk counts for today's open move quest it was long enough for).
 * Also the engine-update list of /code/updates (no engines are installed
 * on the stand-in, so none can be updated) and the market host (api.market-data.example), which
 * serves the snapshots stored for a ticker, the series of the user's own records (Atlas.kt), and otherwise says it has
 * no market data.
 */
package stubs.server

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Walk {
    const val WALKS = "/system/walks"

    private fun meters(a: JsonObject, b: JsonObject): Double {
        val r = 6_371_000.0
        val la1 = Math.toRadians(a.num("lat") ?: 0.0); val la2 = Math.toRadians(b.num("lat") ?: 0.0)
        val dLa = la2 - la1; val dLo = Math.toRadians((b.num("lng") ?: 0.0) - (a.num("lng") ?: 0.0))
        val h = sin(dLa / 2) * sin(dLa / 2) + cos(la1) * cos(la2) * sin(dLo / 2) * sin(dLo / 2)
        return 2 * r * atan2(sqrt(h), sqrt(1 - h))
    }

    private fun points(w: JsonObject) = (w["track"] as? JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()

    /** The walk as the app reads it: route points as [t, lat, lng], times in epoch millis. */
    fun view(w: JsonObject): JsonObject {
        val pts = points(w).filter { it.str("mock") != "true" }
        return w.with(
            "points" to pts.map { listOf(it.num("t")?.toLong(), it.num("lat"), it.num("lng")) },
            "meters" to pts.zipWithNext(::meters).sum().toInt(),
        )
    }

    private fun active() = Store.list(WALKS).lastOrNull { it["endedAt"] == null }

    fun register() {
        Routes.on("GET", "/system/walk") { _, _ -> ok(mapOf("walk" to active()?.let(::view))) }
        Routes.on("POST", "/system/walk/start") { req, _ ->
            val f = Store.fields(req)
            val quest = f.str("questId")?.let { Store.get("/system/quests", it) }
            if (f.str("questId") != null && quest == null) return@on json(404, mapOf("error" to "No such quest"))
            val w = Store.create(WALKS, Routes.toJson(mapOf(
                "questId" to f.str("questId")?.toLongOrNull(),
                "title" to (quest?.str("title") ?: "Walk"),
                "mode" to (f.str("mode") ?: quest?.let { Quests.params(it).str("subject") } ?: "walk"),
                "minutes" to (f.int("minutes") ?: quest?.let { Quests.params(it).int("minutes") } ?: 30),
                "free" to (f.str("free") == "true"),
                "startedAt" to System.currentTimeMillis(),
                "track" to emptyList<Any>(),
            )) as JsonObject)
            ok(view(w))
        }
        Routes.on("POST", "/system/walk/track") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("id") ?: return@on json(400, mapOf("error" to "id required"))
            val w = Store.get(WALKS, id) ?: return@on json(404, mapOf("error" to "No such walk"))
            val patch = mutableMapOf<String, kotlinx.serialization.json.JsonElement>("track" to JsonArray(points(w) + ((f["points"] as? JsonArray) ?: JsonArray(emptyList()))))
            f["steps"]?.let { patch["steps"] = it }
            ok(view(Store.update(WALKS, id, patch)!!))
        }
        Routes.on("POST", "/system/walk/stop") { req, _ ->
            val id = Store.fields(req).str("id") ?: return@on json(400, mapOf("error" to "id required"))
            // The walk screen's close stops the walk it shows, also one already finished (its Done): a walk that
            // has ended stays as it ended.
            Store.get(WALKS, id)?.takeIf { it["endedAt"] != null }?.let { return@on ok(view(it)) }
            Store.update(WALKS, id, mapOf("endedAt" to JsonPrimitive(System.currentTimeMillis()), "status" to JsonPrimitive("stopped")))
                ?.let { ok(view(it)) } ?: json(404, mapOf("error" to "No such walk"))
        }
        Routes.on("POST", "/system/walk/finish") { req, _ ->
            val id = Store.fields(req).str("id") ?: return@on json(400, mapOf("error" to "id required"))
            val w = Store.update(WALKS, id, mapOf("endedAt" to JsonPrimitive(System.currentTimeMillis()), "status" to JsonPrimitive("finished")))
                ?: return@on json(404, mapOf("error" to "No such walk"))
            val v = view(w)
            val minutes = ((w.num("endedAt") ?: 0.0) - (w.num("startedAt") ?: 0.0)) / 60000
            // A free walk counts for today's open move quest of its mode (walk or run) that it was long enough for,
            // as the walk's ready sheet tells ("counts for it when it's long enough").
            val questId = w.str("questId") ?: Quests.today().firstOrNull { q ->
                w.str("free") == "true" && q.str("status") == "pending" && Quests.params(q).str("kind") == "move" &&
                    (Quests.params(q).str("subject") ?: "walk") == (w.str("mode") ?: "walk") && minutes >= (Quests.params(q).int("minutes") ?: 30)
            }?.str("id")
            val quest = questId?.let { Store.get("/system/quests", it) }
            val met = w.str("questId") == null || minutes >= (w.int("minutes") ?: 0)
            if (quest == null || !met) {
                return@on ok(v.with("ok" to false, "counted" to false, "reason" to
                    if (quest == null) "Saved: %.0f min, %d m.".format(minutes, v.int("meters") ?: 0)
                    else "%.0f of %d minutes walked.".format(minutes, w.int("minutes") ?: 0)))
            }
            val done = Quests.complete(questId).first
            ok(v.with("ok" to true, "counted" to true, "quest" to quest.str("title"), "questId" to questId.toLongOrNull(),
                "awardedXp" to done?.int("awardedXp"), "reason" to "%.0f minutes walked.".format(minutes)))
        }

        Routes.on("GET", "/code/updates") { _, _ ->
            ok(mapOf("engines" to Store.list("/code/engines"), "busy" to 0,
                "auto" to (Store.get("/code/updates", "auto")?.str("auto") == "true"), "checkedAt" to System.currentTimeMillis()))
        }
        Routes.on("POST", "/code/updates/auto") { req, _ ->
            ok(Store.put("/code/updates", "auto", Store.fields(req)).with("ok" to true))
        }
        Routes.on("POST", "/code/updates/apply") { _, _ ->
            ok(mapOf("started" to false, "error" to "The stand-in server has no engines to update."))
        }

        Routes.on("GET", "/api/atlas/watchlist") { _, _ -> ok(mapOf("tickers" to Store.list("/api/atlas/watchlist"))) }
        // A snapshot stored under the ticker (Store "/api/atlas/snapshot") is served as it is; else the series of the
        // user's own records that Atlas.kt computes; else the stand-in has no market data for that ticker and says so.
        Routes.on("GET", "/api/atlas/snapshot/{}") { req, m ->
            Store.get("/api/atlas/snapshot", m.groupValues[1])?.let { ok(it) }
                ?: Atlas.snapshot(m.groupValues[1], req.query)?.let { ok(it) }
                ?: json(404, mapOf("error" to "The stand-in server has no market data for ${m.groupValues[1]}."))
        }
    }
}
