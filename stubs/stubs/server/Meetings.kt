/*
 * Stand-in for the backend's meetings endpoints that Voice.kt does not answer (app.meetings' request jobs and
 * the meetings event stream): PATCH /meetings/{id} renames a meeting or names its speakers and answers with
 * the meeting; POST
 * /meetings/import stores a picked recording as a finished meeting; GET /meetings/events sends, as
 * server-sent events, the meetings changed in the store since the device last read the stream (a running
 * meeting as meeting_state on and meeting_live with its lines, a finished one as meeting_live done); the
 * app opens the stream again after it ends. Transcription of an imported file would need a speech model:
 * STAND-IN, the meeting gets one line saying how much audio came in, and no notes or summary.
 */
package stubs.server

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.arr
import stubs.server.Routes.json
import stubs.server.Routes.notFound
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Meetings {
    private const val COL = "/meetings"

    private fun millis(iso: String?) = iso?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L

    /** The events one stored meeting gives the app's stream. */
    private fun events(m: JsonObject): List<Map<String, Any?>> {
        val head = mapOf("id" to m.str("id"), "title" to m.str("title"), "source" to m.str("source"), "startedAt" to millis(m.str("startedAt")))
        if (m.str("status") == "done") return listOf(mapOf("type" to "meeting_live", "id" to m.str("id"), "status" to "done", "meeting" to m))
        val lines = m.arr("lines")
        return listOf(head + mapOf("type" to "meeting_state", "on" to true),
            head + mapOf("type" to "meeting_live", "lines" to lines, "speakers" to m.arr("speakers"),
                "heard" to (lines.lastOrNull() as? JsonObject)?.str("text")))
    }

    fun register() {
        Routes.on("GET", "$COL/events") { req, _ ->
            val reader = req.token ?: "anonymous"
            val since = Store.get("$COL/readers", reader)?.str("readAt") ?: ""
            val now = Store.now()
            Store.put("$COL/readers", reader, Routes.toJson(mapOf("readAt" to now)) as JsonObject)
            val changed = Store.list(COL).filter { (it.str("updatedAt") ?: it.str("createdAt") ?: "") > since }
            Res(200, "text/event-stream", changed.flatMap(::events).joinToString("") { "data: ${Routes.toJson(it)}\n\n" }.toByteArray())
        }
        // A new title, or names for speakers ({"speakers": {speakerId: name}}); a speaker not yet listed is added.
        Routes.on("PATCH", "$COL/{}") { req, mr ->
            val id = mr.groupValues[1]
            val old = Store.get(COL, id) ?: return@on notFound("meeting $id")
            val f = Store.fields(req)
            val names = (f["speakers"] as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.content } ?: emptyMap()
            val speakers = old.arr("speakers").map { it as JsonObject }.map { s -> names[s.str("id")]?.let { s.with("name" to it) } ?: s }
            val known = speakers.map { it.str("id") }.toSet()
            val added = names.filterKeys { it !in known }.map { (sid, name) -> Routes.toJson(mapOf("id" to sid, "name" to name)) }
            val m = Store.update(COL, id, mapOf("title" to JsonPrimitive(f.str("title") ?: old.str("title")),
                "speakers" to JsonArray(speakers + added)))!!
            // The reply is the meeting itself: the app's UpdateMeeting reads it as one.
            ok(m)
        }
        // A picked recording, stored as a finished meeting named after the file.
        Routes.on("POST", "$COL/import") { req, _ ->
            if (req.body.isEmpty()) return@on json(400, mapOf("error" to "no audio"))
            // stand-in: no speech model; the line says how much audio (as 16 kHz 16-bit mono) came in.
            val text = "[stand-in transcript: %.1f s of audio received]".format(java.util.Locale.US, req.body.size / 32000.0)
            val m = Store.create(COL, Routes.toJson(mapOf("title" to (req.query["title"] ?: "Recording"), "source" to "import",
                "status" to "done", "startedAt" to Store.now(), "endedAt" to Store.now(), "minutes" to 0,
                "lines" to listOf(mapOf("t" to 0.0, "who" to "", "track" to "room", "text" to text)), "lineCount" to 1,
                "preview" to text, "speakers" to emptyList<Any>(), "actions" to emptyList<Any>(),
                "summary" to "", "notes" to "", "liveNotes" to "")) as JsonObject)
            ok(mapOf("ok" to true, "meeting" to m))
        }
    }
}
