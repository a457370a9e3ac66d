/*
 * Stand-in for the backend's audio endpoints: meetings (api.assistant.example), dictation
 * (service.example/dictate), transcription (/code/transcribe), speech (/voice/tts), the voice
 * lock print, the alarm line (/kitsune/say), quick chat, voice turns (/voice/chat/stream), study replies
 * and translation.
 * STAND-IN: there is no speech recognition, speech synthesis or language model here.
 * Transcripts say how much audio arrived; /voice/tts answers a silent WAV as long as the text
 * would take to read; /kitsune/say, /chat/quick and /bible/study answer a plain line built from
 * what they were sent; /translate-ja is refused (the app then keeps its English). Everything
 * else (meeting state, lines, minutes, dictation counts and history) is stored and computed.
 */
package stubs.server

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Voice {
    /** Seconds of audio in a WAV body (from its header), or an estimate for 16 kHz mono 16-bit. */
    fun seconds(wav: ByteArray): Double {
        if (wav.size > 44 && String(wav, 0, 4, Charsets.ISO_8859_1) == "RIFF") {
            val b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
            val byteRate = b.getInt(28)
            if (byteRate > 0) return (wav.size - 44).toDouble() / byteRate
        }
        return wav.size / 32000.0
    }

    /** stand-in transcript: no recognizer here. */
    private fun transcript(audio: ByteArray) =
        "[stand-in transcript: %.1f s of audio received]".format(java.util.Locale.US, seconds(audio))

    private fun silentWav(seconds: Double): ByteArray {
        val rate = 16000
        val n = (seconds * rate).toInt().coerceAtLeast(rate / 10)
        val out = ByteArrayOutputStream()
        val h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        h.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVE".toByteArray())
        h.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        h.put("data".toByteArray()).putInt(n * 2)
        out.write(h.array())
        out.write(ByteArray(n * 2))
        return out.toByteArray()
    }

    private fun words(s: String?) = s?.split(Regex("\\s+"))?.count { it.isNotBlank() } ?: 0

    // ---- meetings ----

    private fun meeting(o: JsonObject): JsonObject {
        val lines = (o["lines"] as? JsonArray) ?: JsonArray(emptyList())
        val start = o.str("startedAt")?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val end = o.str("endedAt")?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: Instant.now()
        return o.with(
            "minutes" to (start?.let { Duration.between(it, end).toMinutes().toInt() } ?: 0),
            "lineCount" to lines.size,
            "preview" to ((lines.lastOrNull() as? JsonObject)?.str("text") ?: ""),
            "recording" to (o.str("status") == "recording"),
        )
    }

    private fun setStatus(id: String?, status: String, extra: Map<String, JsonElement> = emptyMap()): Res {
        id ?: return json(400, mapOf("error" to "id required"))
        val m = Store.update("/meetings", id, mapOf("status" to JsonPrimitive(status)) + extra) ?: return Routes.notFound("meeting $id")
        return ok(meeting(m))
    }

    private fun addLine(id: String, line: Map<String, Any?>): JsonObject? {
        val m = Store.get("/meetings", id) ?: return null
        val lines = (m["lines"] as? JsonArray ?: JsonArray(emptyList())) + Routes.toJson(line)
        return Store.update("/meetings", id, mapOf("lines" to JsonArray(lines)))
    }

    // ---- dictation ----

    private fun dictStats(day: LocalDate): Map<String, Any?> {
        val zone = ZoneId.systemDefault()
        val all = Store.list("/dictate")
        fun at(o: JsonObject) = Instant.parse(o.str("createdAt")).atZone(zone)
        val today = all.filter { at(it).toLocalDate() == day }
        val words = today.sumOf { it.int("words") ?: 0 }
        val minutes = today.sumOf { it.num("seconds") ?: 0.0 } / 60
        val hours = IntArray(24).also { h -> today.forEach { h[at(it).hour] += it.int("words") ?: 0 } }
        return mapOf(
            "day" to day.toString(),
            "words" to words,
            "dictations" to today.size,
            "minutes" to minutes,
            "wpm" to if (minutes > 0) (words / minutes).toInt() else 0,
            "week" to mapOf("words" to all.filter { !at(it).toLocalDate().isBefore(day.minusDays(6)) && !at(it).toLocalDate().isAfter(day) }.sumOf { it.int("words") ?: 0 }),
            "allTime" to mapOf("words" to all.sumOf { it.int("words") ?: 0 }),
            "hours" to hours.toList(),
            "items" to today.reversed(),
        )
    }

    fun register() {
        Routes.on("POST", "/meetings/start") { req, _ ->
            val m = Store.create("/meetings", Routes.toJson(mapOf(
                "title" to (req.query["title"] ?: "Meeting ${Store.today()}"), "source" to (req.query["source"] ?: "phone"),
                "status" to "recording", "startedAt" to Store.now(), "lines" to emptyList<Any>(), "speakers" to emptyList<Any>(),
                "actions" to emptyList<Any>(), "summary" to "", "notes" to "", "liveNotes" to "")) as JsonObject)
            ok(meeting(m))
        }
        Routes.on("POST", "/meetings/pause") { req, _ -> setStatus(req.query["id"], "paused") }
        Routes.on("POST", "/meetings/resume") { req, _ -> setStatus(req.query["id"], "recording") }
        Routes.on("POST", "/meetings/stop") { req, _ -> setStatus(req.query["id"], "done", mapOf("endedAt" to JsonPrimitive(Store.now()))) }
        Routes.on("GET", "/meetings") { _, _ -> ok(mapOf("meetings" to Store.list("/meetings").map(::meeting))) }
        // The meeting running now (recording or paused; the newest if several), or null.
        Routes.on("GET", "/meetings/live") { _, _ ->
            ok(mapOf("meeting" to Store.list("/meetings").lastOrNull { it.str("status") != "done" }?.let(::meeting)))
        }
        Routes.on("GET", "/meetings/{}") { _, m ->
            Store.get("/meetings", m.groupValues[1])?.let { ok(mapOf("meeting" to meeting(it))) } ?: Routes.notFound("meeting")
        }
        Routes.on("POST", "/meetings/event") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("meetingId") ?: return@on json(400, mapOf("error" to "meetingId required"))
            val m = Store.get("/meetings", id) ?: return@on Routes.notFound("meeting $id")
            Store.update("/meetings", id, mapOf("events" to JsonArray((m["events"] as? JsonArray ?: JsonArray(emptyList())) + f)))
            ok(mapOf("ok" to true))
        }
        Routes.on("POST", "/meetings/chunk") { req, _ ->
            val id = req.query["id"] ?: return@on json(400, mapOf("error" to "id required"))
            val m = addLine(id, mapOf("t" to (req.query["at"]?.toDoubleOrNull() ?: 0.0), "who" to "",
                "track" to (req.query["track"] ?: "room"), "text" to transcript(req.body))) ?: return@on Routes.notFound("meeting $id")
            ok(mapOf("ok" to true, "lineCount" to (m["lines"] as JsonArray).size))
        }
        Routes.on("POST", "/meetings/transcribe") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("id") ?: return@on json(400, mapOf("error" to "id required"))
            var m = Store.get("/meetings", id) ?: return@on Routes.notFound("meeting $id")
            if (f.str("last") == "true") m = Store.update("/meetings", id, mapOf("status" to JsonPrimitive("done"),
                "endedAt" to JsonPrimitive(m.str("endedAt") ?: Store.now())))!!
            ok(mapOf("ok" to true, "chunkIndex" to f.int("chunkIndex"), "meeting" to meeting(m)))
        }

        Routes.on("POST", "/dictate") { req, _ ->
            if (req.body.isEmpty()) return@on json(400, mapOf("error" to "no audio"))
            val text = transcript(req.body)
            val item = Store.create("/dictate", Routes.toJson(mapOf("text" to text, "raw" to text, "status" to "done",
                "app" to req.query["app"], "words" to words(text), "seconds" to seconds(req.body),
                // A clip sent from the offline queue is kept at the time it was recorded (DictationQueue hands it on as recorded_at).
                "durationMs" to (seconds(req.body) * 1000).toInt(), "createdAt" to req.query["recorded_at"])) as JsonObject)
            ok(item)
        }
        Routes.on("GET", "/dictate/history") { req, _ ->
            ok(dictStats(req.query["day"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now()))
        }
        Routes.on("POST", "/dictate/{}/delivery") { req, m ->
            Store.update("/dictate", m.groupValues[1], mapOf("delivery" to (Store.fields(req)["delivery"] ?: JsonPrimitive(""))))
                ?.let { ok(it) } ?: Routes.notFound("dictation")
        }
        Routes.on("POST", "/dictate/{}/prompt") { req, m ->
            Store.update("/dictate", m.groupValues[1], mapOf("prompt" to (Store.fields(req)["prompt"] ?: JsonPrimitive(""))))
                ?.let { ok(it) } ?: Routes.notFound("dictation")
        }
        Routes.on("POST", "/dictate/{}/retry") { _, m ->
            Store.update("/dictate", m.groupValues[1], mapOf("status" to JsonPrimitive("done"), "error" to kotlinx.serialization.json.JsonNull))
                ?.let { ok(it) } ?: Routes.notFound("dictation")
        }
        Routes.on("POST", "/code/transcribe") { req, _ ->
            if (req.body.isEmpty()) json(400, mapOf("error" to "no audio")) else ok(mapOf("text" to transcript(req.body)))
        }

        // The settings' voice picker (VoiceLoader) reads the voices and the choice under "choice"; a pick (VoiceUploadTask)
        // sends english, japanese and speed, which the store merges into the same item, so the next load gives it back.
        Routes.on("GET", "/voice/voices") { _, _ ->
            val kept = Store.get("/voice", "voices") ?: return@on Routes.notFound("voices")
            val old = kept["choice"] as? JsonObject
            ok(mapOf("voices" to kept["voices"], "choice" to listOf("english", "japanese", "speed").associateWith { kept[it] ?: old?.get(it) }))
        }
        Routes.on("GET", "/voice/tts") { req, _ ->
            val text = req.query["text"] ?: ""
            if (text.isBlank()) return@on json(400, mapOf("error" to "text required"))
            val speed = req.query["speed"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: 1.0
            // stand-in: silence as long as the text would take at about 15 characters a second.
            Res(200, "audio/wav", silentWav(text.length / 15.0 / speed))
        }
        // stand-in: a voice turn is answered with the transcript line, a plain reply and silence to play.
        Routes.on("POST", "/voice/chat/stream") { req, _ ->
            if (req.body.isEmpty()) return@on json(400, mapOf("error" to "no audio"))
            val heard = transcript(req.body)
            val reply = "[stand-in reply, no language model] I heard $heard"
            val events = listOf(
                mapOf("type" to "transcription", "text" to heard),
                mapOf("type" to "text", "index" to 0, "text" to reply),
                mapOf("type" to "audio", "index" to 0, "data" to java.util.Base64.getEncoder().encodeToString(silentWav(reply.length / 15.0))),
                mapOf("type" to "done", "fullText" to reply),
            )
            Res(200, "text/event-stream", events.joinToString("") { "data: ${Routes.toJson(it)}\n\n" }.toByteArray())
        }
        Routes.on("POST", "/voice/lockprint") { req, _ ->
            val f = Store.fields(req)
            val print = f["print"] as? JsonArray ?: return@on json(400, mapOf("error" to "print required"))
            val old = Store.get("/voice", "lockprint")
            val n = (old?.int("n") ?: 0)
            // The stored print is the running mean of the samples sent.
            val mean = if (old == null) print else JsonArray(print.mapIndexed { i, v ->
                val a = ((old["print"] as JsonArray).getOrNull(i) as? JsonPrimitive)?.content?.toDoubleOrNull() ?: 0.0
                JsonPrimitive((a * n + (v as JsonPrimitive).content.toDouble()) / (n + 1))
            })
            ok(Store.put("/voice", "lockprint", Routes.toJson(mapOf("print" to mean, "n" to n + 1)) as JsonObject))
        }
        // stand-in: quick chat and study questions get a plain reply that says what was asked;
        // translation is refused, so the app keeps its English text.
        Routes.on("POST", "/chat/quick") { req, _ ->
            val f = Store.fields(req)
            val msg = f.str("message")?.ifBlank { null } ?: return@on json(400, mapOf("error" to "message required"))
            Store.create("/chat/quick", f)
            ok(mapOf("reply" to "[stand-in reply, no language model] You said: $msg"))
        }
        Routes.on("POST", "/bible/study") { req, _ ->
            val f = Store.fields(req)
            Store.create("/bible/study", f)
            ok(mapOf("reply" to "[stand-in reply, no language model] ${f.str("reference") ?: ""}: ${f.str("question") ?: f.str("topic") ?: ""}".trim()))
        }
        Routes.on("POST", "/translate-ja") { _, _ -> json(503, mapOf("error" to "The stand-in server does not translate.")) }

        Routes.on("POST", "/kitsune/say") { req, _ ->
            val f = Store.fields(req)
            Store.create("/kitsune/said", f)
            // stand-in: the real line comes from a language model.
            val line = listOfNotNull(f.str("local"), f.str("nextAlarm")?.let { "next alarm $it" }).joinToString(", ")
            ok(mapOf("line" to line.ifBlank { null }))
        }
    }
}
