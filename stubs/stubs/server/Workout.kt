/*
 * Stand-in for the backend's workout plan and log. The app saves its weekly plan (POST /workout/plan:
 * entries of dayOfWeek, exercise, target, sets; the generic store keeps each save, the last one is the plan) and
 * logs a session (POST /workout/session: exercise, target, achieved, verified; kept by the generic store). Read back:
 * GET /workout/plan gives the plan's entries; GET /workout/today the entries of today's weekday (numbered as
 * java.time does, Monday 1 to Sunday 7), each with doneToday, the reps today's sessions of that exercise achieved,
 * and verifiedToday, whether one of them was verified; GET /workout/records the best reps achieved per exercise, of
 * all sessions and of the verified ones.
 */
package stubs.server

import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import stubs.server.Routes.arr
import stubs.server.Routes.int
import stubs.server.Routes.isToday
import stubs.server.Routes.json
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Workout {
    private fun plan(): List<JsonObject> =
        Store.list("/workout/plan").lastOrNull()?.arr("entries")?.mapNotNull { it as? JsonObject } ?: emptyList()

    private fun sessions(): List<JsonObject> = Store.list("/workout/session")

    fun register() {
        Routes.on("GET", "/workout/plan") { req, _ ->
            if (req.token == null) json(401, mapOf("error" to "no token")) else ok(mapOf("entries" to plan()))
        }
        Routes.on("GET", "/workout/today") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val day = LocalDate.now().dayOfWeek.value
            val today = sessions().filter(::isToday)
            ok(mapOf("date" to Store.today(), "dayOfWeek" to day, "items" to plan().filter { it.int("dayOfWeek") == day }.map { e ->
                val done = today.filter { it.str("exercise") == e.str("exercise") }
                e.with("doneToday" to done.sumOf { it.int("achieved") ?: 0 }, "verifiedToday" to done.any { it.str("verified") == "true" })
            }))
        }
        Routes.on("GET", "/workout/records") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            ok(mapOf("records" to sessions().groupBy { it.str("exercise") }.filterKeys { it != null }.map { (exercise, s) ->
                mapOf("exercise" to exercise, "best" to (s.maxOfOrNull { it.int("achieved") ?: 0 } ?: 0),
                    "verifiedBest" to (s.filter { it.str("verified") == "true" }.maxOfOrNull { it.int("achieved") ?: 0 } ?: 0))
            }))
        }
    }
}
