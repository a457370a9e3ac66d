/*
 * Stand-in for music-api.example: uploaded audio and covers are kept in memory and served back,
 * songs, playlists and jobs are stored, duplicates are found by the SHA-256 of the audio.
 * Importing or previewing a link would fetch from the internet, which the stand-in does not do:
 * an import becomes a failed job that says so, and a preview is refused.
 */
package stubs.server

import java.net.URLDecoder
import java.security.MessageDigest
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.json
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Music {
    private const val BASE = "https://music-api.example"
    private val blobs = java.util.concurrent.ConcurrentHashMap<String, Pair<String, ByteArray>>()

    private fun hash(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b).joinToString("") { "%02x".format(it) }

    private fun songs() = Store.list("/music/songs")

    private fun job(label: String, state: String, error: String?, song: JsonObject?): JsonObject =
        Store.create("/music/jobs", Routes.toJson(mapOf("label" to label, "state" to state,
            "progress" to if (state == "done") 1.0 else 0.0, "error" to error, "song" to song)) as JsonObject)

    private fun removeSong(id: String): Boolean {
        Store.delete("/music/songs", id) ?: return false
        blobs.remove("audio/$id"); blobs.remove("cover/$id")
        Store.list("/music/playlists").forEach { p ->
            val ids = (p["songIds"] as? JsonArray)?.filter { (it as? JsonPrimitive)?.content != id } ?: return@forEach
            Store.update("/music/playlists", p.str("id")!!, mapOf("songIds" to JsonArray(ids)))
        }
        return true
    }

    private fun blob(key: String): Res =
        blobs[key]?.let { (type, bytes) -> Res(200, type, bytes) } ?: Routes.notFound(key)

    fun register() {
        Routes.on("GET", "/music") { _, _ ->
            ok(mapOf("songs" to songs(), "playlists" to Store.list("/music/playlists"), "jobs" to Store.list("/music/jobs")))
        }
        Routes.on("GET", "/music/jobs") { _, _ -> ok(mapOf("jobs" to Store.list("/music/jobs"))) }
        Routes.on("GET", "/music/jobs/{}") { _, m ->
            Store.get("/music/jobs", m.groupValues[1])?.let { ok(mapOf("job" to it)) } ?: Routes.notFound("job")
        }
        Routes.on("POST", "/music/upload") { req, _ ->
            if (req.body.isEmpty()) return@on json(400, mapOf("error" to "empty upload"))
            val name = URLDecoder.decode(req.headers["x-file-name"] ?: "song.mp3", "UTF-8")
            val h = hash(req.body)
            songs().firstOrNull { it.str("hash") == h }?.let {
                return@on json(409, mapOf("duplicate" to it, "error" to "Already in the library"))
            }
            val song = Store.create("/music/songs", Routes.toJson(mapOf("title" to name.substringBeforeLast('.'),
                "artist" to "", "seconds" to 0, "source" to "file", "hash" to h, "bytes" to req.body.size)) as JsonObject)
            val id = song.str("id")!!
            blobs["audio/$id"] = (req.headers["content-type"] ?: "audio/mpeg") to req.body
            val withUrl = Store.update("/music/songs", id, mapOf("audioUrl" to JsonPrimitive("$BASE/music/songs/$id/audio")))!!
            ok(mapOf("job" to job(name, "done", null, withUrl)))
        }
        Routes.on("GET", "/music/songs/{}/audio") { _, m -> blob("audio/${m.groupValues[1]}") }
        Routes.on("GET", "/music/songs/{}/cover") { _, m -> blob("cover/${m.groupValues[1]}") }
        Routes.on("POST", "/music/songs/{}/cover") { req, m ->
            val id = m.groupValues[1]
            Store.get("/music/songs", id) ?: return@on Routes.notFound("song $id")
            blobs["cover/$id"] = (req.headers["content-type"] ?: "image/jpeg") to req.body
            ok(mapOf("song" to Store.update("/music/songs", id, mapOf("coverUrl" to JsonPrimitive("$BASE/music/songs/$id/cover")))))
        }
        Routes.on("POST", "/music/songs/{}") { req, m ->
            val id = m.groupValues[1]
            Store.update("/music/songs", id, Store.fields(req))?.let { ok(mapOf("song" to it)) } ?: Routes.notFound("song $id")
        }
        Routes.on("DELETE", "/music/songs/{}") { _, m ->
            if (removeSong(m.groupValues[1])) ok(mapOf("ok" to true)) else Routes.notFound("song")
        }
        Routes.on("POST", "/music/playlists") { req, _ ->
            ok(mapOf("playlist" to Store.create("/music/playlists", Store.fields(req))))
        }
        Routes.on("POST", "/music/playlists/{}") { req, m ->
            val id = m.groupValues[1]
            val f = Store.fields(req)
            ok(mapOf("playlist" to (Store.update("/music/playlists", id, f) ?: Store.put("/music/playlists", id, f))))
        }
        Routes.on("GET", "/music/playlists/{}/manifest") { _, m ->
            val p = Store.get("/music/playlists", m.groupValues[1]) ?: return@on Routes.notFound("playlist")
            val byId = songs().associateBy { it.str("id") }
            val list = (p["songIds"] as? JsonArray)?.mapNotNull { byId[(it as? JsonPrimitive)?.content] } ?: emptyList()
            ok(mapOf("playlist" to p, "songs" to list))
        }
        Routes.on("GET", "/music/duplicates") { _, _ ->
            val groups = songs().filter { it.str("hash") != null }.groupBy { it.str("hash") }
                .filterValues { it.size > 1 }.map { (h, s) -> mapOf("hash" to h, "songs" to s) }
            ok(mapOf("groups" to groups))
        }
        Routes.on("POST", "/music/duplicates/clean") { req, _ ->
            val only = Store.fields(req).str("hash")
            var removed = 0
            songs().filter { it.str("hash") != null && (only == null || it.str("hash") == only) }
                .groupBy { it.str("hash") }.values.forEach { g -> g.drop(1).forEach { if (removeSong(it.str("id")!!)) removed++ } }
            ok(mapOf("removed" to removed))
        }
        Routes.on("POST", "/music/duplicates/hash") { req, _ ->
            val limit = Store.fields(req).str("limit")?.toIntOrNull() ?: 40
            val todo = songs().filter { it.str("hash") == null && blobs.containsKey("audio/${it.str("id")}") }.take(limit)
            todo.forEach { s -> Store.update("/music/songs", s.str("id")!!, mapOf("hash" to JsonPrimitive(hash(blobs["audio/${s.str("id")}"]!!.second)))) }
            ok(mapOf("done" to todo.size))
        }
        Routes.on("POST", "/music/import") { req, _ ->
            val f = Store.fields(req)
            val label = f.str("name")?.ifBlank { null } ?: f.str("url") ?: "import"
            ok(mapOf("job" to job(label, "failed", "The stand-in server does not download links.", null)))
        }
        Routes.on("POST", "/music/preview") { _, _ ->
            json(502, mapOf("error" to "The stand-in server does not look up links."))
        }
    }
}
