/*
 * Stand-in for the backend's contacts and curse-tracker endpoints: contacts searched by
 * ?search=, the clean run, levels, day grid and trigger log computed from the stored relapses and
 * triggers.
 */
package stubs.server

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.serialization.json.JsonObject
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Life {
    private const val XP_PER_LEVEL = 1000L

    /** The app sends telegram_username and reads telegram. */
    private fun contact(o: JsonObject): JsonObject =
        o.str("telegram_username")?.takeIf { it.isNotBlank() && o.str("telegram") == null }?.let { o.with("telegram" to it) } ?: o

    private fun instant(s: String?): Instant? = s?.let { runCatching { Instant.parse(it) }.getOrNull() }

    private fun trackingStart(): Instant {
        val meta = Store.get("/curse/meta", "tracking") ?: Store.put("/curse/meta", "tracking",
            Routes.toJson(mapOf("startedAt" to Store.now())) as JsonObject)
        return instant(meta.str("startedAt"))!!
    }

    private fun relapses(): List<Instant> = Store.list("/curse/relapse").mapNotNull { instant(it.str("loggedAt") ?: it.str("createdAt")) }.sorted()

    private fun day(i: Instant): LocalDate = i.atZone(ZoneId.systemDefault()).toLocalDate()

    private fun state(): Map<String, Any?> {
        val start = trackingStart()
        val now = Instant.now()
        val rel = relapses()
        // Runs: from tracking start to the first relapse, between relapses, and the current one.
        val bounds = listOf(start) + rel
        val runs = bounds.zipWithNext { a, b -> Duration.between(a, b).seconds } +
            Duration.between(bounds.last(), now).seconds
        val runSeconds = runs.last()
        // 15 XP per whole clean day of a run, as the app's live ticker counts a run's XP (LighthouseScene).
        val xp = runs.sumOf { it / 86400 * 15 }
        val level = (xp / XP_PER_LEVEL + 1).toInt()
        return mapOf(
            "runStartedAt" to bounds.last().toString(),
            "runSeconds" to runSeconds,
            "runXp" to runSeconds / 86400 * 15,
            "lifetimeXp" to xp,
            "level" to level,
            "levelXp" to xp % XP_PER_LEVEL,
            "nextLevelXp" to XP_PER_LEVEL,
            "kingdoms" to Store.list("/curse/kingdoms").map { it.with("unlocked" to ((Routes.run { it.int("unlockLevel") } ?: 0) <= level)) },
            "kingdomsUnlocked" to Store.list("/curse/kingdoms").count { (Routes.run { it.int("unlockLevel") } ?: 0) <= level },
            "tokens" to (level - 1),
            "bestStreakSeconds" to runs.max(),
            "todayClean" to rel.none { day(it) == LocalDate.now() },
            "trackingStartedAt" to start.toString(),
        )
    }

    fun register() {
        Routes.on("GET", "/contacts") { req, _ ->
            val q = req.query["search"]?.trim()?.lowercase()
            val all = Store.list("/contacts").map(::contact)
            val found = if (q.isNullOrEmpty()) all else all.filter { c ->
                listOf("name", "description", "email", "phone", "telegram", "whatsapp", "instagram")
                    .any { c.str(it)?.lowercase()?.contains(q) == true }
            }
            Routes.listOf("/contacts", found.sortedBy { it.str("name")?.lowercase() })
        }

        Routes.on("GET", "/curse/state") { _, _ -> ok(state()) }
        Routes.on("POST", "/curse/trigger") { req, _ ->
            trackingStart()
            ok(Store.create("/curse/triggers", Store.fields(req).with("loggedAt" to Store.now())).with("ok" to true))
        }
        Routes.on("POST", "/curse/relapse") { req, _ ->
            trackingStart()
            Store.create("/curse/relapse", Store.fields(req).with("loggedAt" to Store.now()))
            ok(state() + ("ok" to true))
        }
        Routes.on("GET", "/curse/triggers") { req, _ ->
            val limit = req.query["limit"]?.toIntOrNull() ?: 100
            ok(mapOf("triggers" to Store.list("/curse/triggers").reversed().take(limit)))
        }
        Routes.on("GET", "/curse/grid") { req, _ ->
            val start = day(trackingStart())
            val relapseDays = relapses().map(::day).toSet()
            val n = req.query["days"]?.toIntOrNull() ?: 35
            val days = (n - 1 downTo 0).map { back ->
                val d = LocalDate.now().minusDays(back.toLong())
                mapOf("date" to d.toString(), "status" to when {
                    d.isBefore(start) -> "untracked"
                    d in relapseDays -> "relapse"
                    else -> "clean"
                })
            }
            ok(mapOf("days" to days))
        }
    }
}
