/*
 * Stand-in for the backend's quest-board analytics (GET /system/analytics), computed from what the
 * store holds: the streak (Quests.streak, and the longest run of kept days: every quest done or
 * rested), the full-clear rate of the last 14 days (kept days over the days with quests issued,
 * today counted once it is kept), the meal-photo quests done in 7 days, the learn quests done and
 * the flashcard reviews (recall) in 30 days, the training of the last 7 days (rep and hold quests
 * done plus the workouts logged; the reps their proofs carried), the penalty quests issued in 14
 * days and the Japanese sessions started today. The overall rating (ovr) and the Japanese course
 * scheme are not computed (the real backend's rating and scheme are not known here): they are
 * left out, which the app reads as 0 and no scheme.
 */
package stubs.server

import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import stubs.server.Routes.int
import stubs.server.Routes.isToday
import stubs.server.Routes.json
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.withinDays

object Analytics {
    private fun done(q: JsonObject) = q.str("status") == "completed"
    private fun kept(qs: List<JsonObject>) = qs.all { done(it) || it.str("status") == "rested" }
    private fun method(q: JsonObject) = (q.str("verify_method") ?: q.str("verifyMethod") ?: "").uppercase()

    /** The longest run of consecutive kept days the store holds. */
    private fun bestStreak(byDay: Map<String?, List<JsonObject>>): Int {
        val days = byDay.filterValues(::kept).keys.mapNotNull { d -> d?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() } }.toSet()
        return days.filter { it.minusDays(1) !in days }.maxOfOrNull { start ->
            generateSequence(start) { it.plusDays(1) }.takeWhile { it in days }.count()
        } ?: 0
    }

    private fun analytics(): Map<String, Any?> {
        val quests = Store.list(Quests.QUESTS)
        val byDay = quests.groupBy { it.str("date")?.take(10) }
        val today = Store.today()
        val window = byDay.filter { (d, qs) -> d != null && withinDays(qs.first(), 14) && (d != today || kept(qs)) }
        val doneIn = { days: Int -> quests.filter { done(it) && withinDays(it, days) } }
        val training = doneIn(7).filter { method(it) == "REP" || method(it) == "HOLD" }
        return mapOf(
            "streak" to mapOf("current" to Quests.streak(), "best" to maxOf(Quests.streak(), bestStreak(byDay))),
            "fullClearRate14" to if (window.isEmpty()) 0.0 else Math.round(100.0 * window.count { kept(it.value) } / window.size) / 100.0,
            "nutrition" to mapOf("mealProofs7d" to doneIn(7).count { method(it) == "MEAL_PHOTO" }),
            "mind" to mapOf(
                "learnDone30d" to doneIn(30).count { Quests.params(it).str("kind") == "learn" },
                "recallDone30d" to Store.list("/flashcards/reviews").count { withinDays(it, 30) },
            ),
            "training" to mapOf(
                "weekSessions" to training.size + Store.list("/health/workouts").count { withinDays(it, 7) },
                "weekReps" to training.sumOf { it.int("reps") ?: it.int("verifiedCount") ?: 0 },
            ),
            "discipline" to mapOf("penalties14d" to quests.count { it.str("is_penalty") == "true" && withinDays(it, 14) }),
            "languages" to mapOf("lessonsToday" to Store.list("/japanese/sessions").count(::isToday)),
        )
    }

    fun register() {
        Routes.on("GET", "/system/analytics") { req, _ ->
            if (req.token == null) json(401, mapOf("error" to "no token")) else ok(analytics())
        }
    }
}
