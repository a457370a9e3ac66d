/*
 * Stand-in for the backend's gallery and museum endpoints (/gallery, /museum): uploaded files are
 * kept with their item (multipart form, field "file"), served back as file, thumb and strip, and
 * the halls are a tree (parentId) whose counts and covers are computed from what they hold.
 * Thumb and strip are the uploaded file itself: this server makes no stills. An item's comments
 * are kept in order (/gallery/{id}/comments); Sage does not answer them here. Chat attachments
 * (/files/upload), the black box's pictures (/blackbox/images) and the quests' proof photos (/upload),
 * each served back at the url given, are kept too.
 */
package stubs.server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.json
import stubs.server.Routes.notFound
import stubs.server.Routes.ok
import stubs.server.Routes.on
import stubs.server.Routes.str
import stubs.server.Routes.with

object Gallery {
    private const val ITEMS = "/gallery"
    private const val HALLS = "/museum/halls"

    /** Uploaded bytes and type by item id. */
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    private class Part(val name: String, val filename: String?, val type: String?, val data: ByteArray)

    /** The parts of a multipart/form-data body. */
    private fun parts(req: Req): List<Part> {
        val type = req.headers["content-type"] ?: return emptyList()
        val boundary = type.substringAfter("boundary=", "").trim('"').ifEmpty { return emptyList() }
        val body = req.body
        val delim = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val out = mutableListOf<Part>()
        var start = indexOf(body, delim, 0)
        while (start >= 0) {
            val headStart = start + delim.size + 2
            if (headStart > body.size) break
            val next = indexOf(body, delim, headStart)
            if (next < 0) break
            val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), headStart)
            if (headEnd in headStart until next) {
                val head = String(body, headStart, headEnd - headStart, Charsets.UTF_8).lines()
                val disposition = head.firstOrNull { it.lowercase().startsWith("content-disposition") } ?: ""
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: ""
                val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val partType = head.firstOrNull { it.lowercase().startsWith("content-type") }?.substringAfter(':')?.trim()
                out += Part(name, filename, partType, body.copyOfRange(headEnd + 4, next - 2))
            }
            start = next
        }
        return out
    }

    private fun indexOf(data: ByteArray, pat: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pat.size) {
            for (j in pat.indices) if (data[i + j] != pat[j]) continue@outer
            return i
        }
        return -1
    }

    /** A hall with the counts of the items and halls directly in it and the cover (its newest item). */
    private fun hall(h: JsonObject): JsonObject {
        val id = h.str("id")
        val items = Store.list(ITEMS).filter { it.str("hallId") == id }
        val cover = items.lastOrNull()
        return h.with(
            "items" to items.size,
            "halls" to Store.list(HALLS).count { it.str("parentId") == id },
            "coverId" to cover?.str("id"),
            "coverType" to cover?.str("type"),
        )
    }

    private fun fileOf(id: String): Res {
        val (type, data) = files[id] ?: return notFound("gallery file $id")
        return Res(200, type, data)
    }

    fun register() {
        on("POST", ITEMS) { req, _ ->
            val all = parts(req)
            val file = all.firstOrNull { it.name == "file" } ?: return@on json(400, mapOf("error" to "file required"))
            val fields = LinkedHashMap<String, Any?>()
            Store.fields(req).forEach { (k, v) -> fields[k] = v }
            all.filter { it.filename == null }.forEach { fields[it.name] = it.data.decodeToString() }
            // The app sends the capture time in epoch ms and reads it back as a time (the piece sheet's day).
            (fields["takenAt"] as? String)?.toLongOrNull()?.let { fields["takenAt"] = java.time.Instant.ofEpochMilli(it).toString() }
            val type = file.type ?: "application/octet-stream"
            val item = Store.create(ITEMS, Routes.toJson(fields + mapOf(
                "filename" to (file.filename ?: "upload"),
                "type" to if (type.startsWith("video")) "video" else "photo",
                "fileSize" to file.data.size,
                "uploadedAt" to Store.now(),
                "ready" to true,
            )) as JsonObject)
            files[item.str("id")!!] = type to file.data
            ok(mapOf("item" to item))
        }
        // An item's comments, in the order written; a comment that calls on Sage would be answered by
        // a language model on the real backend and gets no reply here.
        on("GET", "$ITEMS/{}/comments") { _, m ->
            val id = m.groupValues[1]
            if (Store.get(ITEMS, id) == null) return@on notFound("item $id")
            ok(mapOf("comments" to Store.list("$ITEMS/$id/comments")))
        }
        on("POST", "$ITEMS/{}/comments") { req, m ->
            val id = m.groupValues[1]
            if (Store.get(ITEMS, id) == null) return@on notFound("item $id")
            val content = Store.fields(req).str("content")?.takeIf { it.isNotBlank() }
                ?: return@on json(400, mapOf("error" to "content required"))
            ok(mapOf("comment" to Store.create("$ITEMS/$id/comments", Routes.toJson(mapOf("mediaId" to id, "content" to content, "isSage" to false)) as JsonObject)))
        }
        // A chat attachment: kept with its name, type and size under /files; the reply's fileId is
        // what a gateway message's attachments name.
        on("POST", "/files/upload") { req, _ ->
            val file = parts(req).firstOrNull { it.name == "file" } ?: return@on json(400, mapOf("error" to "file required"))
            val saved = Store.create("/files", Routes.toJson(mapOf("filename" to (file.filename ?: "upload"),
                "mimeType" to (file.type ?: "application/octet-stream"), "size" to file.data.size)) as JsonObject)
            files["file-" + saved.str("id")] = (file.type ?: "application/octet-stream") to file.data
            ok(mapOf("fileId" to saved.str("id"), "filename" to saved.str("filename"), "size" to file.data.size))
        }
        // A black box entry's picture: kept, and served back at the url the reply gives.
        on("POST", "/blackbox/images") { req, _ ->
            val file = parts(req).firstOrNull { it.name == "file" } ?: return@on json(400, mapOf("error" to "file required"))
            val saved = Store.create("/blackbox/images", Routes.toJson(mapOf("filename" to (file.filename ?: "image"), "size" to file.data.size)) as JsonObject)
            files["blackbox-" + saved.str("id")] = (file.type ?: "application/octet-stream") to file.data
            ok(mapOf("url" to "https://${req.host}/blackbox/images/${saved.str("id")}"))
        }
        on("GET", "/blackbox/images/{}") { _, m -> fileOf("blackbox-" + m.groupValues[1]) }
        // A quest's proof photo (the raw JPEG, named by ?filename=), served back at the url given.
        on("POST", "/upload") { req, _ ->
            val saved = Store.create("/upload", Routes.toJson(mapOf("filename" to (req.query["filename"] ?: "image"), "size" to req.body.size)) as JsonObject)
            files["upload-" + saved.str("id")] = (req.headers["content-type"] ?: "image/jpeg") to req.body
            ok(mapOf("url" to "https://${req.host}/upload/${saved.str("id")}"))
        }
        on("GET", "/upload/{}") { _, m -> fileOf("upload-" + m.groupValues[1]) }
        on("GET", "$ITEMS/{}/file") { _, m -> fileOf(m.groupValues[1]) }
        on("GET", "$ITEMS/{}/thumb") { _, m -> fileOf(m.groupValues[1]) }
        on("GET", "$ITEMS/{}/strip") { _, m -> fileOf(m.groupValues[1]) }
        on("POST", "$ITEMS/{}/move") { req, m ->
            val id = m.groupValues[1]
            val hallId = Store.fields(req)["hallId"]?.takeUnless { it is JsonNull } ?: JsonNull
            if (hallId is JsonPrimitive && Store.get(HALLS, hallId.content) == null) return@on notFound("hall ${hallId.content}")
            val item = Store.update(ITEMS, id, mapOf("hallId" to hallId)) ?: return@on notFound("gallery item $id")
            ok(mapOf("ok" to true, "item" to item))
        }
        on("DELETE", "$ITEMS/{}") { _, m ->
            val id = m.groupValues[1]
            Store.delete(ITEMS, id) ?: return@on notFound("gallery item $id")
            files.remove(id)
            ok(mapOf("ok" to true, "id" to id))
        }

        on("GET", "/museum") { req, _ ->
            val hallId = req.query["hall"]
            ok(mapOf(
                "halls" to Store.list(HALLS).map { hall(it) },
                "items" to Store.list(ITEMS).filter { it.str("hallId") == hallId },
            ))
        }
        on("POST", HALLS) { req, _ ->
            val f = Store.fields(req)
            val name = f.str("name")?.ifBlank { null } ?: return@on json(400, mapOf("error" to "name required"))
            val parent = f.str("parentId")
            if (parent != null && Store.get(HALLS, parent) == null) return@on notFound("hall $parent")
            ok(mapOf("hall" to hall(Store.create(HALLS, Routes.toJson(mapOf("name" to name, "parentId" to parent)) as JsonObject))))
        }
        on("PATCH", "$HALLS/{}") { req, m ->
            val id = m.groupValues[1]
            val name = Store.fields(req).str("name") ?: return@on json(400, mapOf("error" to "name required"))
            val h = Store.update(HALLS, id, mapOf("name" to JsonPrimitive(name))) ?: return@on notFound("hall $id")
            ok(mapOf("hall" to hall(h)))
        }
        on("POST", "$HALLS/{}/move") { req, m ->
            val id = m.groupValues[1]
            Store.get(HALLS, id) ?: return@on notFound("hall $id")
            val parent = Store.fields(req).str("parentId")
            // A hall cannot go inside itself or inside one of its own halls.
            var up = parent
            while (up != null) {
                if (up == id) return@on json(400, mapOf("error" to "a hall cannot hold itself"))
                up = (Store.get(HALLS, up) ?: return@on notFound("hall $up")).str("parentId")
            }
            ok(mapOf("hall" to hall(Store.update(HALLS, id, mapOf("parentId" to Routes.toJson(parent)))!!)))
        }
        on("DELETE", "$HALLS/{}") { _, m ->
            val id = m.groupValues[1]
            val gone = Store.delete(HALLS, id) ?: return@on notFound("hall $id")
            val parent = Routes.toJson(gone.str("parentId"))
            // Its pieces and halls move up a level.
            Store.list(ITEMS).filter { it.str("hallId") == id }.forEach { Store.update(ITEMS, it.str("id")!!, mapOf("hallId" to parent)) }
            Store.list(HALLS).filter { it.str("parentId") == id }.forEach { Store.update(HALLS, it.str("id")!!, mapOf("parentId" to parent)) }
            ok(mapOf("ok" to true, "id" to id))
        }
    }
}
