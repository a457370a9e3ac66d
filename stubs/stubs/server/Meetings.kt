/*
 * Stand-in for the backend's meetings endpoints (app.meetings MeetingApi, MeetingStore, the event stream):
 * meetings are kept in /meetings; start, pause, resume and stop change a meeting's status; PATCH renames a
 * meeting or names its speakers; an imported recording is stored as a finished meeting; every change is
 * kept as an event (meeting_state, meeting_live) that GET /meetings/events sends as a server-sent event
 * stream, each device getting the events it has not read yet. Transcription would need a speech model:
 * STAND-IN, a recorded chunk or an imported file gives one line saying how much audio came in, and no notes
 * or summary are written from it.
 */
package stubs.server

import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.arr
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.notFound
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Meetings {
    private const val COL = "/meetings"
    private const val EVENTS = "/meetings/events"

    private fun millis(iso: String?) = iso?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L

    /** Keeps a change for the event stream (the meeting's id under meetingId: "id" is the event's own number). */
    private fun emit(event: Map<String, Any?>) {
        Store.create(EVENTS, Routes.toJson(event) as JsonObject)
    }

    private fun state(m: JsonObject, on: Boolean) = emit(mapOf("type" to "meeting_state", "on" to on, "meetingId" to m.str("id"),
        "title" to m.str("title"), "source" to m.str("source"), "startedAt" to millis(m.str("startedAt"))))

    private fun change(id: String, patch: Map<String, Any?>): JsonObject? =
        Store.update(COL, id, (Routes.toJson(patch) as JsonObject))

    // stand-in: no speech model; the line says how much audio (16 kHz 16-bit mono WAV) came in.
    private fun heardLine(audio: ByteArray, at: Double) = mapOf("t" to at, "who" to "", "track" to "room",
        "text" to "[stand-in transcript: %.1f s of audio received]".format(java.util.Locale.US, maxOf(0, audio.size - 44) / 32000.0))

    fun register() {
        // The stored changes this device has not read yet, as server-sent events; the app opens the stream again.
        Routes.on("GET", EVENTS) { req, _ ->
            val reader = req.token ?: "anonymous"
            val seen = Store.get("/meetings/readers", reader)?.str("seen")?.toLongOrNull() ?: 0L
            val fresh = Store.list(EVENTS).filter { (it.str("id")?.toLongOrNull() ?: 0L) > seen }
            fresh.lastOrNull()?.let { Store.put("/meetings/readers", reader, Routes.toJson(mapOf("seen" to it.str("id"))) as JsonObject) }
            Res(200, "text/event-stream", fresh.joinToString("") { "data: ${it.with("id" to it.str("meetingId"))}\n\n" }.toByteArray())
        }
        Routes.on("GET", COL) { req, _ ->
            val limit = req.query["limit"]?.toIntOrNull() ?: 80
            Routes.listOf(COL, Store.list(COL).sortedByDescending { it.str("startedAt") }.take(limit))
        }
        Routes.on("POST", "$COL/start") { req, _ ->
            val f = Store.fields(req)
            val m = Store.create(COL, Routes.toJson(mapOf("title" to (f.str("title") ?: "Meeting"), "source" to (f.str("source") ?: "phone"),
                "status" to "live", "recording" to true, "startedAt" to Store.now(), "lines" to emptyList<Any>(),
                "speakers" to emptyList<Any>(), "actions" to emptyList<Any>())) as JsonObject)
            state(m, true)
            ok(m)
        }
        for ((action, status) in listOf("pause" to "paused", "resume" to "live")) Routes.on("POST", "$COL/$action") { req, _ ->
            val id = req.query["id"] ?: return@on json(400, mapOf("error" to "id required"))
            ok(change(id, mapOf("status" to status, "recording" to (status == "live"))) ?: return@on notFound("meeting $id"))
        }
        Routes.on("POST", "$COL/stop") { req, _ ->
            val id = req.query["id"] ?: return@on json(400, mapOf("error" to "id required"))
            val old = Store.get(COL, id) ?: return@on notFound("meeting $id")
            val minutes = Duration.between(Instant.parse(old.str("startedAt") ?: Store.now()), Instant.now()).toMinutes()
            val m = change(id, mapOf("status" to "done", "recording" to false, "endedAt" to Store.now(), "minutes" to minutes,
                "lineCount" to old.arr("lines").size))!!
            state(m, false)
            emit(mapOf("type" to "meeting_live", "meetingId" to id, "status" to "done", "meeting" to m))
            ok(m)
        }
        // A recorded piece of the meeting: kept as the line it gives, and sent to the app as a live change.
        Routes.on("POST", "$COL/chunk") { req, _ ->
            val id = req.query["id"] ?: return@on json(400, mapOf("error" to "id required"))
            val old = Store.get(COL, id) ?: return@on notFound("meeting $id")
            val line = Routes.toJson(heardLine(req.body, req.query["at"]?.toDoubleOrNull() ?: 0.0))
            val m = change(id, mapOf("lines" to JsonArray(old.arr("lines") + line), "chunks" to (old.int("chunks") ?: 0) + 1))!!
            emit(mapOf("type" to "meeting_live", "meetingId" to id, "title" to m.str("title"), "source" to m.str("source"),
                "startedAt" to millis(m.str("startedAt")), "lines" to listOf(line), "heard" to (line as JsonObject).str("text")))
            ok(mapOf("ok" to true, "lines" to m.arr("lines").size))
        }
        Routes.on("POST", "$COL/transcribe") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("id") ?: return@on json(400, mapOf("error" to "id required"))
            val m = Store.get(COL, id) ?: return@on notFound("meeting $id")
            ok(mapOf("ok" to true, "meeting" to m))
        }
        Routes.on("POST", "$COL/event") { req, _ -> ok(Store.create("$COL/log", Store.fields(req)).with("ok" to true)) }
        // A picked recording, stored as a finished meeting named after the file.
        Routes.on("POST", "$COL/import") { req, _ ->
            if (req.body.isEmpty()) return@on json(400, mapOf("error" to "no audio"))
            val line = heardLine(req.body, 0.0)
            val m = Store.create(COL, Routes.toJson(mapOf("title" to (req.query["title"] ?: "Recording"), "source" to "import",
                "status" to "done", "recording" to false, "startedAt" to Store.now(), "endedAt" to Store.now(),
                "lines" to listOf(line), "lineCount" to 1, "preview" to line["text"], "speakers" to emptyList<Any>(),
                "actions" to emptyList<Any>())) as JsonObject)
            emit(mapOf("type" to "meeting_live", "meetingId" to m.str("id"), "status" to "done", "meeting" to m))
            ok(mapOf("ok" to true, "meeting" to m))
        }
        Routes.on("GET", "$COL/{}") { _, mr ->
            Store.get(COL, mr.groupValues[1])?.let { ok(mapOf("meeting" to it)) } ?: notFound("meeting ${mr.groupValues[1]}")
        }
        // A new title, or names for speakers ({"speakers": {speakerId: name}}).
        Routes.on("PATCH", "$COL/{}") { req, mr ->
            val id = mr.groupValues[1]
            val old = Store.get(COL, id) ?: return@on notFound("meeting $id")
            val f = Store.fields(req)
            val names = (f["speakers"] as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.content } ?: emptyMap()
            val speakers = old.arr("speakers").map { it as JsonObject }.map { s -> names[s.str("id")]?.let { s.with("name" to it) } ?: s }
            val known = speakers.map { it.str("id") }.toSet()
            val added = names.filterKeys { it !in known }.map { (sid, name) -> Routes.toJson(mapOf("id" to sid, "name" to name)) }
            val m = change(id, mapOf("title" to (f.str("title") ?: old.str("title")), "speakers" to JsonArray(speakers + added)))!!
            ok(mapOf("ok" to true, "meeting" to m))
        }
        Routes.on("DELETE", "$COL/{}") { _, mr ->
            val id = mr.groupValues[1]
            Store.delete(COL, id) ?: return@on notFound("meeting $id")
            ok(mapOf("ok" to true, "deleted" to 1, "id" to id))
        }
    }
}
