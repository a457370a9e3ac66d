/*
 * Turns the reliquary object of a JSON snapshot into a ReliquaryState by walking each top-level
 * key with the small readers at the bottom. Those readers make shape errors quiet: arr turns
 * anything that is not an array into an empty list, and obj turns a non-object into null, so a
 * container of the wrong kind simply drops out. A non-primitive where a scalar is read does throw,
 * and the catch in state then turns the whole result into null. chest, entry and loot each build
 * one row and are reused for several lists, while demonDay resolves reward keys through a name
 * table that state builds from the same payload.
 */
package global.tar.greatsage.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Reads the reliquary block of a snapshot into the plain [ReliquaryState]. ONE tolerant
 * parse: a malformed or absent block yields null, never a crash, and a missing field takes
 * its default rather than throwing.
 */
internal object ReliquaryParse {

    /**
     * Returns null both for a null payload and for any failure inside; otherwise every list is
     * present, possibly empty, and wager and familiar are null when their objects are absent.
     */
    fun state(payload: JsonObject?): ReliquaryState? {
        payload ?: return null
        return try {
            // Rows that are not objects are dropped. entry keeps a row's own kind and defaults it
            // to "item", so items and artifacts are told apart only by the list they come from.
            val items = arr(payload["items"]).mapNotNull { obj(it)?.let { e -> entry(e) } }
            val artifacts = arr(payload["artifacts"]).mapNotNull { obj(it)?.let { e -> entry(e) } }
            // The worn relics, re-tagged as kind "relic".
            val worn = arr(payload["relics"]).mapNotNull { obj(it)?.let { e -> entry(e) } }
                .map { it.copy(kind = "relic") }
            // Carried curses are live (kind "curse", quantity 1); the codex curses are the
            // unmet ones (kind "curse").
            val curses = arr(payload["curses"]).mapNotNull { obj(it)?.let { e -> entry(e) } }
                .map { it.copy(kind = "curse", quantity = 1) }
            // With no codex object, or with codex.curses not an array, this is an empty list
            // rather than a failure.
            val unmetCurses = arr(
                obj(payload["codex"])?.get("curses")
            ).mapNotNull { obj(it)?.let { e -> entry(e) } }.map { it.copy(kind = "curse") }
            // questId is read as a Long, so a missing, null or non-numeric id leaves it null; an
            // object or array there throws and voids the whole state.
            val boons = arr(payload["boons"]).mapNotNull { obj(it) }.map {
                Boon(
                    key = text(it, "key") ?: "",
                    name = text(it, "name") ?: "",
                    until = text(it, "until"),
                    questId = it["questId"]?.let { v -> v.jsonPrimitive.longOrNull },
                    day = text(it, "day")
                )
            }
            val chests = arr(payload["chests"]).mapNotNull { obj(it)?.let { c -> chest(c) } }
            // The sigil tiers, with the default cost and bonus when a field is missing.
            val sigilTiers = arr(payload["sigilTiers"]).mapNotNull { obj(it) }.map {
                // A tier such as {"key":"gold"} comes out with cost 10 and bonus 0.1f; the bonus
                // is read as a Double and then narrowed to Float.
                SigilTier(
                    key = text(it, "key") ?: "",
                    name = text(it, "name") ?: "",
                    cost = intOf(it, "cost") ?: 10,
                    bonus = (it["bonus"]?.let { v -> v.jsonPrimitive.doubleOrNull } ?: 0.10).toFloat(),
                    words = text(it, "words") ?: ""
                )
            }
            // The unspent shards: count per stat.
            val shards = arr(payload["shards"]).mapNotNull { obj(it) }
                .map { (text(it, "stat") ?: "") to (intOf(it, "count") ?: 0) }
            // The live sigils: stat, tier, bonus and expiry.
            val sigils = arr(payload["sigils"]).mapNotNull { obj(it) }.map {
                // The defaults differ from SigilTier: a live sigil without a bonus gets 0.15f, and
                // a missing tier reads as "sigil".
                LiveSigil(
                    stat = text(it, "stat") ?: "",
                    tier = text(it, "tier") ?: "sigil",
                    bonus = (it["bonus"]?.let { v -> v.jsonPrimitive.doubleOrNull } ?: 0.15).toFloat(),
                    expiresAt = text(it, "expiresAt") ?: ""
                )
            }
            val fog = bool(payload, "fog") ?: false
            // The quest pays, keyed by quest id; a row without an id is skipped.
            val pays = arr(payload["pays"]).mapNotNull { obj(it) }
                .mapNotNull { pay ->
                    val qid = pay["id"]?.let { it.jsonPrimitive.longOrNull } ?: return@mapNotNull null
                    // associateBy keeps the last row for each id, so of two pays with id 7 only
                    // the later one survives. A note without "good" counts as good.
                    QuestPay(
                        id = qid,
                        base = intOf(pay, "base") ?: 0,
                        xp = intOf(pay, "xp") ?: 0,
                        mood = text(pay, "mood") ?: "up",
                        notes = arr(pay["notes"]).mapNotNull { obj(it) }.map {
                            (text(it, "text") ?: "") to (bool(it, "good") ?: true)
                        }
                    )
                }.associateBy { it.id }
            val wagerObj = obj(payload["wager"])
            val wager = wagerObj?.let {
                val open = obj(it["open"])
                val last = obj(it["last"])
                // A missing open or last block reads as no day and a stake of 0. min defaults to
                // 50, max to 0 and cap to 300, so {"wager":{}} gives min 50, max 0 and cap 300.
                WagerState(
                    openDay = open?.let { o -> text(o, "day") },
                    openStake = open?.let { o -> intOf(o, "stake") } ?: 0,
                    lastDay = last?.let { o -> text(o, "day") },
                    lastStake = last?.let { o -> intOf(o, "stake") } ?: 0,
                    lastOutcome = last?.let { o -> text(o, "outcome") },
                    min = intOf(it, "min") ?: 50,
                    max = intOf(it, "max") ?: 0,
                    forDay = text(it, "forDay") ?: "",
                    cap = intOf(it, "cap") ?: 300,
                )
            }
            val famObj = obj(payload["familiar"])
            val familiar = famObj?.let {
                val next = obj(it["next"])
                // nextAt stays null when next is missing, while nextTails and nextDays fall back
                // to 0, so nextAt is the field that shows whether a next stage exists.
                FamiliarState(
                    stage = intOf(it, "stage") ?: 0,
                    name = text(it, "name") ?: "",
                    words = text(it, "words") ?: "",
                    tails = intOf(it, "tails") ?: 0,
                    mood = text(it, "mood") ?: "calm",
                    line = text(it, "line") ?: "",
                    run = intOf(it, "run") ?: 0,
                    best = intOf(it, "best") ?: 0,
                    nextAt = next?.let { n -> intOf(n, "at") },
                    nextName = next?.let { n -> text(n, "name") },
                    nextTails = next?.let { n -> intOf(n, "tails") } ?: 0,
                    nextDays = next?.let { n -> intOf(n, "days") } ?: 0,
                )
            }
            val effects = arr(payload["effects"]).mapNotNull { obj(it) }
                .map {
                    // good defaults to true, as with the pay notes, while until and stat stay null
                    // when absent.
                    BoardEffect(
                        key = text(it, "key") ?: "",
                        name = text(it, "name") ?: "",
                        text = text(it, "text") ?: "",
                        good = bool(it, "good") ?: true,
                        until = text(it, "until"),
                        stat = text(it, "stat"),
                    )
                }
            val laplaceObj = obj(payload["laplace"])
            val laplace = laplaceObj?.let {
                // The demon days name their rewards by key: resolve them against the codex
                // curses, the artifacts and the items (a later key wins); an unknown key
                // stays as it is.
                val all = arr(obj(payload["codex"])?.get("curses")) +
                    (arr(payload["artifacts"]) + arr(payload["items"]))
                // associate keeps the last pair for each key, and the list runs codex curses, then
                // artifacts, then items. So a key named "A" among the artifacts and "B" among the
                // items resolves to "B". Rows without a key all land under "".
                val names = all.mapNotNull { e -> obj(e) }
                    .associate { e -> (text(e, "key") ?: "") to (text(e, "name") ?: "") }
                // Days that are not objects are skipped, and a key missing from the table is
                // returned unchanged.
                arr(it["days"]).mapNotNull { d -> obj(d) }.map { d -> demonDay(d) { k -> names[k] ?: k } }
            } ?: emptyList()
            // When laplace is absent, demon is an empty list and demonUntil is null.
            ReliquaryState(
                run = intOf(payload, "run") ?: 0,
                chestTier = text(payload, "chestTier") ?: "wood",
                chestTierName = text(payload, "chestTierName") ?: "Wooden Chest",
                items = items,
                artifacts = artifacts,
                curses = curses,
                codex = unmetCurses,
                boons = boons,
                chests = chests,
                sigilTiers = sigilTiers,
                shards = shards,
                sigils = sigils,
                fog = fog,
                pays = pays,
                effects = effects, wager = wager, familiar = familiar, relics = worn, demon = laplace,
                demonUntil = laplaceObj?.let { text(it, "until") }
            )
        } catch (e: Throwable) {
            // A field arriving as the wrong kind costs only this state: it reads as null.
            null
        }
    }

    /**
     * The arguments are positional, so their order must follow ChestState's constructor. Called
     * outside state, a field of the wrong kind throws to the caller instead of yielding null.
     */
    fun chest(o: JsonObject): ChestState = ChestState(
        text(o, "day") ?: "",
        text(o, "source") ?: "board",
        text(o, "tier") ?: "wood",
        text(o, "name") ?: "Chest",
        text(o, "words") ?: "",
        // Without an explicit flag, a chest with contents counts as opened.
        bool(o, "opened") ?: arr(o["contents"]).isNotEmpty(),
        arr(o["contents"]).mapNotNull { obj(it)?.let { c -> loot(c) } },
        bool(o, "today") ?: true,
    )

    /**
     * The arguments are positional, as in chest. quantity defaults to 0 but maxStack to 1, and
     * catch, lifts, needs, verb, since, until and source stay null when absent.
     */
    fun entry(o: JsonObject): RelicEntry = RelicEntry(
        text(o, "key") ?: "",
        text(o, "kind") ?: "item",
        text(o, "name") ?: "",
        text(o, "glyph") ?: "",
        text(o, "rarity") ?: "common",
        text(o, "does") ?: "",
        text(o, "catch"),
        text(o, "from") ?: "",
        text(o, "lifts"),
        text(o, "words") ?: "",
        intOf(o, "maxStack") ?: 1,
        text(o, "needs"),
        text(o, "verb"),
        intOf(o, "quantity") ?: 0,
        text(o, "since"),
        text(o, "until"),
        text(o, "source"),
        bool(o, "luck") ?: false,
    )

    /**
     * A loot row without a kind is a shard, and one without a quantity counts as 1.
     */
    fun loot(o: JsonObject): ChestLoot = ChestLoot(
        text(o, "kind") ?: "shard",
        text(o, "key") ?: "",
        text(o, "name") ?: "",
        intOf(o, "quantity") ?: 1,
        text(o, "note"),
    )

    // One demon day: its quests (only when `quests` is an array), the chest's shards, the
    // rewards it names (resolved through [word]), its curse and its luck.
    private fun demonDay(o: JsonObject, word: (String) -> String): DemonDay {
        val chest = obj(o["chest"])
        val day = text(o, "day") ?: ""
        // quests stays null when the key is absent or not an array, so an empty array, which gives
        // an empty list, stays distinct from no quests at all.
        val quests = if (o["quests"] is JsonArray) {
            arr(o["quests"]).mapNotNull { obj(it) }.map {
                Triple(
                    text(it, "title") ?: "",
                    text(it, "stat") ?: "",
                    intOf(it, "difficulty") ?: 0,
                )
            }
        } else null
        // With no chest object the day has 0 shards, no rewards and no curse.
        val shards = chest?.let { intOf(it, "shards") } ?: 0
        // The order is fixed: item, then artifact, then the literal "a relic" when relic is true,
        // and absent ones are left out. For example, a chest {"artifact":"x","relic":true} gives
        // [word("x"), "a relic"].
        val rewards = listOfNotNull(
            chest?.let { text(it, "item") }?.let(word),
            chest?.let { text(it, "artifact") }?.let(word),
            if (chest?.let { bool(it, "relic") } == true) "a relic" else null,
        )
        val curse = chest?.let { text(it, "curse") }?.let(word)
        // luckName is used as given and is not passed through word; only the luck key is resolved.
        val luck = text(o, "luckName") ?: text(o, "luck")?.let(word)
        return DemonDay(day, quests, shards, rewards, curse, luck)
    }

    /**
     * runCatching absorbs the failure of jsonArray on a non-array, so "items": 5 reads as an empty
     * list.
     */
    private fun arr(e: JsonElement?): List<JsonElement> =
        e?.let { runCatching { it.jsonArray }.getOrNull() } ?: emptyList()

    /**
     * A value that is not an object fails jsonObject inside runCatching and comes back as null.
     */
    private fun obj(e: JsonElement?): JsonObject? =
        e?.let { runCatching { it.jsonObject }.getOrNull() }

    /**
     * jsonPrimitive throws when the value is an object or array, and that exception reaches the
     * catch in state. A JSON null gives null through contentOrNull, and a number comes back as its
     * text.
     */
    private fun text(o: JsonObject, key: String): String? = o[key]?.jsonPrimitive?.contentOrNull

    /**
     * A value that is not an integer fitting in Int reads as null, so the caller's default
     * applies.
     */
    private fun intOf(o: JsonObject, key: String): Int? = o[key]?.jsonPrimitive?.intOrNull

    /**
     * Only a primitive whose content reads as a boolean gives a value; anything else is null and
     * the default applies.
     */
    private fun bool(o: JsonObject, key: String): Boolean? = o[key]?.jsonPrimitive?.booleanOrNull
}
