/*
 * Stand-in for the coding-engine queue of the gateway (api.service.example/code/queue...) and its
 * permission mode (/code/permissions). Prompts sent to the queue are kept per session in the order
 * they are to run (a "front" prompt goes before the others of its session); every change bumps a
 * revision number that each reply carries. There is no engine here: "send now" hands the prompt to
 * its session as a user message (kept under /code/messages) and takes it out of the queue, as a
 * prompt sent straight to a session (/code/<engine>/session/<id>/prompt_async) is kept.
 * A prompt's pictures are the files the app puts in its project: /code/<engine>/file/content serves
 * them by name (image-N.jpg, as the app names a prompt's pictures) within the project's directory
 * and refuses any other path. The MCP servers of each engine (/code/<engine>/mcp) are kept as the app
 * adds and removes them; none is started here, so each reports "failed". A project's own commands
 * (/code/<engine>/command) are those kept under /code/commands for its directory (or for none). /code/usage sums the cost
 * and tokens the kept messages carry (the user's prompts carry none: no engine runs here) by day,
 * model and project, with each model's and project's sessions; no plan limits are known.
 */
package stubs.server

import java.net.URLDecoder
import java.nio.file.InvalidPathException
import java.nio.file.Paths
import java.time.YearMonth
import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.arr
import stubs.server.Routes.json
import stubs.server.Routes.notFound
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Code {
    private const val QUEUE = "/code/queue"
    private const val MESSAGES = "/code/messages"
    private const val COMMANDS = "/code/commands"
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

    /** The engine of a session, by the prefix of its id (Claude, Cursor, the laptop; OpenCode otherwise). */
    fun engineOf(sid: String): String = when {
        sid.startsWith("lcs_") -> "lc"
        sid.startsWith("cls_") -> "cc"
        sid.startsWith("cur_") -> "cu"
        else -> "oc"
    }

    /** A prompt handed to its session: kept as the session's user message, with its pictures as files. */
    private fun keep(sid: String, engine: String, dir: String?, text: String, model: String, agent: String, files: List<JsonObject>): JsonObject =
        Store.create(MESSAGES, Routes.toJson(mapOf(
            "sessionID" to sid, "engine" to engine, "directory" to dir, "role" to "user",
            "text" to text, "model" to model, "agent" to agent, "files" to files)) as JsonObject)

    private fun file(name: String, mime: String, url: String): JsonObject =
        Routes.toJson(mapOf("filename" to name, "mime" to mime, "url" to url)) as JsonObject

    /** The queued prompt's pictures named as the app names a prompt's pictures: image-1.jpg, image-2.jpg ... */
    private fun pictures(images: List<String>): List<JsonObject> = images.mapIndexed { i, url ->
        val mime = if (url.startsWith("data:")) url.removePrefix("data:").substringBefore(',').substringBefore(';') else ""
        file("image-${i + 1}.jpg", mime.ifBlank { "image/jpeg" }, url)
    }

    /** The files the prompts of a project hold, by name; a later prompt's file of the same name replaces the earlier. */
    private fun held(dir: String?): Map<String, JsonObject> =
        Store.list(MESSAGES).filter { it.str("directory") == dir }
            .flatMap { m -> m.arr("files").mapNotNull { it as? JsonObject } }
            .associateBy { it.str("filename") ?: "" }

    /** [path] within project [dir], as a relative name; null when it leads outside the project. */
    private fun within(dir: String?, path: String): String? = try {
        val p = Paths.get(path).normalize()
        val rel = if (p.isAbsolute) {
            val root = Paths.get(dir ?: return null).normalize()
            if (!p.startsWith(root)) return null
            root.relativize(p)
        } else p
        rel.toString().takeUnless { it.isEmpty() || rel.startsWith("..") }
    } catch (e: InvalidPathException) {
        null
    }

    /** The bytes of a data: URL; null for a link (there is no network to fetch it). */
    private fun bytes(url: String): ByteArray? {
        if (!url.startsWith("data:")) return null
        val head = url.substringBefore(',')
        val data = url.substringAfter(',', "")
        return try {
            if (head.endsWith(";base64")) Base64.getMimeDecoder().decode(data) else URLDecoder.decode(data, "UTF-8").toByteArray()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun mcp(engine: String) = "/code/$engine/mcp"

    /** An engine's MCP servers keyed by name, as the engine reports them. */
    private fun servers(engine: String): Map<String, Any?> = Store.list(mcp(engine)).associate {
        it.str("name")!! to mapOf("status" to "failed", "error" to "not started: the stand-in backend runs no MCP servers",
            "builtin" to false, "config" to it["config"])
    }

    private fun tokens(m: JsonObject): Map<String, Double> {
        val t = m["tokens"] as? JsonObject ?: JsonObject(emptyMap())
        val cache = t["cache"] as? JsonObject ?: JsonObject(emptyMap())
        return mapOf("input" to (t.num("input") ?: 0.0), "output" to (t.num("output") ?: 0.0), "reasoning" to (t.num("reasoning") ?: 0.0),
            "cacheRead" to (cache.num("read") ?: 0.0), "cacheWrite" to (cache.num("write") ?: 0.0))
    }

    private fun claude(m: JsonObject) = m.str("engine") == "cc"

    /** Spend and tokens of [ms], split into Claude's and the other engines' (OpenCode's). */
    private fun total(ms: List<JsonObject>): Map<String, Any?> {
        val (cc, oc) = ms.partition(::claude)
        fun cost(l: List<JsonObject>) = l.sumOf { it.num("cost") ?: 0.0 }
        fun tok(l: List<JsonObject>) = l.sumOf { tokens(it).values.sum() }.toLong()
        return mapOf("opencode" to cost(oc), "claude" to cost(cc), "tokens" to tok(ms), "tokOpencode" to tok(oc), "tokClaude" to tok(cc))
    }

    /** One row per name: spend, tokens and sessions, the engine of its latest message; most spent first. */
    private fun rows(ms: List<JsonObject>, name: (JsonObject) -> String?): List<Map<String, Any?>> =
        ms.filter { !name(it).isNullOrBlank() }.groupBy { name(it)!! }.map { (n, l) ->
            mapOf("name" to n, "engine" to l.last().str("engine"), "cost" to l.sumOf { it.num("cost") ?: 0.0 },
                "tokens" to l.sumOf { tokens(it).values.sum() }.toLong(), "sessions" to l.mapNotNull { it.str("sessionID") }.toSet().size)
        }.sortedWith(compareByDescending<Map<String, Any?>> { it["cost"] as Double }.thenByDescending { it["sessions"] as Int })

    private fun usage(): Map<String, Any?> {
        val all = Store.list(MESSAGES)
        val thisMonth = YearMonth.now().toString()
        val month = all.filter { it.str("date")?.take(7) == thisMonth }
        val kinds = month.map(::tokens)
        return mapOf(
            "today" to total(all.filter(Routes::isToday)),
            "week" to total(all.filter { Routes.withinDays(it, 7) }),
            "month" to total(month),
            "kinds" to listOf("input", "output", "reasoning", "cacheRead", "cacheWrite").associateWith { k -> kinds.sumOf { it[k]!! }.toLong() },
            "days" to all.filter { Routes.withinDays(it, 30) }.groupBy { it.str("date")!!.take(10) }.toSortedMap()
                .map { (d, l) -> mapOf("date" to d) + total(l) },
            "models" to rows(month) { it.str("model") },
            "projects" to rows(month) { it.str("directory")?.trimEnd('/')?.substringAfterLast('/') },
            "plan" to emptyList<Any>(),
        )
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
            val sid = item.str("sid") ?: ""
            keep(sid, engineOf(sid), item.str("dir"), item.str("text") ?: "", item.str("model") ?: "", item.str("agent") ?: "build",
                pictures(item.arr("images").mapNotNull { (it as? JsonPrimitive)?.content }))
            ok(queue(item.str("sid")))
        }
        Routes.on("POST", "/code/{}/session/{}/prompt_async") { req, m ->
            val f = Store.fields(req)
            val parts = f.arr("parts").mapNotNull { it as? JsonObject }
            val model = f["model"] as? JsonObject
            val pics = parts.filter { it.str("type") == "file" && it.str("url") != null }
            keep(m.groupValues[2], m.groupValues[1], f.str("directory"),
                parts.filter { it.str("type") == "text" }.mapNotNull { it.str("text") }.joinToString("\n"),
                model?.let { "${it.str("providerID") ?: ""}/${it.str("modelID") ?: ""}" } ?: "", f.str("agent") ?: "build",
                pics.mapIndexed { i, p -> file(p.str("filename") ?: "image-${i + 1}.jpg", p.str("mime") ?: "image/jpeg", p.str("url")!!) })
            json(200, mapOf("ok" to true))
        }
        Routes.on("GET", "/code/{}/file/content") { req, _ ->
            val path = req.query["path"]?.ifBlank { null } ?: return@on json(400, mapOf("error" to "path required"))
            val dir = req.query["directory"]
            val name = within(dir, path) ?: return@on json(403, mapOf("error" to "$path is outside the project"))
            val f = held(dir)[name] ?: return@on notFound(path)
            val data = bytes(f.str("url") ?: "") ?: return@on json(404, mapOf("error" to "$path is a link; the stand-in has no network to fetch it"))
            Res(200, f.str("mime") ?: "application/octet-stream", data)
        }
        Routes.on("GET", "/code/{}/command") { req, _ ->
            val dir = req.query["directory"]
            ok(Store.list(COMMANDS).filter { it.str("directory").let { d -> d == null || d == dir } }
                .map { mapOf("name" to (it.str("name") ?: ""), "description" to (it.str("description") ?: "")) })
        }
        Routes.on("GET", "/code/{}/mcp") { _, m -> ok(servers(m.groupValues[1])) }
        Routes.on("POST", "/code/{}/mcp") { req, m ->
            val f = Store.fields(req)
            val name = f.str("name")?.ifBlank { null } ?: return@on json(400, mapOf("error" to "name required"))
            val config = f["config"] as? JsonObject
            if (config == null || (config["command"] as? JsonArray).isNullOrEmpty() && config.str("url").isNullOrBlank())
                return@on json(400, mapOf("error" to "config with a command or url required"))
            Store.put(mcp(m.groupValues[1]), name, JsonObject(mapOf("name" to JsonPrimitive(name), "config" to config)))
            ok(servers(m.groupValues[1]))
        }
        Routes.on("DELETE", "/code/{}/mcp/{}") { _, m ->
            Store.delete(mcp(m.groupValues[1]), m.groupValues[2]) ?: return@on notFound("MCP server ${m.groupValues[2]}")
            ok(servers(m.groupValues[1]))
        }
        Routes.on("GET", "/code/usage") { _, _ -> ok(usage()) }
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
