/*
 * Stand-in for the backend's snowball world (/snowball/world): the plan's stations in their order
 * (/snowball/stations: key, title, figure, about, due, plan and items of title, due and done),
 * each with its progress p (the share of its items done), its status (done when all its items
 * are; the first one not done is "here", the rest "ahead"), and over them where the user is, the
 * next gate (the station after it), the deadline (the plan's, /snowball/plan, else the last
 * station's due date) with the days left, and the overall progress (the mean of the stations').
 * The world is computed on every read, so ?fresh=1 changes nothing and it is never stale.
 * The board's snowball card (/icarus/snowball) reads the same plan name, place, next gate, deadline and days left,
 * with the plan's phase as /snowball/plan holds it; the sums saved toward the goals (siren, apartment, book),
 * their targets, ads_rung and moved are records the stand-in keeps none of, so they are left out (the app's defaults).
 */
package stubs.server

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonObject
import stubs.server.Routes.arr
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Snowball {
    private fun world(): Map<String, Any?> {
        val stations = Store.list("/snowball/stations").map { s ->
            val items = s.arr("items").mapNotNull { it as? JsonObject }
            val p = if (items.isEmpty()) 0.0 else items.count { it.str("done") == "true" }.toDouble() / items.size
            s to p
        }
        val here = stations.indexOfFirst { (_, p) -> p < 1.0 }
        val out = stations.mapIndexed { i, (s, p) ->
            s.with("p" to p, "status" to when {
                p >= 1.0 -> "done"
                i == here -> "here"
                else -> "ahead"
            })
        }
        val plan = Store.get("/snowball", "plan")
        val deadline = plan?.str("deadline") ?: stations.lastOrNull()?.first?.str("due")
        val daysLeft = deadline?.let { d -> runCatching { ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(d.take(10))) }.getOrNull() }
        return mapOf(
            "stations" to out,
            "phase_name" to plan?.str("phase_name"),
            "you_are_here" to stations.getOrNull(here)?.first?.str("title"),
            "next_gate" to stations.getOrNull(here + 1)?.takeIf { here >= 0 }?.first?.str("title"),
            "deadline" to deadline,
            "days_left" to daysLeft?.coerceAtLeast(0),
            "overall" to if (stations.isEmpty()) 0.0 else stations.sumOf { it.second } / stations.size,
            "stale" to false,
        )
    }

    fun register() {
        Routes.on("GET", "/snowball/world") { req, _ ->
            if (req.token == null) json(401, mapOf("error" to "no token")) else ok(world())
        }
        Routes.on("GET", "/icarus/snowball") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            ok(world() - "stations" - "overall" - "stale" + ("phase" to Store.get("/snowball", "plan")?.int("phase")))
        }
    }
}
