/*
 * Stand-in for the backend's kugiri lantern sessions (backend.example/kugiri, as KugiriStore builds the address):
 *   POST /kugiri            {what, griefMin, next}: the session is stored, lit now and ending griefMin minutes later;
 *                           answers {"ok": true, "kugiri": {id, what, griefMin, next, startedAt, endsAt}} (StartKugiri)
 *   POST /kugiri/{id}/seal  marks the session sealed (sealedAt); SealUnsentKugiri and SyncKugiri's retry send it
 *   GET  /kugiri            {"current": the newest unsealed session still fresh (KugiriStore.getFreshSession's rule:
 *                           until 15 minutes past its end), "sealed": the sealed sessions, newest seal first} (SyncKugiri)
 * Times are ISO-8601 instants, as KugiriStore.parseSession reads them.
 */
package stubs.server

import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.notFound
import stubs.server.Routes.ok
import stubs.server.Routes.str

object Lantern {
    private const val SESSIONS = "/kugiri"
    private const val FRESH_MS = 15 * 60 * 1000L

    private fun fail(msg: String) = json(400, mapOf("ok" to false, "error" to msg))

    private fun instant(s: String?): Instant? = s?.let { runCatching { Instant.parse(it) }.getOrNull() }

    private fun current(): JsonObject? {
        val now = Instant.now()
        return Store.list(SESSIONS)
            .filter { it.str("sealedAt") == null }
            .filter { s -> instant(s.str("endsAt"))?.let { now.isBefore(it.plusMillis(FRESH_MS)) } ?: false }
            .maxByOrNull { it.str("startedAt") ?: "" }
    }

    fun register() {
        Routes.on("POST", SESSIONS) { req, _ ->
            val f = Store.fields(req)
            val what = f.str("what")?.trim()?.ifEmpty { null } ?: return@on fail("Say what happened")
            val griefMin = f.int("griefMin")?.takeIf { it > 0 } ?: return@on fail("Choose how long")
            val start = Instant.now()
            val session = Store.create(SESSIONS, Routes.toJson(mapOf(
                "what" to what,
                "griefMin" to griefMin,
                "next" to (f.str("next") ?: ""),
                "startedAt" to start.toString(),
                "endsAt" to start.plusSeconds(60L * griefMin).toString(),
            )) as JsonObject)
            ok(mapOf("ok" to true, "kugiri" to session))
        }
        Routes.on("POST", "$SESSIONS/{}/seal") { _, m ->
            val id = m.groupValues[1]
            val session = Store.get(SESSIONS, id) ?: return@on notFound("kugiri $id")
            val sealed = if (session.str("sealedAt") != null) session
            else Store.update(SESSIONS, id, mapOf("sealedAt" to JsonPrimitive(Store.now())))!!
            ok(mapOf("ok" to true, "kugiri" to sealed))
        }
        Routes.on("GET", SESSIONS) { _, _ ->
            val sealed = Store.list(SESSIONS).filter { it.str("sealedAt") != null }.sortedByDescending { it.str("sealedAt") }
            ok(mapOf("current" to current(), "sealed" to sealed))
        }
    }
}
