/*
 * Wraps a JSON music API and keeps a local copy of song audio in a "music" folder under filesDir.
 * Every API request starts in req, which adds the device token as a bearer header. It then goes
 * through call, which parses the body into a JsonObject and throws with the server's "error" text
 * when the status is not a success; post adds a JSON body on top of that. The opt* and list
 * helpers read fields leniently, so missing or mistyped values fall back to defaults, and song,
 * job and raw turn those objects into models. Local files are written as "<id>.<ext>.part" and
 * renamed to "<id>.<ext>" when complete, so local and localIds only see finished files. OkHttp's
 * execute() is synchronous, so each network method blocks the calling thread.
 */
package global.tar.greatsage.data

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.auth.AuthStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import app.music.LinkFind
import app.music.ListEntry
import app.music.ListFind
import app.music.Playlist
import app.music.Song
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Client for the music API: library, imports, uploads and duplicates. Downloaded songs are
 * copied into filesDir/music so they can be played without a connection.
 */
object MusicStore {

    /**
     * Describes a content Uri as inspect sees it. bytes stays -1 when the provider reports no
     * size, and upload then passes -1 to OkHttp as an unknown length.
     */
    data class Picked(val uri: Uri, val name: String, val bytes: Long, val type: String)

    /**
     * Built by job from an import or upload task. state defaults to "waiting" and progress to 0
     * when they are absent, and song is set only when the answer embeds a song object.
     */
    data class Job(
        val id: String,
        val label: String,
        val state: String,
        val progress: Float,
        val error: String?,
        val song: Song?,
    )

    /**
     * Playlists stay as Raw id lists here; playlists() later resolves them against songs.
     */
    data class Library(val songs: List<Song>, val playlists: List<Raw>, val jobs: List<Job>)
    /**
     * songIds keep the server's order; raw drops any entries that are not primitives.
     */
    data class Raw(val id: String, val name: String, val songIds: List<String>)

    /**
     * known and total are copied from the import answer and default to 0 when missing.
     */
    data class ListImport(val playlistId: String, val jobs: List<Job>, val known: Int, val total: Int)

    /**
     * Result of upload: a 409 answer becomes Duplicate and any other success becomes Started,
     * while other failures throw.
     */
    sealed class Sent {
        class Started(val job: Job) : Sent()
        class Duplicate(val title: String) : Sent()
    }

    /**
     * Base client for most calls; uploads use it directly, so they are bounded by the ten-minute
     * write timeout and have no overall call timeout. files and slow come from newBuilder, so they
     * share this client's connection pool and inherit these timeouts.
     */
    private val http = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.MINUTES)
        .build()

    /** Used for song downloads. */
    val files = http.newBuilder()
        .callTimeout(3, TimeUnit.MINUTES).build()

    /** Longer call budget for previews and list imports. */
    private val slow = http.newBuilder()
        .callTimeout(6, TimeUnit.MINUTES).build()

    /**
     * Used by call and upload to parse answer bodies into JsonElement trees.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A missing "jobs" array gives an empty list, and elements that are not objects are skipped by
     * list.
     */
    fun jobs(ctx: Context): List<Job> {
        val req = req(ctx, "/music/jobs").get()
        return list(call(ctx, req.build()), "jobs").map(::job)
    }

    /**
     * Gives null when the answer lacks a "job" object; an error status throws from call instead.
     */
    fun job(ctx: Context, id: String): Job? {
        val req = req(ctx, "/music/jobs/$id").get()
        return (call(ctx, req.build())["job"] as? JsonObject)?.let { job(it) }
    }

    /** Ids of the songs that are fully downloaded; unfinished ".part" files are skipped. */
    fun localIds(ctx: Context): Set<String> {
        // listFiles returns null when the folder can't be listed, which counts as no downloads.
        val entries = dir(ctx).listFiles() ?: return emptySet()
        // The id is everything before the first dot, so "abc.m4a" yields "abc".
        return entries.asSequence()
            .filter { !it.name.endsWith(".part") }
            .map { it.name.substringBefore('.') }
            .toSet()
    }

    /**
     * With no hash the body is an empty object. Returns the "removed" count, or 0 when that field
     * is absent or not an integer.
     */
    fun cleanDuplicates(ctx: Context, hash: String? = null): Int {
        val body = buildJsonObject {
            if (hash != null) put("hash", hash)
        }
        val json = post(ctx, "/music/duplicates/clean", body)
        return optInt(json, "removed") ?: 0
    }

    /** Groups of songs sharing the same hash, only where more than one song is in the group. */
    fun duplicates(ctx: Context): List<Pair<String, List<Song>>> {
        val req = req(ctx, "/music/duplicates").get()
        // A group is dropped if it has no "songs" array, no "hash" string, or at most one song
        // that parses as an object.
        return list(call(ctx, req.build()), "groups").mapNotNull { group ->
            val songs = (group["songs"] as? JsonArray)
                ?.mapNotNull { (it as? JsonObject)?.let(::song) }
                ?: return@mapNotNull null
            val hash = optString(group, "hash")
            if (hash != null && songs.size > 1) hash to songs else null
        }
    }

    /**
     * Asks the server to hash at most 40 songs in this call and returns the "done" count, or 0
     * when it is absent.
     */
    fun hashBackfill(ctx: Context): Int {
        val body = buildJsonObject {
            put("limit", 40)
        }

        val json = post(ctx, "/music/duplicates/hash", body)
        val n = optInt(json, "done") ?: 0
        return n
    }

    /**
     * import is a reserved word in Java, so the JVM name import_ lets Java code call this method.
     */
    @JvmName("import_")
    fun `import`(
        ctx: Context,
        url: String,
        name: String,
        keepVideo: Boolean,
        shorten: Boolean = true,
    ): Job {
        val body = buildJsonObject {
            put("url", url)
            put("name", name)
            put("keepVideo", keepVideo)
            put("shorten", shorten)
        }

        // Throws if the answer has no "job" object, either from the !! or from jsonObject.
        val req = post(ctx, "/music/import", body)
        return job(req["job"]!!.jsonObject)
    }

    /** Returns null when the answer holds no playlist. */
    fun importList(ctx: Context, url: String, name: String, keepVideo: Boolean, shorten: Boolean): ListImport? {
        val body = buildJsonObject {
            put("url", url)
            put("name", name)
            put("keepVideo", keepVideo)
            put("shorten", shorten)
        }

        // Same endpoint as import, but on slow's six-minute call budget. The presence of a
        // "playlist" object decides whether a result is returned at all.
        val req = post(ctx, "/music/import", body, slow)
        val pl = req["playlist"] as? JsonObject ?: return null
        // A playlist without an id string yields an empty id rather than null.
        val id = optString(pl, "id") ?: ""
        val jobs = list(req, "jobs").map(::job)
        val known = optInt(req, "known") ?: 0
        val total = optInt(req, "total") ?: 0

        return ListImport(id, jobs, known, total)
    }

    /**
     * Sums every file in the folder, .part files included; returns 0 when the folder can't be
     * listed.
     */
    fun usedBytes(ctx: Context): Long {
        val old = dir(ctx).listFiles() ?: return 0
        return old.sumOf { it.length() }
    }

    /** Returns a [ListFind] when the link is a playlist, otherwise a [LinkFind]. */
    fun look(ctx: Context, url: String, shorten: Boolean): Any {
        val body = buildJsonObject {
            put("url", url)
            put("shorten", shorten)
        }

        // The answer holds either a "list" object, which is checked first, or a "find" object.
        val req = post(ctx, "/music/preview", body, slow)
        val listObj = req["list"] as? JsonObject
        if (listObj != null) {
            val listUrl = optString(listObj, "url") ?: url
            val source = optString(listObj, "source") ?: "link"
            val title = optString(listObj, "title") ?: "Playlist"
            val author = optString(listObj, "author") ?: ""
            // Each entry object becomes a ListEntry; "known" counts as true only when it is the
            // boolean true.
            val entries = list(listObj, "entries").map { e ->
                ListEntry(
                    optString(e, "url") ?: "",
                    optString(e, "title") ?: "",
                    optString(e, "author") ?: "",
                    optInt(e, "seconds") ?: 0,
                    optString(e, "thumbnail"),
                    optBoolean(e, "known") == true,
                )
            }
            val thumb = optString(listObj, "thumbnail")
            // When total is omitted, it falls back to the count of entry objects; 12 entries and
            // no total gives 12.
            val total = optInt(listObj, "total") ?: list(listObj, "entries").size
            val known = optInt(listObj, "known") ?: 0
            return ListFind(listUrl, source, title, author, entries, thumb, total, known)
        }

        // With no "list" object a "find" object is required, and its absence throws here.
        val find = req["find"]!!.jsonObject
        return LinkFind(
            optString(find, "url") ?: url,
            optString(find, "source") ?: "link",
            optString(find, "title") ?: "",
            optString(find, "author") ?: "",
            optInt(find, "seconds") ?: 0,
            optBoolean(find, "hasVideo") == true,
            optString(find, "name"),
            optString(find, "thumbnail"),
        )
    }

    /** The playlist's name and its songs. */
    fun manifest(ctx: Context, id: String): Pair<String, List<Song>> {
        val req = req(ctx, "/music/playlists/$id/manifest").get()
        val json = call(ctx, req.build())

        val obj = json["playlist"] as? JsonObject
        // The name falls back to "Playlist" when either the playlist object or its name is
        // missing.
        val name = obj?.let { optString(it, "name") } ?: "Playlist"

        val set = list(json, "songs").map(::song)
        return name to set
    }

    /**
     * Starts every API request by appending path to the fixed base URL and adding the bearer
     * header. Callers choose the method afterwards.
     */
    private fun req(ctx: Context, path: String): Request.Builder {
        val request = Request.Builder()
        request.url("https://music-api.example${path}")
        request.header(name = "Authorization", value = "Bearer ${token(ctx)}")
        return request
    }

    private fun raw(o: JsonObject): Raw {
        val idBase = optString(o, "id") ?: ""
        val nameBase = optString(o, "name") ?: ""
        val mapNotNullBase = (o["songIds"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
        val songIds = mapNotNullBase ?: emptyList()
        return Raw(id = idBase, name = nameBase, songIds = songIds)
    }

    /**
     * JSON null, objects and arrays all give null. contentOrNull also returns the text of numbers
     * and booleans, so 5 reads as "5".
     */
    private fun optString(o: JsonObject, k: String): String? {
        val primitive = o[k] as? JsonPrimitive
        return primitive?.contentOrNull
    }

    /**
     * hasVideo is true exactly when videoUrl is present as a primitive. The arguments are
     * positional, so their order must follow Song's constructor.
     */
    private fun song(o: JsonObject): Song {
        val idBase = optString(o, "id") ?: ""
        val titleBase = optString(o, "title") ?: "Untitled"
        val artistBase = optString(o, "artist") ?: ""
        val seconds = optInt(o, "seconds") ?: 0
        val coverBase = optString(o, "coverUrl")
        val sourceBase = optString(o, "source") ?: "file"
        val hasVideoBase = optString(o, "videoUrl") != null
        val audio = optString(o, "audioUrl")
        val video = optString(o, "videoUrl")

        return Song(
            seconds,
            idBase,
            titleBase,
            artistBase,
            coverBase,
            sourceBase,
            audio,
            video,
            hasVideoBase,
        )
    }

    /**
     * intOrNull gives null for text that is not a whole Int, such as 3.5, "abc" or a value beyond
     * Int range.
     */
    private fun optInt(o: JsonObject, k: String): Int? {
        val primitive = o[k] as? JsonPrimitive
        return primitive?.intOrNull
    }

    private fun optDouble(o: JsonObject, k: String): Double? {
        val primitive = o[k] as? JsonPrimitive
        return primitive?.doubleOrNull
    }

    private fun optBoolean(o: JsonObject, k: String): Boolean? {
        val primitive = o[k] as? JsonPrimitive
        return primitive?.booleanOrNull
    }

    /**
     * Drops elements that aren't objects instead of failing the whole array; a missing or
     * non-array key gives an empty list.
     */
    private fun list(o: JsonObject, k: String): List<JsonObject> {
        val array = o[k] as? JsonArray ?: return emptyList()
        return array.mapNotNull { runCatching { it.jsonObject }.getOrNull() }
    }

    /** Downloads the song's audio into the offline folder, reporting 0..1 when the size is known. */
    fun save(ctx: Context, song: Song, progress: (Float) -> Unit) {
        // Does nothing when a finished local copy exists or the song has no audio URL.
        if (local(ctx, song) != null) return
        val audio = song.audio ?: return
        val id = song.id
        // The extension comes from the URL's last path segment. For ".../track.opus?x=1" the query
        // is cut, leaving "track.opus", which gives "opus". A segment with no dot gives "m4a", and
        // a longer extension keeps only its last five characters.
        val ext = audio.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "m4a").takeLast(5)
        val part = File(dir(ctx), "$id.$ext.part")

        // The audio URL is fetched as-is on the files client, without the bearer header added by
        // req.
        val request = Request.Builder().url(audio).build()
        val execute = files.newCall(request).execute()

        execute.use { res ->
            if (!res.isSuccessful) error("Download failed (${res.code}).")
            val body = res.body ?: error("Empty download.")

            val total = body.contentLength()
            // contentLength is -1 when the size is unknown, so progress is reported only for a
            // positive length.
            val expected = total.takeIf { it > 0 }

            val input = body.byteStream()

            var done = 0L
            var read: Int

            input.use { src ->
                FileOutputStream(part).use { sink ->
                    val buf = ByteArray(64 * 1024)

                    while (true) {
                        read = src.read(buf)
                        if (read < 0) break

                        sink.write(buf, 0, read)
                        done += read

                        if (expected != null) {
                            // For example, 32768 of 131072 bytes reports 0.25. coerceIn caps the
                            // value at 1 if more bytes arrive than were declared.
                            val a = done.toFloat() / expected
                            progress(a.coerceIn(0f, 1f))
                        }
                    }
                }
            }
        }

        // The rename happens only after both streams close, so local never returns a half-written
        // file. A download that throws leaves the .part file behind; local ignores it, but
        // usedBytes still counts it.
        part.renameTo(File(dir(ctx), "$id.$ext"))
    }

    /** Copies a file that was just uploaded into the offline folder; a failed copy leaves nothing behind. */
    fun keepUploaded(ctx: Context, uri: Uri, song: Song) {
        val id = song.id
        // Skips the copy when a finished file for this id is already present.
        if (local(ctx, id) != null) return

        var ext = "mp3"
        val audio = song.audio
        if (audio != null) {
            // Same extension rule as save, but the default is "mp3".
            ext = audio.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "mp3").takeLast(5)
        }
        val dest = File(dir(ctx), "$id.$ext")
        val part = File(dir(ctx), "$id.$ext.part")

        // Any failure, including a null stream hitting the !!, deletes the partial file. The
        // exception is swallowed rather than rethrown.
        runCatching {
            ctx.contentResolver.openInputStream(uri)!!.use { input ->
                FileOutputStream(part).use { out ->
                    input.copyTo(out)
                }
            }
            part.renameTo(dest)
        }.onFailure {
            part.delete()
        }
    }

    fun library(ctx: Context): Library {
        val req = req(ctx, "/music").get()
        val json = call(ctx, req.build())

        val songs = list(json, "songs").map(::song)
        val playlists = list(json, "playlists").map(::raw)
        val jobs = list(json, "jobs").map(::job)

        return Library(songs, playlists, jobs)
    }

    /** Resolves each playlist's song ids against the library and counts the downloaded ones. */
    fun playlists(ctx: Context, lib: Library, downloading: Map<String, Float> = emptyMap()): List<Playlist> {
        val byId = lib.songs.associateBy { it.id }
        return lib.playlists.map { raw ->
            val songs = raw.songIds.mapNotNull { byId[it] }
            val downloaded = songs.count { local(ctx, it) != null }
            Playlist(raw.id, raw.name, songs, downloaded, downloading[raw.id])
        }
    }

    /**
     * The body is read even on failure so that the server's "error" text can be thrown. An empty
     * or unparsable body becomes an empty object, so an HTML 500 page yields "The server said
     * 500."
     */
    private fun call(ctx: Context, request: Request, client: OkHttpClient = http): JsonObject {
        val execute = client.newCall(request).execute()

        return execute.use { res ->
            val text = res.body?.string() ?: ""

            val parsed = runCatching {
                json.parseToJsonElement(text).jsonObject
            }.getOrNull()
            val parsedOr = parsed ?: JsonObject(emptyMap())

            if (!res.isSuccessful) {
                val error = optString(parsedOr, "error")
                val message = error ?: "The server said ${res.code}."
                error(message)
            }

            parsedOr
        }
    }

    private fun post(
        ctx: Context,
        path: String,
        body: JsonObject,
        client: OkHttpClient = http,
    ): JsonObject {
        // The JSON object is serialized with toString and sent as application/json; client lets
        // callers choose slow over http.
        val request = req(ctx, path)
        request.method("POST", body = body
            .toString()
            .toRequestBody(contentType = "application/json".toMediaType())
        )

        return call(ctx, request.build(), client)
    }

    fun local(ctx: Context, song: Song): File? = local(ctx, song.id)

    /**
     * Returns the first finished file whose name starts with the id plus a dot. The dot stops id
     * "ab" from matching "abc.mp3".
     */
    fun local(ctx: Context, id: String): File? {
        dir(ctx).listFiles()?.forEach { f ->
            if (f.name.startsWith("$id.") && !f.name.endsWith(".part")) return f
        }
        return null
    }

    /**
     * Returns false when there is no local file or the delete fails.
     */
    fun removeLocal(ctx: Context, id: String): Boolean {
        val file = local(ctx, id)
        return file?.delete() ?: false
    }

    /**
     * The local copy is deleted only after the server call succeeds, because call throws on an
     * error status.
     */
    fun delete(ctx: Context, id: String) {
        val request = req(ctx, "/music/songs/$id").delete()
        call(ctx, request.build())
        local(ctx, id)?.delete()
    }

    fun rename(ctx: Context, id: String, title: String): Song {
        val body = buildJsonObject {
            put("title", title)
        }
        // Throws unless the answer holds a "song" object.
        return song(post(ctx, "/music/songs/$id", body)["song"]!!.jsonObject)
    }

    /** Creates a playlist when [id] is null, otherwise updates that playlist. */
    fun savePlaylist(ctx: Context, id: String?, name: String, songIds: List<String>): Raw {
        // A null id posts to "/music/playlists"; id "p1" posts to "/music/playlists/p1".
        val path = "/music/playlists" + (id?.let { "/$it" } ?: "")
        val body = buildJsonObject {
            put("name", name)
            put("songIds", JsonArray(songIds.map { JsonPrimitive(it) }))
        }
        return raw(post(ctx, path, body)["playlist"]!!.jsonObject)
    }

    /**
     * Reads the whole image into memory and posts the raw bytes with the provider's MIME type, or
     * image/jpeg when the provider reports none.
     */
    @Throws(IOException::class)
    fun setCover(ctx: Context, id: String, uri: Uri): Song {
        val bytes = ctx.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val type = ctx.contentResolver.getType(uri) ?: "image/jpeg"

        val request = req(ctx, "/music/songs/$id/cover")
        request.method("POST", bytes.toRequestBody(type.toMediaType()))
        return song(call(ctx, request.build())["song"]!!.jsonObject)
    }

    fun setShorten(ctx: Context, value: Boolean) {
        // Mode 0 is MODE_PRIVATE, and apply writes the change asynchronously.
        ctx.getSharedPreferences("music", 0).edit().putBoolean("shorten", value).apply()
    }

    fun shorten(ctx: Context): Boolean {
        // Defaults to true when never set, the same default import uses.
        return ctx.getSharedPreferences("music", 0).getBoolean("shorten", true)
    }

    fun upload(ctx: Context, uri: Uri, onSent: (Float) -> Unit = {}): Sent {
        val picked = inspect(ctx, uri)

        // Streams the file from the content resolver instead of loading it into memory; each
        // writeTo call opens a fresh input stream.
        val body: RequestBody = object : RequestBody() {
            override fun contentType(): MediaType = picked.type.toMediaType()
            override fun contentLength(): Long = picked.bytes

            override fun writeTo(sink: BufferedSink) {
                // Progress fractions are reported only when inspect found a positive size.
                val total = picked.bytes.takeIf { it > 0 }

                val buf = ByteArray(64 * 1024)
                val t = ctx.contentResolver.openInputStream(uri)
                var sent = 0L
                var read: Int

                t!!.use { input ->
                    while (true) {
                        read = input.read(buf)
                        if (read < 0) break

                        sink.write(buf, 0, read)
                        sent += read

                        if (total != null) {
                            val a = sent.toFloat() / total
                            onSent(a.coerceIn(0f, 1f))
                        }
                    }
                }

                // The final 1f is sent even when the size was unknown, so listeners always see
                // completion.
                sink.flush()
                onSent(1f)
            }
        }

        val request = req(ctx, "/music/upload")
        // Uri.encode percent-encodes the display name, so non-ASCII names fit in a header value.
        request.header(name = "X-File-Name", value = Uri.encode(picked.name))
        request.method("POST", body)

        // Executed here rather than through call, because a 409 must turn into a result instead of
        // an exception.
        val execute = http.newCall(request.build()).execute()

        execute.use { res ->
            val text = res.body?.string() ?: ""
            val parsed = runCatching {
                json.parseToJsonElement(text).jsonObject
            }.getOrNull()
            val parsedOr = parsed ?: JsonObject(emptyMap())

            val code = res.code
            if (code == 409) {
                val dup = parsedOr["duplicate"] as? JsonObject
                val titleBase = dup?.let { optString(it, "title") }

                // The title prefers the duplicate song's title, then the server's error text, then
                // a fixed message.
                val title = titleBase ?: optString(parsedOr, "error") ?: "Already in the library"
                return Sent.Duplicate(title = title)
            }

            if (!res.isSuccessful) {
                error(optString(parsedOr, "error") ?: "The server said $code.")
            }

            // Throws if a successful answer lacks a "job" object.
            val job = parsedOr["job"]!!.jsonObject
            return Sent.Started(job(job))
        }
    }

    /**
     * Falls back to "song.mp3" and -1 bytes when the provider has no row or lacks those columns.
     */
    fun inspect(ctx: Context, uri: Uri): Picked {
        val cursor = ctx.contentResolver.query(uri, null, null, null, null)
        var name = "song.mp3"
        var bytes = -1L

        cursor?.use { c ->
            if (c.moveToFirst()) {
                val index = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                if (index >= 0) {
                    val string = c.getString(index)
                    if (string != null) name = string
                }

                val size = c.getColumnIndex(OpenableColumns.SIZE)

                if (size >= 0) {
                    bytes = c.getLong(size)
                }
            }
        }

        // Falls back to audio/mpeg when the provider reports no MIME type; upload sends this as
        // the content type.
        val getType = ctx.contentResolver.getType(uri) ?: "audio/mpeg"

        return Picked(uri, name, bytes, getType)
    }

    private fun token(ctx: Context): String {
        return AuthStore.getDeviceToken(ctx) ?: ""
    }

    /**
     * Creates the folder on every call so callers can write without checking; mkdirs returning
     * false for an existing folder is ignored.
     */
    fun dir(ctx: Context): File {
        val file = File(ctx.filesDir, "music")
        file.mkdirs()
        return file
    }

    /**
     * progress is read as a double and narrowed to Float, so a missing value becomes 0f.
     */
    private fun job(o: JsonObject): Job {
        val idBase = optString(o, "id") ?: ""
        val labelBase = optString(o, "label") ?: ""
        val state = optString(o, "state") ?: "waiting"
        val progressBase = optDouble(o, "progress")

        val d = progressBase ?: 0.0
        val progress = d.toFloat()

        val error = optString(o, "error")
        val songBase = (o["song"] as? JsonObject)?.let(::song)

        return Job(
            idBase,
            labelBase,
            state,
            progress,
            error,
            songBase,
        )
    }
}
