/*
 * Stand-in for the backend's systems quests (the forge): /system/quest/systems-start opens a quest's
 * forge, a coding session in the project the quest names (the request's "project", else the quest's
 * own "project" field); with neither it asks for a name, listing the projects earlier forges opened.
 * A quest's forge is kept under /system/forge by the quest's id, so a second start returns the same
 * session. /system/quest/systems-status reports the forge: its stage ("passed" once the quest is
 * completed, "building" before), the project, the goal (the problem it was started with, else the
 * quest's description) and the forge's step count; no check or preview runs here (no sandbox), so
 * the status carries none, and the diff counts no files (no engine edits anything).
 * The engine side of a forge's session: /code/<engine>/session/<id> gives the session (its title is
 * the quest's), /code/<engine>/session/<id>/message the prompts Code.kt keeps for it as user messages,
 * oldest first, with their text as one part each; /code/<engine>/session/<id>/abort marks it idle
 * (nothing runs here, so there is nothing to stop); /code/<engine>/session/<id>/diff lists the file
 * changes kept for the session under /code/changes (no engine edits files here, so only those
 * recorded there), in the order they were recorded; /code/<engine>/session/status the statuses (by session id) that
 * the directory's sessions keep under "status" (nothing runs here, so a session with none is idle and left out);
 * /code/<engine>/session the directory's sessions of that engine. A session's todo list (/session/<id>/todo) and the
 * permissions and questions the engine asks (/code/<engine>/permission, /question) are the lists kept at those paths
 * (none is made here, as no engine runs), the ones answered left out; all of these are bare arrays, as the app reads them.
 */
package stubs.server

import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.json
import stubs.server.Routes.notFound
import stubs.server.Routes.ok
import stubs.server.Routes.str

object Forge {
    const val FORGES = "/system/forge"
    private const val SESSIONS = "/code/sessions"
    private const val MESSAGES = "/code/messages"
    private const val CHANGES = "/code/changes"
    private const val ROOT = "/home/sage/forge"

    private fun millis(iso: String?): Long = iso?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L

    /** A project's folder name: lower case, words joined by dashes. */
    private fun slug(name: String): String =
        name.trim().lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-').ifEmpty { "forge" }

    @Synchronized
    private fun open(quest: JsonObject, project: String, problem: String?): JsonObject {
        val qid = quest.str("id")!!
        Store.get(FORGES, qid)?.let { return it }
        val dir = "$ROOT/${slug(project)}"
        val sid = "ses_forge_$qid"
        Store.put(SESSIONS, sid, Routes.toJson(mapOf("title" to (quest.str("title") ?: project), "directory" to dir,
            "created" to System.currentTimeMillis())) as JsonObject)
        return Store.put(FORGES, qid, Routes.toJson(mapOf("quest" to qid, "project" to project, "directory" to dir,
            "session" to sid, "problem" to problem)) as JsonObject)
    }

    private fun status(quest: JsonObject, forge: JsonObject?): Map<String, Any?> {
        val passed = quest.str("status") == "completed"
        return mapOf(
            "stage" to if (passed) "passed" else "building",
            "message" to if (forge == null) "No forge opened yet." else "",
            "project" to (forge?.str("project") ?: ""),
            "diff" to mapOf("files" to 0, "additions" to 0, "deletions" to 0),
            "forge" to forge?.let {
                mapOf("name" to it.str("project"), "title" to quest.str("title"),
                    "goal" to (it.str("problem") ?: quest.str("description") ?: ""), "done" to if (passed) "done" else "",
                    "index" to if (passed) 1 else 0, "total" to 1)
            },
        )
    }

    private fun messages(sid: String): List<Map<String, Any?>> =
        Store.list(MESSAGES).filter { it.str("sessionID") == sid }.sortedBy { millis(it.str("createdAt")) }.map { m ->
            val id = "msg_${m.str("id")}"
            mapOf(
                "info" to mapOf("id" to id, "sessionID" to sid, "role" to (m.str("role") ?: "user"), "agent" to m.str("agent"),
                    "time" to mapOf("created" to millis(m.str("createdAt")))),
                "parts" to listOf(mapOf("id" to "prt_${m.str("id")}", "messageID" to id, "sessionID" to sid, "type" to "text",
                    "text" to (m.str("text") ?: ""))),
            )
        }

    private fun session(sid: String, s: JsonObject): Map<String, Any?> {
        val created = s["created"]?.let { (it as? JsonPrimitive)?.content?.toLongOrNull() } ?: 0L
        return mapOf("id" to sid, "title" to s.str("title"), "directory" to s.str("directory"),
            "time" to mapOf("created" to created, "updated" to (messages(sid).lastOrNull()?.let { (it["info"] as Map<*, *>)["time"] }
                ?.let { (it as Map<*, *>)["created"] } ?: created)))
    }

    fun register() {
        Routes.on("POST", "/system/quest/systems-start") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val f = Store.fields(req)
            val id = f.str("id") ?: return@on json(400, mapOf("error" to "id required"))
            val quest = Store.get(Quests.QUESTS, id) ?: return@on notFound("quest $id")
            Store.get(FORGES, id)?.let { return@on ok(mapOf("session" to it.str("session"), "directory" to it.str("directory"))) }
            val project = f.str("project")?.ifBlank { null } ?: Quests.params(quest).str("project")?.ifBlank { null }
                ?: return@on ok(mapOf("needsName" to true,
                    "projects" to Store.list(FORGES).mapNotNull { it.str("project") }.distinct(), "repos" to emptyList<Any>()))
            val forge = open(quest, project, f.str("problem")?.ifBlank { null })
            ok(mapOf("session" to forge.str("session"), "directory" to forge.str("directory")))
        }
        Routes.on("GET", "/system/quest/systems-status") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val id = req.query["id"] ?: return@on json(400, mapOf("error" to "id required"))
            val quest = Store.get(Quests.QUESTS, id) ?: return@on notFound("quest $id")
            ok(status(quest, Store.get(FORGES, id)))
        }
        // Before the session route, which would read "status" as a session id.
        Routes.on("GET", "/code/{}/session/status") { req, _ ->
            val dir = req.query["directory"]
            ok(Store.list(SESSIONS).filter { dir == null || it.str("directory") == dir }
                .mapNotNull { s -> (s["status"] as? JsonObject)?.let { s.str("id") to it } }.toMap())
        }
        // A directory's sessions on one engine, as a bare list (SageCodeLoadSessions reads an array), each as its own route gives it.
        Routes.on("GET", "/code/{}/session") { req, m ->
            val dir = req.query["directory"]
            ok(Store.list(SESSIONS).filter { (dir == null || it.str("directory") == dir) && Code.engineOf(it.str("id")!!) == m.groupValues[1] }
                .map { session(it.str("id")!!, it) })
        }
        Routes.on("GET", "/code/{}/session/{}") { _, m ->
            val sid = m.groupValues[2]
            val s = Store.get(SESSIONS, sid) ?: return@on notFound("session $sid")
            ok(session(sid, s))
        }
        // A session's todo list, and the permissions and questions the engine asks that are not answered yet (a reply or
        // a rejection marks one with its status), are bare lists as SageCodeOpenSession reads them: what is kept at their paths.
        Routes.on("GET", "/code/{}/session/{}/todo") { req, _ -> ok(Store.list(req.path)) }
        for (asked in listOf("permission", "question")) Routes.on("GET", "/code/{}/$asked") { req, _ ->
            ok(Store.list(req.path).filter { it.str("status") == null })
        }
        Routes.on("GET", "/code/{}/session/{}/message") { _, m ->
            val sid = m.groupValues[2]
            if (Store.get(SESSIONS, sid) == null) return@on notFound("session $sid")
            val all = messages(sid)
            ok(mapOf("page" to 1, "messages" to all, "total" to all.size, "hasMore" to false))
        }
        Routes.on("GET", "/code/{}/session/{}/diff") { _, m ->
            val sid = m.groupValues[2]
            if (Store.get(SESSIONS, sid) == null) return@on notFound("session $sid")
            ok(Store.list(CHANGES).filter { it.str("sessionID") == sid }.map { c ->
                mapOf("file" to (c.str("file") ?: ""), "additions" to (c.str("additions")?.toLongOrNull() ?: 0L),
                    "deletions" to (c.str("deletions")?.toLongOrNull() ?: 0L), "status" to (c.str("status") ?: "modified"),
                    "patch" to (c.str("patch") ?: ""))
            })
        }
        Routes.on("POST", "/code/{}/session/{}/abort") { _, m ->
            val sid = m.groupValues[2]
            if (Store.get(SESSIONS, sid) == null) return@on notFound("session $sid")
            ok(true)
        }
    }
}
