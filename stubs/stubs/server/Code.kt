/*
 * Stand-in for the coding-engine queue of the gateway (api.service.example/code/queue...) and its
 * permission mode (/code/permissions). Prompts sent to the queue are kept per session in the order
 * they are to run (a "front" prompt goes before the others of its session); every change bumps a
 * revision number that each reply carries. There is no engine here: "send now" hands the prompt to
 * its session as a user message (kept under /code/messages) and takes it out of the queue.
 */
package stubs.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.arr
import stubs.server.Routes.json
import stubs.server.Routes.notFound
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Code {
    private const val QUEUE = "/code/queue"
    private var rev = 0L
    private var seq = 0L

    private fun ordered(sid: String?): List<JsonObject> =
        Store.list(QUEUE).filter { sid == null || it.str("sid") == sid }.sortedBy { it.str("pos")?.toDoubleOrNull() ?: 0.0 }

    private fun queue(sid: String?): Map<String, Any?> = mapOf("items" to ordered(sid), "rev" to rev)

    @Synchronized
    private fun add(f: JsonObject): JsonObject {
        val sid = f.str("sid")!!
        val mine = ordered(sid)
        val pos = if (f.str("front") == "true") (mine.firstOrNull()?.str("pos")?.toDoubleOrNull() ?: 0.0) - 1.0
        else (ordered(null).lastOrNull()?.str("pos")?.toDoubleOrNull() ?: 0.0) + 1.0
        val id = "q${++seq}"
        rev++
        return Store.put(QUEUE, id, f.with("imageCount" to f.arr("images").size, "pos" to pos, "queuedAt" to Store.now()))
    }

    fun register() {
        Routes.on("GET", QUEUE) { req, _ -> ok(queue(req.query["sid"])) }
        Routes.on("POST", QUEUE) { req, _ ->
            val f = Store.fields(req)
            if (f.str("sid").isNullOrBlank() || f.str("text") == null) return@on json(400, mapOf("error" to "sid and text required"))
            val item = add(f)
            ok(queue(item.str("sid")))
        }
        Routes.on("DELETE", "$QUEUE/{}") { _, m ->
            val item = synchronized(this) { Store.delete(QUEUE, m.groupValues[1])?.also { rev++ } }
                ?: return@on notFound("queued ${m.groupValues[1]}")
            ok(queue(item.str("sid")))
        }
        Routes.on("POST", "$QUEUE/{}/now") { _, m ->
            val item = synchronized(this) { Store.delete(QUEUE, m.groupValues[1])?.also { rev++ } }
                ?: return@on notFound("queued ${m.groupValues[1]}")
            Store.create("/code/messages", JsonObject(mapOf(
                "sessionID" to (item["sid"] ?: JsonPrimitive("")), "role" to JsonPrimitive("user"),
                "text" to (item["text"] ?: JsonPrimitive("")), "model" to (item["model"] ?: JsonPrimitive("")),
                "agent" to (item["agent"] ?: JsonPrimitive("build")))))
            ok(queue(item.str("sid")))
        }
        Routes.on("GET", "/code/permissions") { _, _ ->
            ok(mapOf("mode" to (Store.get("/code/permissions", "mode")?.str("mode") ?: "default")))
        }
        Routes.on("POST", "/code/permissions") { req, _ ->
            val mode = Store.fields(req).str("mode") ?: return@on json(400, mapOf("error" to "mode required"))
            Store.put("/code/permissions", "mode", JsonObject(mapOf("mode" to JsonPrimitive(mode))))
            ok(mapOf("mode" to mode))
        }
    }
}
