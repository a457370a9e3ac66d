/*
 * Stand-in for the backend's study endpoints: Japanese drills (/japanese/...), learning goals
 * (/learning-goals/{id}/advance), screen-time limits (/wellbeing/...), Bible verses (/bible/...,
 * from seed.json) and the library's reading sessions (/library/...: books from seed.json; a page
 * counts as read after the reader's 60-second dwell and opens the next page). /library/ensure
 * would write a book with a language model: STAND-IN, it shelves a one-page book named after the
 * topic. Units and vocabulary
 * come from seed.json; each answer moves a word's level, and progress, streaks and unit counts
 * are computed from the stored answers. /japanese/context-eval would need a language model:
 * STAND-IN, it only checks that the sentence uses the target word. An answer names its word by
 * id (vocab_id, the drill screen's /japanese/result) or, from a topic lesson or a kaiwa line
 * (/japanese/quiz-result), by its written form or meaning; /japanese/topic-quiz builds a
 * lesson from the words of the units a topic names (the real backend writes it with a language
 * model), asking each by its level; /japanese/speak-check compares what was heard with the
 * expected word, its reading or its romaji; /japanese/kaiwa/scene hands out a scene stored at
 * /japanese/kaiwa/scenes by its key; /japanese/kaiwa/check would transcribe a spoken line:
 * STAND-IN, it counts the seconds of voiced audio against the length of the line's reading;
 * /japanese/kaiwa/talk would answer a free-talk line with a language model: STAND-IN, Sage goes
 * through the scene's partner lines and fixes a line without Japanese to the scene's; /japanese/kaiwa/hear
 * would transcribe: STAND-IN, silence is heard as nothing and speech is refused. /library/audiobook
 * would have a voice read the book: STAND-IN, the recording is a quiet tone, 400 ms for each word of
 * the book's pages, timed word by word and page by page; it is kept for the book and served at
 * /library/audiobook/{slug}/audio.
 */
package stubs.server

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.arr
import stubs.server.Routes.int
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Study {
    private const val MASTERED = 4
    private const val DWELL_MS = 60_000

    private fun shelfBook(b: JsonObject, pages: Boolean): JsonObject {
        val out = b.with("pageCount" to b.arr("pages").size, "progress" to Store.get("/library/progress", b.str("slug")!!))
        return if (pages) out else JsonObject(out - "pages")
    }

    private const val WORD_MS = 400L
    private val recordings = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    /** A 16 kHz mono 16-bit WAV of a quiet 220 Hz tone lasting [ms]. */
    private fun toneWav(ms: Long): ByteArray {
        val samples = (16_000L * ms / 1000).toInt()
        val b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(16_000).putInt(32_000).putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) b.putShort((1000 * Math.sin(2 * Math.PI * 220 * i / 16_000)).toInt().toShort())
        return b.array()
    }

    /** The book's recording: its pages and words timed one after another, the tone kept for the audio route. */
    private fun record(book: JsonObject): JsonObject {
        val slug = book.str("slug")!!
        var at = 0L
        val words = mutableListOf<List<Any>>()
        val pages = book.arr("pages").mapIndexed { p, page ->
            val o = page as JsonObject
            val text = listOfNotNull(o.str("title"), o.str("body")).joinToString(" ")
            val start = at
            text.split(Regex("\\s+")).filter { it.isNotBlank() }.forEach { w -> words += listOf(w, at, at + WORD_MS, p); at += WORD_MS }
            mapOf("p" to p, "text" to text, "s" to start, "e" to at)
        }
        val duration = maxOf(at, 1000L)
        recordings[slug] = toneWav(duration)
        return Store.put("/library/audiobooks", slug, Routes.toJson(mapOf("slug" to slug, "status" to "ready",
            "url" to "/library/audiobook/$slug/audio", "durationMs" to duration, "pages" to pages, "words" to words,
            "progress" to mapOf("done" to pages.size, "total" to pages.size))) as JsonObject)
    }

    private fun level(vocabId: String?) = Store.get("/japanese/levels", vocabId ?: "")?.int("level") ?: 0

    /** A word by its id, or by its written form, reading, romaji or meaning. */
    private fun word(sent: String): JsonObject? = Store.get("/japanese/vocab", sent)
        ?: Store.list("/japanese/vocab").firstOrNull { w -> listOf("japanese", "reading", "romaji", "english").any { w.str(it) == sent } }

    /** A right answer moves the word's level up a step, a wrong one down. */
    private fun answered(id: String, correct: Boolean): Int {
        val lvl = (level(id) + if (correct) 1 else -1).coerceIn(0, MASTERED + 1)
        Store.put("/japanese/levels", id, JsonObject(mapOf("level" to JsonPrimitive(lvl))))
        return lvl
    }

    private fun card(v: JsonObject): JsonObject {
        val lvl = level(v.str("id"))
        return v.with("vocabId" to v.str("id"), "drillType" to if (lvl >= 2) "production" else "recognition",
            "isNew" to (Store.get("/japanese/levels", v.str("id")!!) == null), "level" to lvl, "showFurigana" to (lvl < MASTERED))
    }

    private fun streak(days: Set<LocalDate>): Int {
        var d = if (LocalDate.now() in days) LocalDate.now() else LocalDate.now().minusDays(1)
        var n = 0
        while (d in days) { n++; d = d.minusDays(1) }
        return n
    }

    /**
     * Seconds of voiced audio in a 16-bit PCM WAV (or bare 16 kHz mono PCM): 20 ms frames whose
     * RMS level is above about -36 dBFS.
     */
    private fun voicedSeconds(wav: ByteArray): Double {
        val b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        val riff = wav.size > 44 && String(wav, 0, 4, Charsets.ISO_8859_1) == "RIFF"
        val rate = if (riff) b.getInt(24).takeIf { it > 0 } ?: 16000 else 16000
        val channels = if (riff) b.getShort(22).toInt().coerceAtLeast(1) else 1
        val frame = rate / 50 * channels
        var voiced = 0
        var i = if (riff) 44 else 0
        while (i + frame * 2 <= wav.size) {
            var sum = 0.0
            for (k in 0 until frame) { val v = b.getShort(i + 2 * k).toDouble(); sum += v * v }
            if (Math.sqrt(sum / frame) > 520.0) voiced++
            i += frame * 2
        }
        return voiced / 50.0
    }

    fun register() {
        Routes.on("GET", "/japanese/units") { _, _ ->
            val vocab = Store.list("/japanese/vocab")
            ok(mapOf("units" to Store.list("/japanese/units").map { u ->
                val mine = vocab.filter { it.str("unitId") == u.str("id") }
                u.with("totalVocab" to mine.size, "masteredCount" to mine.count { level(it.str("id")) >= MASTERED })
            }))
        }
        Routes.on("GET", "/japanese/session") { req, _ ->
            val newCards = req.query["new_cards"]?.toIntOrNull() ?: 5
            val unit = req.query["unit_id"]
            val vocab = Store.list("/japanese/vocab").filter { unit == null || it.str("unitId") == unit }
            val seen = vocab.filter { Store.get("/japanese/levels", it.str("id")!!) != null }
            val cards = if (req.query["test_mode"] == "true") seen else
                seen.filter { level(it.str("id")) < MASTERED } + (vocab - seen.toSet()).take(newCards)
            Store.create("/japanese/sessions", Routes.toJson(mapOf("unitId" to unit, "cards" to cards.size)) as JsonObject)
            ok(mapOf("cards" to cards.map(::card)))
        }
        Routes.on("POST", "/japanese/result") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("vocab_id") ?: return@on Routes.json(400, mapOf("error" to "vocab_id required"))
            val lvl = answered(id, f.str("correct") == "true")
            Store.create("/japanese/results", f)
            ok(mapOf("ok" to true, "level" to lvl))
        }
        // A quiz answer (a topic lesson's or a kaiwa line's: japanese, english, correct, drill_type) is
        // kept at /japanese/quiz-result and moves the level of a stored word it names.
        Routes.on("POST", "/japanese/quiz-result") { req, _ ->
            val f = Store.fields(req)
            val lvl = listOfNotNull(f.str("japanese"), f.str("english")).firstNotNullOfOrNull { word(it) }?.str("id")
                ?.let { answered(it, f.str("correct") == "true") }
            ok(Store.create("/japanese/quiz-result", f).with("ok" to true, "level" to lvl))
        }
        // A lesson on a topic: the words of the units the topic (or an active topic) names, each
        // asked by its level (recognition, then production, then spoken). The real backend writes
        // the lesson with a language model; here it is built from the stored vocabulary only.
        Routes.on("POST", "/japanese/topic-quiz") { req, _ ->
            val f = Store.fields(req)
            val topics = (listOfNotNull(f.str("topic")) + f.arr("topics").mapNotNull { (it as? JsonPrimitive)?.content })
                .map { it.trim().lowercase() }.filter { it.isNotEmpty() }
            val units = Store.list("/japanese/units").filter { u ->
                topics.any { t -> listOf("id", "titleEn", "titleJa", "situation").any { u.str(it)?.lowercase()?.contains(t) == true } }
            }.mapNotNull { it.str("id") }.toSet()
            val vocab = Store.list("/japanese/vocab")
            val words = vocab.filter { it.str("unitId") in units || topics.any { t -> it.str("english")?.lowercase() == t } }
            if (words.isEmpty()) return@on Routes.json(404, mapOf("error" to "no words on ${topics.joinToString()}", "questions" to emptyList<Any>()))
            ok(mapOf("questions" to words.map { w ->
                val others = (vocab - w).shuffled().take(3)
                val choices = (others + w).shuffled()
                when (level(w.str("id"))) {
                    0, 1 -> mapOf("type" to "recognition", "prompt" to w.str("japanese"), "reading" to w.str("romaji"),
                        "choices" to choices.map { it.str("english") }, "answer" to w.str("english"))
                    2, 3 -> mapOf("type" to "production", "prompt" to w.str("english"), "reading" to w.str("reading"),
                        "choices" to choices.map { it.str("japanese") }, "choiceReadings" to choices.map { it.str("romaji") },
                        "answer" to w.str("japanese"), "romaji" to w.str("romaji"), "write" to true)
                    else -> mapOf("type" to "speak", "prompt" to w.str("english"), "answer" to w.str("japanese"),
                        "expected" to w.str("japanese"), "romaji" to w.str("romaji"))
                }
            }))
        }
        // What was heard against what was expected, ignoring spaces and punctuation; a word also
        // counts when said by its reading or romaji.
        Routes.on("POST", "/japanese/speak-check") { req, _ ->
            val expected = req.query["expected"] ?: Store.fields(req).str("expected") ?: ""
            val said = req.query["said"] ?: Store.fields(req).str("said") ?: ""
            if (expected.isBlank()) return@on Routes.json(400, mapOf("error" to "expected required"))
            fun plain(s: String) = s.lowercase().filter { it.isLetterOrDigit() }
            val forms = listOfNotNull(expected, word(expected)?.str("reading"), word(expected)?.str("romaji")).map(::plain)
            val match = plain(said).isNotEmpty() && plain(said) in forms
            ok(mapOf("ok" to match, "transcript" to said,
                "feedback" to if (match) "Heard $expected." else if (said.isBlank()) "Nothing was heard." else "Expected $expected."))
        }
        // One kaiwa scene, by its key, from the scenes stored at /japanese/kaiwa/scenes (whose GET
        // lists them): its title, the learner's role and its lines.
        Routes.on("POST", "/japanese/kaiwa/scene") { req, _ ->
            val key = Store.fields(req).str("key") ?: return@on Routes.json(400, mapOf("error" to "key required"))
            Store.list("/japanese/kaiwa/scenes").firstOrNull { it.str("key") == key }?.let { ok(it) } ?: Routes.notFound("scene $key")
        }
        // A spoken kaiwa line (a WAV body) graded against the expected Japanese and its reading.
        // stand-in: no recognizer runs here, so nothing is transcribed and no wrong part is named; a
        // take counts as said when it holds voiced audio for at least 0.12 s per kana of the reading.
        Routes.on("POST", "/japanese/kaiwa/check") { req, _ ->
            val expected = req.query["expected"] ?: ""
            if (expected.isBlank()) return@on Routes.json(400, mapOf("error" to "expected required"))
            if (req.body.isEmpty()) return@on Routes.json(400, mapOf("error" to "no audio"))
            val reading = (req.query["reading"] ?: "").ifBlank { expected }
            val voiced = voicedSeconds(req.body)
            val said = voiced >= 0.12 * reading.count { it.isLetter() }
            ok(mapOf("ok" to said, "transcript" to "", "wrong" to emptyList<String>(),
                "feedback" to if (said) "" else "Say all of $reading (stand-in check: %.1f s of speech heard).".format(java.util.Locale.US, voiced)))
        }
        // One turn of a kaiwa free talk: what the learner said ("said", blank to open the talk) and
        // the talk so far ("history") on a stored scene ("key"). stand-in: no language model talks
        // here, so Sage goes through the scene's partner lines in turn (round again past its end);
        // a said line is fixed to the scene's learner line for that turn when it holds no Japanese
        // (kana or kanji), and the scene's next learner line comes back as the hint.
        Routes.on("POST", "/japanese/kaiwa/talk") { req, _ ->
            val f = Store.fields(req)
            val key = f.str("key") ?: return@on Routes.json(400, mapOf("error" to "key required"))
            val scene = Store.list("/japanese/kaiwa/scenes").firstOrNull { it.str("key") == key } ?: return@on Routes.notFound("scene $key")
            val role = scene.str("role") ?: "you"
            val lines = scene.arr("lines").mapNotNull { it as? JsonObject }.filter { !it.str("jp").isNullOrBlank() }
            val partner = lines.filter { it.str("who") != role }
            val learner = lines.filter { it.str("who") == role }
            if (partner.isEmpty() || learner.isEmpty()) return@on Routes.notFound("lines of scene $key")
            val said = (f.str("said") ?: "").trim()
            // Sage's lines so far count the turns: the k-th reply answers the learner's k-th line.
            val turn = f.arr("history").count { (it as? JsonObject)?.str("who") == "sage" }
            val reply = partner[turn % partner.size]
            val hint = learner[turn % learner.size]
            val out = linkedMapOf<String, Any?>(
                "reply" to mapOf("jp" to reply.str("jp"), "reading" to (reply.str("reading") ?: ""), "romaji" to (reply.str("romaji") ?: ""), "en" to (reply.str("en") ?: "")),
                "hint" to mapOf("jp" to hint.str("jp"), "reading" to (hint.str("reading") ?: ""), "en" to (hint.str("en") ?: "")),
            )
            if (said.isNotEmpty() && turn > 0) {
                val japanese = said.any { Character.UnicodeScript.of(it.code) in setOf(Character.UnicodeScript.HIRAGANA, Character.UnicodeScript.KATAKANA, Character.UnicodeScript.HAN) }
                val expected = learner[(turn - 1) % learner.size]
                out["fix"] = if (japanese) mapOf("ok" to true, "better" to "", "reading" to "", "why" to "", "wrong" to emptyList<String>())
                else mapOf("ok" to false, "better" to expected.str("jp"), "reading" to (expected.str("reading") ?: ""),
                    "why" to "Say it in Japanese (stand-in check: the line holds no kana or kanji).", "wrong" to listOf(said))
            }
            ok(out)
        }
        // A spoken free-talk line (a WAV body) to text. stand-in: no recognizer runs here; a take
        // without voiced audio is heard as nothing (an empty transcript), one with speech is refused.
        Routes.on("POST", "/japanese/kaiwa/hear") { req, _ ->
            if (req.body.isEmpty()) return@on Routes.json(400, mapOf("error" to "no audio"))
            if (voicedSeconds(req.body) < 0.2) ok(mapOf("transcript" to ""))
            else Routes.json(503, mapOf("error" to "no speech recognizer on the stand-in"))
        }
        Routes.on("GET", "/japanese/progress") { _, _ ->
            val results = Store.list("/japanese/results")
            val sessions = Store.list("/japanese/sessions")
            val vocab = Store.list("/japanese/vocab")
            val mastered = vocab.count { level(it.str("id")) >= MASTERED }
            val days = results.mapNotNull(Routes::itemDate).toSet()
            // A session lasts from its start to its last answer before the next session.
            val starts = sessions.map { Instant.parse(it.str("createdAt")) }
            val answers = results.map { Instant.parse(it.str("createdAt")) }
            val minutes = starts.mapIndexed { i, s ->
                val end = starts.getOrNull(i + 1) ?: Instant.MAX
                answers.filter { !it.isBefore(s) && it.isBefore(end) }.maxOrNull()?.let { Duration.between(s, it).toMinutes() } ?: 0
            }.sum()
            val skills = results.groupBy { it.str("drill_type") ?: "recognition" }.map { (k, v) ->
                mapOf("key" to k, "name" to k.replaceFirstChar { it.uppercase() }, "level" to 5f * v.count { it.str("correct") == "true" } / v.size)
            }
            ok(mapOf(
                "proficiency" to mapOf("score" to 1f + 4f * mastered / maxOf(1, vocab.size), "milestone" to "$mastered/${vocab.size} words mastered"),
                "skills" to skills,
                "streak" to streak(days),
                "totalSessions" to sessions.size,
                "totalMinutes" to minutes,
                "totalCards" to results.mapNotNull { it.str("vocab_id") }.toSet().size,
                "sessionDoneToday" to (LocalDate.now() in days),
            ))
        }
        Routes.on("POST", "/japanese/context-eval") { req, _ ->
            val f = Store.fields(req)
            val target = f.str("target_japanese") ?: ""
            val used = target.isNotBlank() && (f.str("sentence") ?: "").contains(target)
            // stand-in: no language model judges the sentence here.
            ok(mapOf("correct" to used, "explanation" to if (used) "The sentence uses $target (stand-in check)." else "The sentence does not use $target (stand-in check).",
                "errors" to if (used) emptyList() else listOf("missing $target")))
        }

        // The verse of the day goes round the seeded verses, one a day; a topic lists its verses in order.
        Routes.on("GET", "/bible/verse-of-day") { _, _ ->
            val verses = Store.list("/bible/verses")
            if (verses.isEmpty()) return@on Routes.notFound("verses")
            ok(verses[(LocalDate.now().toEpochDay() % verses.size).toInt()])
        }
        Routes.on("GET", "/bible/topic/{}") { _, m ->
            val topic = m.groupValues[1]
            ok(mapOf("topic" to topic, "verses" to Store.list("/bible/verses")
                .filter { v -> v.arr("topics").any { (it as? JsonPrimitive)?.content == topic } }
                .sortedBy { it.int("sortOrder") ?: 0 }))
        }

        // A goal's milestones are done up to its current phase, the current one active, the rest pending.
        fun goal(g: JsonObject) = g.with("milestones" to g.arr("milestones").map { it as JsonObject }.map { ms ->
            val n = ms.int("phaseNumber") ?: 0
            val cur = g.int("currentPhase") ?: 1
            ms.with("status" to when {
                n < cur || g.str("status") == "completed" -> "completed"
                n == cur -> "active"
                else -> "pending"
            })
        })
        Routes.on("GET", "/learning-goals") { _, _ -> ok(mapOf("goals" to Store.list("/learning-goals").map(::goal))) }
        Routes.on("GET", "/learning-goals/{}") { _, m ->
            Store.get("/learning-goals", m.groupValues[1])?.let { ok(goal(it)) } ?: Routes.notFound("goal ${m.groupValues[1]}")
        }
        Routes.on("POST", "/learning-goals/{}/advance") { _, m ->
            val id = m.groupValues[1]
            val g = Store.get("/learning-goals", id) ?: return@on Routes.notFound("goal $id")
            val total = g.int("totalPhases") ?: 1
            val phase = minOf((g.int("currentPhase") ?: 0) + 1, total)
            ok(Store.update("/learning-goals", id, mapOf("currentPhase" to JsonPrimitive(phase),
                "progressPct" to JsonPrimitive(phase * 100 / total),
                "status" to JsonPrimitive(if (phase >= total) "completed" else (g.str("status") ?: "active"))))!!.with("ok" to true))
        }

        // Limits are kept one per app (packageOrAlias); usage one per day and app.
        Routes.on("POST", "/wellbeing/limits") { req, _ ->
            val f = Store.fields(req)
            val key = f.str("packageOrAlias") ?: return@on Routes.json(400, mapOf("error" to "packageOrAlias required"))
            ok(Store.put("/wellbeing/limits", key, f).with("ok" to true))
        }
        Routes.on("POST", "/wellbeing/usage") { req, _ ->
            val f = Store.fields(req)
            val day = f.str("day") ?: Store.today()
            val apps = (f["apps"] as? kotlinx.serialization.json.JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()
            apps.forEach { a -> Store.put("/wellbeing/usage", "$day:${a.str("packageName")}", a.with("day" to day)) }
            ok(mapOf("ok" to true, "apps" to apps.size))
        }
        Routes.on("GET", "/wellbeing/limits") { _, _ ->
            val today = Store.list("/wellbeing/usage").filter { it.str("day") == Store.today() }
            Routes.listOf("/wellbeing/limits", Store.list("/wellbeing/limits").map { l ->
                val used = today.filter { it.str("packageName") == l.str("packageOrAlias") || it.str("appLabel") == l.str("appLabel") }.sumOf { it.int("minutes") ?: 0 }
                l.with("packageName" to (l.str("packageName") ?: l.str("packageOrAlias")), "usedMin" to used,
                    "remainingMin" to ((l.int("dailyLimitMin") ?: 0) - used))
            })
        }
        Routes.on("GET", "/wellbeing/usage") { req, _ ->
            val day = req.query["day"] ?: Store.today()
            Routes.listOf("/wellbeing/usage", Store.list("/wellbeing/usage").filter { it.str("day") == day }, mapOf("day" to day,
                "totalMinutes" to Store.list("/wellbeing/usage").filter { it.str("day") == day }.sumOf { it.int("minutes") ?: 0 }))
        }

        // The shelf, and the book today's first open quest that names one (its slug) assigns.
        Routes.on("GET", "/library") { _, _ ->
            // The book and pages of a reading quest are in its verify_params (bookSlug, pages or target), as the app reads them.
            val quest = Quests.today().firstOrNull { it.str("status") == "pending" && Quests.params(it).str("bookSlug") != null }
            ok(mapOf("books" to Store.list("/library/books").map { shelfBook(it, false) },
                "assigned" to quest?.let { val p = Quests.params(it); mapOf("slug" to p.str("bookSlug"), "questId" to it.str("id")?.toLongOrNull(),
                    "pagesTarget" to (p.int("pages") ?: p.int("target")), "kind" to p.str("kind")) }))
        }
        Routes.on("POST", "/library/ensure") { req, _ ->
            val f = Store.fields(req)
            val topic = f.str("topicId") ?: return@on Routes.json(400, mapOf("error" to "topicId required"))
            val title = f.str("title") ?: topic
            val book = Store.list("/library/books").firstOrNull { it.str("topicId") == topic } ?: Store.create("/library/books",
                Routes.toJson(mapOf("slug" to "topic-$topic", "title" to title, "topicId" to topic,
                    "pages" to listOf(mapOf("title" to title, "body" to "A page on $title (stand-in).")))) as JsonObject)
            ok(mapOf("book" to shelfBook(book, false)))
        }
        // Asking for a book's recording makes it (once) and answers with it; the reader plays it from its url.
        Routes.on("POST", "/library/audiobook") { req, _ ->
            val slug = Store.fields(req).str("slug")
            val book = Store.list("/library/books").firstOrNull { it.str("slug") == slug }
                ?: return@on Routes.json(404, mapOf("error" to "No such book"))
            val kept = Store.get("/library/audiobooks", slug!!)?.takeIf { recordings.containsKey(slug) }
            ok(mapOf("audiobook" to (kept ?: record(book))))
        }
        Routes.on("GET", "/library/audiobook/{}") { _, m ->
            Store.get("/library/audiobooks", m.groupValues[1])?.let { ok(mapOf("audiobook" to it)) }
                ?: Routes.json(404, mapOf("error" to "No recording yet"))
        }
        Routes.on("GET", "/library/audiobook/{}/audio") { _, m ->
            recordings[m.groupValues[1]]?.let { Res(200, "audio/wav", it) } ?: Routes.notFound("recording")
        }
        Routes.on("POST", "/library/session/start") { req, _ ->
            val f = Store.fields(req)
            val book = Store.list("/library/books").firstOrNull { it.str("slug") == f.str("slug") }
                ?: return@on Routes.json(404, mapOf("error" to "No such book"))
            val done = Store.get("/library/progress", book.str("slug")!!)?.int("pagesDone") ?: 0
            val session = Store.create("/library/sessions", Routes.toJson(mapOf("slug" to book.str("slug"), "questId" to f.int("questId"),
                "pagesTarget" to (f.int("pagesTarget") ?: 1), "pagesQualified" to 0, "startedAt" to Store.now())) as JsonObject)
            ok(mapOf("session" to session, "book" to shelfBook(book, true), "unlockedThrough" to minOf(done, book.arr("pages").size - 1)))
        }
        Routes.on("POST", "/library/session/heartbeat") { req, _ ->
            val f = Store.fields(req)
            val sid = f.str("sessionId") ?: ""
            val session = Store.get("/library/sessions", sid) ?: return@on Routes.json(404, mapOf("error" to "No such session"))
            val book = Store.list("/library/books").first { it.str("slug") == session.str("slug") }
            val page = f.int("pageIndex") ?: 0
            val dwell = (Store.get("/library/dwell", "$sid:$page")?.int("ms") ?: 0) + (f.int("deltaMs") ?: 0)
            Store.put("/library/dwell", "$sid:$page", Routes.toJson(mapOf("session" to sid, "ms" to dwell)) as JsonObject)
            val qualified = Store.list("/library/dwell").count { it.str("session") == sid && (it.int("ms") ?: 0) >= DWELL_MS }
            Store.update("/library/sessions", sid, mapOf("pagesQualified" to JsonPrimitive(qualified)))
            val last = book.arr("pages").size - 1
            val old = Store.get("/library/progress", book.str("slug")!!)
            val done = maxOf(old?.int("pagesDone") ?: 0, if (dwell >= DWELL_MS) page + 1 else 0)
            Store.put("/library/progress", book.str("slug")!!, Routes.toJson(mapOf("slug" to book.str("slug"), "lastPage" to page,
                "pagesDone" to done, "completedAt" to (old?.str("completedAt") ?: if (done > last) Store.now() else null))) as JsonObject)
            val target = session.int("pagesTarget") ?: 1
            ok(mapOf("dwellMs" to dwell, "qualified" to (dwell >= DWELL_MS), "pagesQualified" to qualified,
                "unlockedThrough" to minOf(done, last), "pagesTarget" to target, "doneForQuest" to (qualified >= target)))
        }
        Routes.on("POST", "/library/session/end") { req, _ ->
            val sid = Store.fields(req).str("sessionId") ?: ""
            Store.update("/library/sessions", sid, mapOf("endedAt" to JsonPrimitive(Store.now())))
                ?: return@on Routes.json(404, mapOf("error" to "No such session"))
            ok(mapOf("ok" to true))
        }
    }
}
