/*
 * Stand-in for the backend's Permissive speaking sessions (/permissive/session/start, /end, /keep):
 * a session is kept from its start (mode, mission, questId) to its end, under /permissive/sessions;
 * the start's reply carries the seeded room's title (missionTitle).
 * The end's report takes its duration from the session's start and end times and counts its metrics
 * from what the session holds: the turns the app opened for it on the gateway (stt_start frames with
 * its permissiveId) and the words of their transcripts. No recogniser runs here and binary audio
 * frames are not kept, so words, spoken time, pace and fillers come out as zero; the scores the real
 * backend grades (fluency, pauses, blocks, repetitions) are not sent. Deltas compare with the last
 * session ended before it. Keeping a session completes the quest it was started for, as
 * /system/quest/complete does, and awards that quest's reward_xp; with no quest nothing is awarded.
 * /permissive/hub sums the ended sessions: their count, minutes and distinct words (totals), one trend
 * point each, the mean pace and filler rate (baseline) and the streak of days with a session; its
 * rooms (missions) are the ones seeded under /permissive/missions, each with the day of its last
 * ended session (last). The focus, the suggested room, patterns and the last session's headline
 * come from a language model on the real backend and are not sent.
 * /permissive/reset clears the progress: the ended and kept sessions go; a live session stays when
 * the request says "keep" (the permissive mode stays on) and is dropped with the rest otherwise.
 */
package stubs.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Permissive {
    private const val SESSIONS = "/permissive/sessions"
    private val FILLERS = setOf("um", "uh", "erm", "er", "hmm")

    private fun metrics(id: String, durationMs: Long): Map<String, Any?> {
        val turns = Store.list("/ws/stt_start").filter { it.str("permissiveId") == id }
        val words = words(id)
        return mapOf(
            "words" to words.size,
            "spokenMs" to 0,
            "wpm" to if (durationMs > 0) (words.size * 60_000L / durationMs).toInt() else 0,
            "fillers" to words.count { it in FILLERS },
            "turns" to turns.size,
        )
    }

    private fun words(id: String) = Store.list("/ws/stt_start").filter { it.str("permissiveId") == id }
        .flatMap { t -> t.str("text")?.lowercase()?.split(Regex("[^\\p{L}']+"))?.filter { it.isNotBlank() } ?: emptyList() }

    private fun hub(): Map<String, Any?> {
        val done = Store.list(SESSIONS).filter { it.str("status") != "live" }.sortedBy { it.str("endedAt")?.toLongOrNull() ?: 0L }
        val points = done.map { s ->
            val m = (s["report"] as? JsonObject)?.get("metrics") as? JsonObject
            val minutes = ((s["report"] as? JsonObject)?.str("durationMs")?.toDoubleOrNull() ?: 0.0) / 60_000
            val words = m?.int("words") ?: 0
            mapOf("id" to s["id"], "at" to s.str("createdAt"), "mission" to s.str("mission"), "minutes" to minutes,
                "words" to words, "wpm" to (m?.int("wpm") ?: 0),
                "fillerRate" to if (words > 0) (m?.int("fillers") ?: 0).toDouble() / words else 0.0)
        }
        val days = done.mapNotNull { it.str("date") }.toSet()
        var day = java.time.LocalDate.now().let { if (it.toString() in days) it else it.minusDays(1) }
        var streak = 0
        while (day.toString() in days) { streak++; day = day.minusDays(1) }
        val rooms = Store.list("/permissive/missions").map { m ->
            m.with("last" to done.lastOrNull { it.str("mission") == m.str("key") }?.str("date"))
        }
        return mapOf(
            "missions" to rooms,
            "trend" to points,
            "baseline" to if (points.isEmpty()) null else mapOf(
                "wpm" to points.sumOf { it["wpm"] as Int } / points.size,
                "fillerRate" to points.sumOf { it["fillerRate"] as Double } / points.size),
            "streak" to streak,
            "totals" to mapOf("sessions" to done.size, "minutes" to points.sumOf { it["minutes"] as Double }.toInt(),
                "vocab" to done.flatMap { words(it.str("id")!!) }.toSet().size),
        )
    }

    fun register() {
        Routes.on("GET", "/permissive/hub") { req, _ ->
            if (req.token == null) json(401, mapOf("error" to "no token")) else ok(hub())
        }
        Routes.on("POST", "/permissive/session/start") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val f = Store.fields(req)
            val session = Store.create(SESSIONS, Routes.toJson(mapOf(
                "mode" to (f.str("mode") ?: "free"), "mission" to f.str("mission"), "questId" to f["questId"],
                "status" to "live", "startedAt" to System.currentTimeMillis(),
            )) as JsonObject)
            val title = Store.list("/permissive/missions").firstOrNull { it.str("key") == f.str("mission") }?.str("title")
            ok(session.with("ok" to true, "missionTitle" to title))
        }
        Routes.on("POST", "/permissive/session/end") { req, _ ->
            val id = Store.fields(req).str("id") ?: return@on json(400, mapOf("error" to "id required"))
            val session = Store.get(SESSIONS, id) ?: return@on json(404, mapOf("error" to "session not found"))
            if (session.str("status") != "live") return@on json(409, mapOf("error" to "session already ended"))
            val endedAt = System.currentTimeMillis()
            val durationMs = endedAt - (session.str("startedAt")?.toLongOrNull() ?: endedAt)
            val m = metrics(id, durationMs)
            val before = Store.list(SESSIONS).filter { it.str("status") != "live" && it.str("id") != id }
                .maxByOrNull { it.str("endedAt")?.toLongOrNull() ?: 0L }?.get("report") as? JsonObject
            val beforeMetrics = before?.get("metrics") as? JsonObject
            val report = Routes.toJson(mapOf(
                "id" to session["id"], "mode" to session.str("mode"), "mission" to session.str("mission"),
                "durationMs" to durationMs, "metrics" to m,
                "deltas" to beforeMetrics?.let { b ->
                    mapOf("wpm" to (m["wpm"] as Int) - (b.int("wpm") ?: 0), "fillers" to (m["fillers"] as Int) - (b.int("fillers") ?: 0))
                },
            )) as JsonObject
            Store.update(SESSIONS, id, mapOf("status" to JsonPrimitive("ended"), "endedAt" to JsonPrimitive(endedAt), "report" to report))
            ok(mapOf("ok" to true, "report" to report))
        }
        Routes.on("POST", "/permissive/reset") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val keepLive = Store.fields(req).str("keep") == "true"
            val gone = Store.list(SESSIONS).filter { !(keepLive && it.str("status") == "live") }
            gone.forEach { Store.delete(SESSIONS, it.str("id")!!) }
            ok(mapOf("ok" to true, "cleared" to gone.size))
        }
        Routes.on("POST", "/permissive/session/keep") { req, _ ->
            val id = Store.fields(req).str("id") ?: return@on json(400, mapOf("error" to "id required"))
            val session = Store.get(SESSIONS, id) ?: return@on json(404, mapOf("error" to "session not found"))
            when (session.str("status")) {
                "live" -> return@on json(409, mapOf("error" to "session not ended"))
                "kept" -> return@on json(409, mapOf("error" to "session already kept"))
            }
            Store.update(SESSIONS, id, mapOf("status" to JsonPrimitive("kept"), "keptAt" to JsonPrimitive(Store.now())))
            val quest = session.str("questId")?.let { Quests.complete(it).first }
            ok(mapOf("ok" to true, "xp" to (quest?.let(Quests::awarded) ?: 0), "questId" to quest?.get("id")))
        }
    }
}
