/*
 * Stand-in for the backend's quest system (/system/state, /system/quest/complete) and the evolution
 * view built on it (/evolution): each day's quests are issued from the quest templates in seed.json
 * (the real backend picks them itself); completing one marks it done and awards its reward_xp to its
 * stat (twice over while a Double Down is armed) and keeps the proof it was sent on it; the streak counts the days up to today (or
 * yesterday) whose quests were all done or rested; /system/history gives those stats as they stood at the end of
 * each day with quests (no overall: its scale is the real backend's). The reliquary block is Reliquary.kt's. /evolution
 * lists one trait per quest stat with the XP awarded to it, the total XP as progress and as the hero's
 * xp, and the stored skills, skill trees and achievements (/evolution/skills, /evolution/trees, /evolution/achievements); level and title are not
 * computed (the real backend's curve is not known here), so the app shows its defaults. A coding
 * quest's check (/system/quest/coding-check) and code runs (/system/code/run) are refused.
 */
package stubs.server

import java.time.LocalDate
import java.util.TimeZone
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Quests {
    const val QUESTS = "/system/quests"

    /** The proof fields a completion may carry. */
    private val PROOF = setOf("proofText", "proofUrl", "proofImageUrls", "verifiedCount", "verifiedExercises", "codingAnswers", "reps")

    /** Today's quests; the templates are issued once a day. */
    @Synchronized
    fun today(): List<JsonObject> {
        val day = Store.today()
        val issued = Store.list(QUESTS).filter { it.str("date") == day }
        if (issued.isNotEmpty()) return issued
        return Store.list("/system/quest-templates").map { t ->
            Store.create(QUESTS, JsonObject(t.filterKeys { it != "id" && it != "createdAt" && it != "date" })
                .with("template" to t.str("id"), "status" to "pending", "date" to day))
        }
    }

    /** The quest's verify_params (kind, minutes ...), where the app's quest model reads them. */
    fun params(q: JsonObject): JsonObject = q["verify_params"] as? JsonObject ?: JsonObject(emptyMap())

    /** XP a completed quest paid: its reward_xp, doubled when a Double Down was armed. */
    fun awarded(q: JsonObject): Int = q.int("awardedXp") ?: q.int("reward_xp") ?: 0

    /** XP awarded per stat: what the completed quests paid. */
    private fun xpByStat(): Map<String, Int> =
        Store.list(QUESTS).filter { it.str("status") == "completed" }
            .groupBy { it.str("stat") ?: "" }.mapValues { (_, qs) -> qs.sumOf(::awarded) }

    /**
     * The stats day by day (/system/history): for each day with quests, oldest first, the XP per stat its
     * completed quests and the earlier days' had paid by then, as /system/state's stats gives it on that day.
     * The overall (ovr) is not computed: the app reads it from the backend and never makes one itself.
     */
    private fun history(): List<Map<String, Any?>> {
        val quests = Store.list(QUESTS)
        val stats = (Store.list("/system/quest-templates") + quests).mapNotNull { it.str("stat") }.distinct()
        return quests.mapNotNull { it.str("date") }.distinct().sorted().map { day ->
            val paid = quests.filter { it.str("status") == "completed" && (it.str("date") ?: "") <= day }
                .groupBy { it.str("stat") ?: "" }.mapValues { (_, qs) -> qs.sumOf(::awarded) }
            mapOf("snapshot_date" to day, "stats" to stats.associateWith { paid[it] ?: 0 })
        }
    }

    /** Marks the quest [id] done; the quest as it was, or an error reply (not found, already done). */
    fun complete(id: String): Pair<JsonObject?, Res?> {
        val quest = Store.get(QUESTS, id) ?: return null to json(404, mapOf("error" to "quest not found"))
        if (quest.str("status") == "completed") return null to json(409, mapOf("error" to "already completed"))
        // An armed Double Down pays this quest twice over and is spent.
        val doubled = Reliquary.spendDoubleDown()
        val xp = (quest.int("reward_xp") ?: 0) * if (doubled) 2 else 1
        return Store.update(QUESTS, id, mapOf("status" to JsonPrimitive("completed"), "completedAt" to JsonPrimitive(Store.now()),
            "awardedXp" to JsonPrimitive(xp)))!! to null
    }

    /** The run of kept days (every quest done, or set down by a Rest Day) up to [day] (or the day before it). */
    fun streak(day: LocalDate = LocalDate.now()): Int {
        val byDay = Store.list(QUESTS).groupBy { it.str("date") }
        val done = byDay.filterValues { qs -> qs.all { it.str("status") == "completed" || it.str("status") == "rested" } }.keys
        var d = day.let { if (it.toString() in done) it else it.minusDays(1) }
        var n = 0
        while (d.toString() in done) { n++; d = d.minusDays(1) }
        return n
    }

    fun register() {
        Routes.on("GET", "/system/state") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val quests = today()
            ok(mapOf(
                "quests" to quests,
                "stats" to xpByStat(),
                "streak" to streak(),
                "shielded" to 0,
                "timezone" to TimeZone.getDefault().id,
                "reliquary" to Reliquary.state(),
                "inventory" to Reliquary.inventory(),
            ))
        }
        Routes.on("GET", "/system/history") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            ok(mapOf("history" to history()))
        }
        Routes.on("POST", "/system/quest/complete") { req, _ ->
            val f = Store.fields(req)
            val id = f.str("questId") ?: return@on json(400, mapOf("error" to "questId required"))
            val (quest, refused) = complete(id)
            if (quest == null) return@on refused!!
            // The proof it was completed with is kept on the quest: the text and images, or what the device verified.
            Store.update(QUESTS, id, f.filterKeys { it in PROOF })
            ok(mapOf("ok" to true, "awardedXp" to awarded(quest), "drops" to emptyList<Any>()))
        }
        // A coding quest's check is written by a language model and code is run in the real
        // backend's sandbox: the stand-in does neither and says so.
        Routes.on("POST", "/system/quest/coding-check") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            json(501, mapOf("error" to "The stand-in server writes no coding checks."))
        }
        Routes.on("POST", "/system/code/run") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            json(501, mapOf("error" to "The stand-in server runs no code."))
        }
        Routes.on("GET", "/evolution") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val xp = xpByStat()
            val stats = (Store.list("/system/quest-templates") + Store.list(QUESTS)).mapNotNull { it.str("stat") }.distinct()
            ok(mapOf(
                // Named as both readers read a trait: name (the older root's view models), key and label (the page's EvolutionV2Kt).
                "traits" to stats.map { mapOf("name" to it, "key" to it, "label" to it, "value" to (xp[it] ?: 0)) },
                "skills" to Store.list("/evolution/skills"),
                "trees" to Store.list("/evolution/trees"),
                "achievements" to Store.list("/evolution/achievements"),
                "progress" to mapOf("totalXp" to xp.values.sum()),
                "hero" to mapOf("xp" to xp.values.sum()),
            ))
        }
    }
}
