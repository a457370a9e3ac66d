/*
 * Stand-in for the gateway's Dojo (coding lessons) and Stack (technology cards) frames. The
 * content is what the store holds: /dojo/languages, /dojo/chapters (languageId), /dojo/lessons
 * (chapterId, languageId), /dojo/exercises (lessonId, answer, explanation), and /stack/categories,
 * /stack/techs (categoryId), /stack/examples (techId), /stack/exercises (techId, answer,
 * explanation). Sessions, answers and completed lessons are kept; feedback compares the answer
 * with the stored one, and XP, accuracy, streaks and the next lesson are computed from what was
 * answered. Answers are never sent with the exercises.
 */
package stubs.server

import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.str
import stubs.server.Routes.with

object Dojo {
    private const val XP = 10
    private const val STREAK_AT = 3
    private const val STREAK_XP = 5

    private fun frame(type: String, vararg kv: Pair<String, Any?>): String =
        Routes.toJson(mapOf<String, Any?>("type" to type) + kv).toString()

    private fun error(message: String) = listOf(frame("error", "message" to message))

    private fun num(o: JsonObject, k: String) = o.int(k) ?: 0

    /** The replies to a Dojo or Stack action; null for any other frame. */
    fun reply(type: String, msg: JsonObject): List<String>? = when (type) {
        "dojo_get_languages" -> listOf(frame("dojo_languages", "languages" to
            Store.list("/dojo/languages").sortedBy { num(it, "sortOrder") }.map { it.with("progress" to progress(it.str("id"))) }))
        "dojo_get_lessons" -> {
            val lang = msg.str("languageId")
            val chapters = Store.list("/dojo/chapters").filter { it.str("languageId") == lang }.sortedBy { num(it, "chapterNum") }
                .map { ch -> ch.with("lessons" to lessons(lang).filter { it.str("chapterId") == ch.str("id") }) }
            listOf(frame("dojo_lessons", "languageId" to lang, "chapters" to chapters))
        }
        "dojo_start_lesson" -> {
            val lesson = msg.str("lessonId")?.let { Store.get("/dojo/lessons", it) }
            if (lesson == null) error("No lesson ${msg.str("lessonId")}") else {
                val session = Store.create("/dojo/sessions", JsonObject(mapOf("lessonId" to lesson["id"]!!,
                    "languageId" to (lesson["languageId"] ?: msg["languageId"] ?: JsonPrimitive("")))))
                listOf(frame("dojo_lesson_ready", "sessionId" to session.str("id"), "lessonId" to lesson.str("id"),
                    "lessonTitle" to lesson.str("title"), "concept" to lesson.str("concept"), "explanation" to lesson.str("explanation"),
                    "exampleCode" to lesson.str("exampleCode"), "realWorldContext" to lesson.str("realWorldContext"),
                    "exercises" to exercises("dojo", "lessonId", lesson.str("id"))))
            }
        }
        "dojo_submit" -> submit("dojo", msg)
        "dojo_complete_session" -> complete("dojo", msg)
        "stack_get_categories" -> listOf(frame("stack_categories", "categories" to Store.list("/stack/categories").sortedBy { num(it, "sortOrder") }))
        "stack_get_techs" -> {
            val cat = msg.str("categoryId")
            listOf(frame("stack_techs", "categoryId" to cat, "techs" to Store.list("/stack/techs").filter { it.str("categoryId") == cat }.map { t ->
                val answered = answered("stack").filter { techOf(it) == t.str("id") }
                t.with("viewed" to (Store.get("/stack/viewed", t.str("id")!!) != null),
                    "generated" to exercises("stack", "techId", t.str("id")).isNotEmpty(),
                    "exercisesCompleted" to answered.count { it.str("correct") == "true" }.toLong(),
                    "totalXp" to answered.sumOf { num(it, "xp") }.toLong())
            }))
        }
        "stack_get_tech" -> {
            val tech = msg.str("techId")?.let { Store.get("/stack/techs", it) }
            if (tech == null) error("No technology ${msg.str("techId")}") else {
                Store.put("/stack/viewed", tech.str("id")!!, JsonObject(mapOf("at" to JsonPrimitive(Store.now()))))
                listOf(frame("stack_tech_detail", "tech" to tech.with("codeExamples" to
                    Store.list("/stack/examples").filter { it.str("techId") == tech.str("id") }.sortedBy { num(it, "exampleNum") })))
            }
        }
        "stack_start_practice" -> {
            val tech = msg.str("techId")?.let { Store.get("/stack/techs", it) }
            if (tech == null) error("No technology ${msg.str("techId")}") else {
                val session = Store.create("/stack/sessions", JsonObject(mapOf("techId" to tech["id"]!!)))
                listOf(frame("stack_practice_ready", "sessionId" to session.str("id"), "techId" to tech.str("id"),
                    "techName" to (tech.str("displayName") ?: tech.str("name")), "tagline" to tech.str("tagline"),
                    "exercises" to exercises("stack", "techId", tech.str("id"))))
            }
        }
        "stack_submit" -> submit("stack", msg)
        "stack_complete_session" -> complete("stack", msg)
        else -> null
    }

    /** The exercises of a lesson or technology in order, without their answers. */
    private fun exercises(kind: String, key: String, id: String?): List<JsonObject> =
        Store.list("/$kind/exercises").filter { it.str(key) == id }.sortedBy { num(it, "exerciseNum") }
            .map { JsonObject(it - "answer" - "explanation") }

    private fun answered(kind: String) = Store.list("/$kind/answers")

    private fun techOf(answer: JsonObject) = answer.str("exerciseId")?.let { Store.get("/stack/exercises", it) }?.str("techId")

    private fun same(a: String?, b: String?) =
        a != null && b != null && a.trim().replace(Regex("\\s+"), " ") == b.trim().replace(Regex("\\s+"), " ")

    private fun submit(kind: String, msg: JsonObject): List<String> {
        val sid = msg.str("sessionId") ?: return error("sessionId required")
        Store.get("/$kind/sessions", sid) ?: return error("No session $sid")
        val ex = msg.str("exerciseId")?.let { Store.get("/$kind/exercises", it) } ?: return error("No exercise ${msg.str("exerciseId")}")
        val correct = same(msg.str("answer"), ex.str("answer"))
        val before = answered(kind).filter { it.str("sessionId") == sid }.takeLastWhile { it.str("correct") == "true" }.size
        val run = if (correct) before + 1 else 0
        val bonus = correct && run >= STREAK_AT
        val xp = if (correct) XP + (if (bonus) STREAK_XP else 0) else 0
        Store.create("/$kind/answers", JsonObject(mapOf("sessionId" to JsonPrimitive(sid), "exerciseId" to ex["id"]!!,
            "correct" to JsonPrimitive(correct), "xp" to JsonPrimitive(xp))))
        val common = arrayOf("exerciseId" to ex.str("id"), "correct" to correct, "explanation" to (ex.str("explanation") ?: ""),
            "correctAnswer" to (ex.str("answer") ?: ""), "xpDelta" to xp)
        return listOf(if (kind == "dojo") frame("dojo_feedback", *common, "streakBonus" to bonus, "consecutiveCorrect" to run)
            else frame("stack_feedback", *common))
    }

    private fun complete(kind: String, msg: JsonObject): List<String> {
        val sid = msg.str("sessionId") ?: return error("sessionId required")
        val session = Store.get("/$kind/sessions", sid) ?: return error("No session $sid")
        val answers = answered(kind).filter { it.str("sessionId") == sid }
        val right = answers.count { it.str("correct") == "true" }
        Store.update("/$kind/sessions", sid, mapOf("completedAt" to JsonPrimitive(Store.now()), "day" to JsonPrimitive(Store.today())))
        val summary = arrayOf("sessionId" to sid, "xpEarned" to answers.sumOf { num(it, "xp") },
            "accuracy" to if (answers.isEmpty()) 0 else right * 100 / answers.size,
            "perfect" to (answers.isNotEmpty() && right == answers.size))
        if (kind == "stack") return listOf(frame("stack_session_complete", *summary))
        val lesson = session.str("lessonId")
        Store.put("/dojo/completed", lesson!!, JsonObject(mapOf("languageId" to (session["languageId"] ?: JsonPrimitive("")))))
        val next = lessons(session.str("languageId")).firstOrNull { it["completed"] == JsonPrimitive(false) }
        return listOf(frame("dojo_session_complete", *summary, "streakDays" to streakDays(),
            "nextLessonId" to next?.str("id"), "nextLessonTitle" to next?.str("title"), "nextLessonConcept" to next?.str("concept")))
    }

    /** A language's lessons in course order, each marked completed and the first open one current. */
    private fun lessons(lang: String?): List<JsonObject> {
        val chapterNum = Store.list("/dojo/chapters").associate { it.str("id") to num(it, "chapterNum") }
        val ordered = Store.list("/dojo/lessons").filter { it.str("languageId") == lang }
            .sortedWith(compareBy({ chapterNum[it.str("chapterId")] ?: 0 }, { num(it, "lessonNum") }))
        val current = ordered.firstOrNull { Store.get("/dojo/completed", it.str("id")!!) == null }?.str("id")
        return ordered.map { it.with("completed" to (Store.get("/dojo/completed", it.str("id")!!) != null), "isCurrent" to (it.str("id") == current)) }
    }

    /** Days in a row, up to today, with a completed lesson. */
    private fun streakDays(): Int {
        val days = Store.list("/dojo/sessions").mapNotNull { it.str("day") }.toSet()
        var d = LocalDate.now()
        var n = 0
        while (d.toString() in days) { n++; d = d.minusDays(1) }
        return n
    }

    private fun progress(lang: String?): Map<String, Any?> {
        val all = lessons(lang)
        val sessions = Store.list("/dojo/sessions").filter { it.str("languageId") == lang }.mapNotNull { it.str("id") }.toSet()
        return mapOf("lessonsCompleted" to all.count { it["completed"] == JsonPrimitive(true) },
            "totalXp" to answered("dojo").filter { it.str("sessionId") in sessions }.sumOf { num(it, "xp") },
            "streakDays" to streakDays(), "currentLessonTitle" to all.firstOrNull { it["isCurrent"] == JsonPrimitive(true) }?.str("title"))
    }
}
