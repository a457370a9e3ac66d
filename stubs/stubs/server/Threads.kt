/*
 * Stand-in for the gateway's chat threads (the chat's days): thread_open, thread_new and thread_list
 * frames from SageRepository. Threads are kept in the store under /threads (day, title); the device's
 * current thread under /threads/current. Opening with no id goes back to today's thread, made when
 * the day has none. A chat turn counts on the current thread (message count, preview, last activity).
 */
package stubs.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.str
import stubs.server.Routes.with

object Threads {
    private fun frame(type: String, vararg kv: Pair<String, Any?>): String =
        Routes.toJson(mapOf<String, Any?>("type" to type) + kv).toString()

    fun view(t: JsonObject) = t.with("today" to (t.str("day") == Store.today()))

    private fun newThread(): JsonObject =
        Store.create("/threads", Routes.toJson(mapOf("day" to Store.today(), "title" to "", "messageCount" to 0)) as JsonObject)

    private fun select(t: JsonObject): JsonObject {
        Store.put("/threads/current", "device", Routes.toJson(mapOf("threadId" to t.str("id"))) as JsonObject)
        return t
    }

    /** The device's current thread: the one last opened, else today's (made when there is none). */
    fun current(): JsonObject =
        Store.get("/threads/current", "device")?.str("threadId")?.let { Store.get("/threads", it) }
            ?: select(Store.list("/threads").lastOrNull { it.str("day") == Store.today() } ?: newThread())

    /** The replies to a thread frame; null for any other frame. A chat turn is counted on the current thread. */
    fun reply(type: String, msg: JsonObject): List<String>? = when (type) {
        "thread_open" -> {
            val id = msg.str("threadId")
            val t = if (id == null) Store.list("/threads").lastOrNull { it.str("day") == Store.today() } ?: newThread()
            else Store.get("/threads", id)
            if (t == null) listOf(frame("error", "message" to "no thread $id"))
            else listOf(frame("thread_changed", "thread" to view(select(t))))
        }
        "thread_new" -> listOf(frame("thread_changed", "thread" to view(select(newThread()))))
        "thread_list" -> listOf(frame("thread_list", "currentId" to current().str("id"),
            "threads" to Store.list("/threads").reversed().map { t ->
                mapOf("id" to t.str("id"), "day" to t.str("day"), "title" to t.str("title"), "preview" to (t.str("preview") ?: ""),
                    "messageCount" to (t.int("messageCount") ?: 0), "lastActivity" to (t.str("lastActivity") ?: t.str("createdAt")))
            }))
        "message" -> {
            val t = current()
            val text = msg.str("content") ?: ""
            Store.update("/threads", t.str("id")!!, mapOf("messageCount" to JsonPrimitive((t.int("messageCount") ?: 0) + 1),
                "preview" to JsonPrimitive(text.take(80)), "lastActivity" to JsonPrimitive(Store.now()),
                "title" to JsonPrimitive(t.str("title").takeUnless { it.isNullOrEmpty() } ?: text.take(40))))
            null
        }
        else -> null
    }
}
