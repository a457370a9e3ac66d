/*
 * Stand-in for the backend's worry-time endpoints (api.backend.example/v1/kugiri, /v1/manana): parked and
 * settled topics are stored; the day's session is the settings' window (at, minutes) computed against the clock,
 * closed once ended or reset. Java jobs name the same state under /worry: GET /worry (LoadWorryState), POST
 * /worry/items/{id}/settle {outcome, action, askWho, options} (SettleItemLambda) settle a parked topic, and PUT
 * /worry/settings {at, minutes, enabled} (SaveWorrySettingsLambda) sets the window the state reads.
 */
package stubs.server

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Worry {
    private const val ITEMS = "/v1/kugiri/items"

    private fun settings(): Map<String, Any?> {
        val s = Store.get("/v1/kugiri", "settings")
        return mapOf("at" to (s?.str("at") ?: "18:00"), "minutes" to (s?.int("minutes") ?: 20),
            "enabled" to (s?.str("enabled")?.toBoolean() ?: true))
    }

    private fun doneToday() = Store.get("/v1/kugiri/done", Store.today()) != null

    private fun session(): Map<String, Any?>? {
        val s = settings()
        if (s["enabled"] != true || doneToday()) return null
        val zone = ZoneId.systemDefault()
        val start = LocalDate.now().atTime(runCatching { LocalTime.parse(s["at"] as String) }.getOrDefault(LocalTime.of(18, 0))).atZone(zone).toInstant()
        val end = start.plusSeconds(60L * (s["minutes"] as Int))
        val now = java.time.Instant.now()
        if (now.isBefore(start) || !now.isBefore(end)) return null
        return mapOf("id" to LocalDate.now().toEpochDay(), "startedAt" to start.toString(), "endsAt" to end.toString(), "minutes" to s["minutes"])
    }

    private fun state(): Res {
        val items = Store.list(ITEMS)
        return ok(mapOf(
            "ok" to true,
            "settings" to settings(),
            "parked" to items.filter { it.str("status") == "parked" },
            "settled" to items.filter { it.str("status") == "settled" }.sortedByDescending { it.str("updatedAt") }.take(20),
            "session" to session(),
            "doneToday" to doneToday(),
        ))
    }

    private fun fail(msg: String) = json(400, mapOf("ok" to false, "error" to msg))

    fun register() {
        Routes.on("GET", "/v1/kugiri") { _, _ -> state() }
        Routes.on("GET", "/worry") { _, _ -> state() }
        Routes.on("POST", "/worry/items/{}/settle") { req, m ->
            val id = m.groupValues[1]
            val f = Store.fields(req)
            val outcome = f.str("outcome")?.ifEmpty { null } ?: return@on fail("outcome required")
            Store.update(ITEMS, id, f.with("status" to "settled", "outcome" to outcome))
                ?: return@on fail("no item $id")
            state()
        }
        Routes.on("PUT", "/worry/settings") { req, _ ->
            Store.put("/v1/kugiri", "settings", Store.fields(req))
            state()
        }
        Routes.on("POST", "/v1/kugiri/park") { req, _ ->
            val f = Store.fields(req)
            val topic = f.str("topic")?.trim()?.ifEmpty { null } ?: return@on fail("topic required")
            Store.create(ITEMS, f.with("topic" to topic, "status" to "parked", "carried" to 0))
            state()
        }
        Routes.on("POST", "/v1/manana") { req, _ ->
            val topic = Store.fields(req).str("topic")?.trim()?.ifEmpty { null } ?: return@on fail("topic required")
            val old = Store.list(ITEMS).firstOrNull { it.str("topic") == topic && it.str("status") == "parked" }
            if (old != null) Store.update(ITEMS, old.str("id")!!, mapOf("carried" to JsonPrimitive((old.int("carried") ?: 0) + 1)))
            else Store.create(ITEMS, Routes.toJson(mapOf("topic" to topic, "status" to "parked", "carried" to 1)) as JsonObject)
            state()
        }
        Routes.on("POST", "/v1/kugiri/item") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("id") ?: return@on fail("id required")
            Store.update(ITEMS, id, f.with("status" to "settled", "action" to f.str("answer")).filterKeys { it != "id" })
                ?: return@on fail("no item $id")
            state()
        }
        Routes.on("POST", "/v1/kugiri/delete") { req, _ ->
            val id = Store.fields(req).str("id") ?: return@on fail("id required")
            Store.delete(ITEMS, id) ?: return@on fail("no item $id")
            state()
        }
        Routes.on("POST", "/v1/kugiri/session") { _, _ ->
            Store.put("/v1/kugiri/done", Store.today(), JsonObject(emptyMap()))
            state()
        }
        Routes.on("POST", "/v1/kugiri/reset") { _, _ ->
            Store.delete("/v1/kugiri/done", Store.today())
            state()
        }
    }
}
