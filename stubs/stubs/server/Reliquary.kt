/*
 * Stand-in for the backend's reliquary on the quest board (the "reliquary" block of /system/state,
 * /system/wager, /system/item/use, /system/chest/open), with the rules its callers' replies and
 * messages name:
 *  - XP held = what the completed quests paid + what won wagers paid back - every stake laid.
 *  - A wager stakes 50 to 300 XP ("bad_stake"), at most the XP held ("not_enough_xp"), one at a
 *    time ("wager_open"), on tomorrow's board: when every quest of that day is done it pays twice
 *    the stake back ("won"); once the day has passed with one left open, the stake is gone ("lost").
 *  - Items are held in /system/items (key, name, quantity); using one not held is "no_item".
 *    double_down arms the next cleared quest to pay double ("already_armed" while armed);
 *    rest_day sets today's open quests down as rested, which keeps the run ("nothing_to_rest");
 *    chest_key opens the waiting chest, one key a day ("key_used_today", "no_chest"). Other items
 *    need rules this stand-in does not know and are refused ("not_served").
 *  - A day whose quests were all done earns a chest (source "board"), its tier by the run that
 *    day reached (wood, iron from 7 days, jade from 14, star from 30: the stand-in's choice). A
 *    chest opens once ("already_open"); it holds one shard per quest done that day, of that
 *    quest's stat (the real backend rolls its loot), added to the shards held.
 *  - The reliquary is on unless switched off (a record {"on": false} at /system/reliquary "switch"), when
 *    /system/state carries no reliquary block.
 *  - The inventory block of /system/state: the shards held (all stats together), the potions
 *    (/system/potions: key, name, rarity, quantity, description, craftCost) and relics
 *    (/system/relics: key, name, rarity, owned, buff) as stored, the items held and the shards by
 *    stat. /system/item/craft crafts one of a potion for its craft cost in shards, taken from the
 *    largest stacks first (the stand-in's choice); a potion with no craft cost is not crafted
 *    ("not_served"), too few shards is "not_enough_shards". Using a potion needs rules this
 *    stand-in does not know, as for the other items.
 */
package stubs.server

import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.server.Routes.int
import stubs.server.Routes.json
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.toJson

object Reliquary {
    private const val WAGERS = "/system/wagers"
    private const val ITEMS = "/system/items"
    private const val BOONS = "/system/boons"
    private const val CHESTS = "/system/chests"
    private const val SHARDS = "/system/shards"
    private const val POTIONS = "/system/potions"
    private const val RELICS = "/system/relics"
    private const val SWITCH = "/system/reliquary"
    private const val MIN_STAKE = 50
    private const val CAP = 300
    private val tiers = listOf("wood" to "Wooden Chest", "iron" to "Iron Chest", "jade" to "Jade Chest", "star" to "Star Chest")

    private fun obj(vararg kv: Pair<String, Any?>) = toJson(mapOf(*kv)) as JsonObject
    private fun refuse(error: String, status: Int = 409) = json(status, mapOf("ok" to false, "error" to error))

    private fun questsOn(day: String) = Store.list(Quests.QUESTS).filter { it.str("date") == day }
    private fun cleared(day: String) = questsOn(day).let { qs -> qs.isNotEmpty() && qs.all { it.str("status") == "completed" } }

    private fun tierFor(run: Int) = tiers[when { run >= 30 -> 3; run >= 14 -> 2; run >= 7 -> 1; else -> 0 }]

    fun xpHeld(): Int =
        Store.list(Quests.QUESTS).filter { it.str("status") == "completed" }.sumOf(Quests::awarded) +
            Store.list(WAGERS).sumOf { (it.int("payout") ?: 0) - (it.int("stake") ?: 0) }

    /** Settles the wagers whose day is decided and puts down the chests the cleared days earned. */
    @Synchronized
    private fun settle() {
        val today = Store.today()
        for (w in Store.list(WAGERS).filter { it.str("status") == "open" }) {
            val day = w.str("day")!!
            val outcome = when {
                cleared(day) -> "won"
                day < today -> "lost"
                else -> continue
            }
            Store.update(WAGERS, w.str("id")!!, mapOf("status" to JsonPrimitive(outcome),
                "payout" to JsonPrimitive(if (outcome == "won") 2 * (w.int("stake") ?: 0) else 0)))
        }
        val chests = Store.list(CHESTS).mapNotNull { it.str("day") }.toSet()
        for (day in Store.list(Quests.QUESTS).mapNotNull { it.str("date") }.distinct().filter { it !in chests && cleared(it) }) {
            val (tier, name) = tierFor(Quests.streak(LocalDate.parse(day)))
            Store.create(CHESTS, obj("day" to day, "source" to "board", "tier" to tier, "name" to name, "opened" to false))
        }
    }

    private fun held(key: String) = Store.list(ITEMS).firstOrNull { it.str("key") == key && (it.int("quantity") ?: 1) > 0 }

    private fun spend(item: JsonObject) =
        Store.update(ITEMS, item.str("id")!!, mapOf("quantity" to JsonPrimitive((item.int("quantity") ?: 1) - 1)))

    /** Spends an armed Double Down, if one is armed: the quest being completed pays double. */
    @Synchronized
    fun spendDoubleDown(): Boolean =
        Store.list(BOONS).firstOrNull { it.str("key") == "double_down" }?.let { Store.delete(BOONS, it.str("id")!!) } != null

    /**
     * The reliquary block of /system/state; none while the reliquary is off (the stand-in's switch: a record
     * `{"on": false}` kept at /system/reliquary under "switch"; with no record it is on), so the board shows its
     * plain Vault and the item box.
     */
    fun state(): Map<String, Any?>? {
        if (Store.get(SWITCH, "switch")?.str("on") == "false") return null
        settle()
        val run = Quests.streak()
        val (tier, tierName) = tierFor(run)
        val wagers = Store.list(WAGERS)
        val open = wagers.lastOrNull { it.str("status") == "open" }
        val last = wagers.lastOrNull { it.str("status") != "open" }
        return mapOf(
            "run" to run,
            "chestTier" to tier,
            "chestTierName" to tierName,
            "items" to Store.list(ITEMS).filter { (it.int("quantity") ?: 1) > 0 },
            "boons" to Store.list(BOONS),
            "chests" to Store.list(CHESTS).map { c -> c.toMutableMap().also { it["today"] = JsonPrimitive(c.str("day") == Store.today()) } },
            "shards" to Store.list(SHARDS),
            // The curses carried: whatever is kept at /system/curses (the stand-in lays none on).
            "curses" to Store.list("/system/curses"),
            "wager" to mapOf(
                "open" to open?.let { mapOf("day" to it.str("day"), "stake" to it.int("stake")) },
                "last" to last?.let { mapOf("day" to it.str("day"), "stake" to it.int("stake"), "outcome" to it.str("status")) },
                "min" to MIN_STAKE,
                "max" to minOf(CAP, xpHeld()).coerceAtLeast(0),
                "forDay" to LocalDate.now().plusDays(1).toString(),
                "cap" to CAP,
            ),
        )
    }

    private fun shardsHeld(): Int = Store.list(SHARDS).sumOf { it.int("count") ?: 0 }

    /** The inventory block of /system/state. */
    fun inventory(): Map<String, Any?> {
        return mapOf(
            "shards" to shardsHeld(),
            "potions" to Store.list(POTIONS),
            "relics" to Store.list(RELICS),
            "consumables" to Store.list(ITEMS).filter { (it.int("quantity") ?: 1) > 0 },
            "shardList" to Store.list(SHARDS).map { mapOf("stat" to it.str("stat"), "count" to (it.int("count") ?: 0)) },
        )
    }

    @Synchronized
    private fun craft(key: String): Res {
        val potion = Store.list(POTIONS).firstOrNull { it.str("key") == key } ?: return refuse("no_item", 404)
        val cost = potion.int("craftCost") ?: 0
        if (cost <= 0) return refuse("not_served", 501)
        if (shardsHeld() < cost) return refuse("not_enough_shards")
        var owed = cost
        for (stack in Store.list(SHARDS).sortedByDescending { it.int("count") ?: 0 }) {
            if (owed == 0) break
            val count = stack.int("count") ?: 0
            val taken = minOf(count, owed)
            Store.update(SHARDS, stack.str("id")!!, mapOf("count" to JsonPrimitive(count - taken)))
            owed -= taken
        }
        val quantity = (potion.int("quantity") ?: 0) + 1
        Store.update(POTIONS, potion.str("id")!!, mapOf("quantity" to JsonPrimitive(quantity)))
        return ok(mapOf("ok" to true, "key" to key, "quantity" to quantity, "shards" to shardsHeld()))
    }

    @Synchronized
    private fun wager(stake: Int?): Res {
        settle()
        if (stake == null || stake < MIN_STAKE || stake > CAP) return refuse("bad_stake", 400)
        if (Store.list(WAGERS).any { it.str("status") == "open" }) return refuse("wager_open")
        if (stake > xpHeld()) return refuse("not_enough_xp")
        val day = LocalDate.now().plusDays(1).toString()
        Store.create(WAGERS, obj("stake" to stake, "day" to day, "status" to "open"))
        return ok(mapOf("ok" to true, "stake" to stake, "day" to day))
    }

    @Synchronized
    private fun use(key: String): Res {
        settle()
        val item = held(key) ?: return refuse("no_item", 404)
        val today = Store.today()
        val reply: Map<String, Any?> = when (key) {
            "double_down" -> {
                if (Store.list(BOONS).any { it.str("key") == "double_down" }) return refuse("already_armed")
                Store.create(BOONS, obj("key" to "double_down", "name" to (item.str("name") ?: "Double Down"), "day" to today))
                mapOf("effect" to "double_down")
            }
            "rest_day" -> {
                val open = Quests.today().filter { it.str("status") == "pending" }
                if (open.isEmpty()) return refuse("nothing_to_rest")
                open.forEach { Store.update(Quests.QUESTS, it.str("id")!!, mapOf("status" to JsonPrimitive("rested"))) }
                mapOf("effect" to "rest_day", "rested" to open.size)
            }
            "chest_key" -> {
                if (Store.list(ITEMS).any { it.str("keyUsedOn") == today }) return refuse("key_used_today")
                val chest = Store.list(CHESTS).firstOrNull { it.str("opened") != "true" } ?: return refuse("no_chest", 404)
                Store.update(ITEMS, item.str("id")!!, mapOf("keyUsedOn" to JsonPrimitive(today)))
                mapOf("effect" to "chest_key", "chest" to mapOf("day" to chest.str("day"), "tier" to chest.str("tier")))
            }
            else -> return refuse("not_served", 501)
        }
        spend(Store.get(ITEMS, item.str("id")!!)!!)
        return ok(mapOf("ok" to true) + reply)
    }

    @Synchronized
    private fun open(day: String?, source: String?): Res {
        settle()
        val chest = Store.list(CHESTS).firstOrNull { it.str("day") == day } ?: return refuse("no_chest", 404)
        if (chest.str("opened") == "true") return refuse("already_open")
        val contents = questsOn(day!!).filter { it.str("status") == "completed" }.groupBy { it.str("stat") ?: "" }.map { (stat, qs) ->
            val shard = Store.get(SHARDS, stat)
            Store.put(SHARDS, stat, obj("stat" to stat, "count" to (shard?.int("count") ?: 0) + qs.size))
            mapOf("kind" to "shard", "key" to stat, "name" to stat.replaceFirstChar { it.uppercase() } + " shard", "quantity" to qs.size)
        }
        Store.update(CHESTS, chest.str("id")!!, mapOf("opened" to JsonPrimitive(true), "openedBy" to JsonPrimitive(source ?: "board"),
            "contents" to toJson(contents)))
        return ok(mapOf("ok" to true, "tier" to chest.str("tier"), "contents" to contents))
    }

    fun register() {
        Routes.on("POST", "/system/wager") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            wager(Store.fields(req).int("stake"))
        }
        Routes.on("POST", "/system/item/use") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val key = Store.fields(req).str("itemKey") ?: return@on refuse("no_item", 400)
            use(key)
        }
        Routes.on("POST", "/system/item/craft") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val key = Store.fields(req).str("itemKey") ?: return@on refuse("no_item", 400)
            craft(key)
        }
        Routes.on("POST", "/system/chest/open") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val f = Store.fields(req)
            open(f.str("day"), f.str("source"))
        }
    }
}
