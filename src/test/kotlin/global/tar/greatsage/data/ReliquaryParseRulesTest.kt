package global.tar.greatsage.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The reliquary block's one tolerant parse (ReliquaryParse, read by the system board): no block or
 * an empty one is the plain state; items keep their kind (else "item") while worn relics are
 * "relic" and carried curses are live curses of one; a stray non-object drops out and a pay row
 * with no id is skipped; a wager is none when absent but takes its limits when present; a chest
 * with contents counts as opened unless it says; a field of the wrong kind costs the whole state.
 * The demon days name their rewards through the items, artifacts and codex (an item wins), keep an
 * unknown key, let a luck name win and tell "no quest list" from an empty one.
 */
class ReliquaryParseRulesTest {
    private fun parse(s: String) = ReliquaryParse.state(Json.parseToJsonElement(s).jsonObject)

    @Test
    fun aSparseBlockTakesItsDefaultsAndAWrongKindCostsTheState() {
        assertNull(ReliquaryParse.state(null))
        assertEquals(ReliquaryState(), parse("{}"))

        val s = parse("""{"items":[{"key":"salt","quantity":2},1,{"key":"lamp","kind":"tool"}],
            "relics":[{"key":"ring","kind":"item"}],"curses":[{"key":"rust","quantity":4}],
            "codex":{"curses":[{"key":"moth"}]},
            "pays":[{"base":5},{"id":9,"base":5,"notes":[{"text":"early"}]}],
            "wager":{"open":{"stake":20}},
            "chests":[{"contents":[{"key":"s"}]},{"contents":[{"key":"s"}],"opened":false},{}]}""")!!
        assertEquals(listOf("salt" to "item", "lamp" to "tool"), s.items.map { it.key to it.kind })
        assertEquals("relic", s.relics.single().kind)
        assertEquals(listOf("curse" to 1), s.curses.map { it.kind to it.quantity })
        assertEquals("curse", s.codex.single().kind)
        assertEquals(mapOf(9L to QuestPay(9, 5, 0, "up", listOf("early" to true))), s.pays)
        assertEquals(WagerState(openStake = 20), s.wager)
        assertNull(parse("""{"wager":7}""")!!.wager)
        assertEquals(listOf(true, false, false), s.chests.map { it.opened })
        // The chest waiting to be opened is the first unopened one.
        assertEquals(s.chests[1], s.waitingChest)

        // An object where a number belongs: the whole state reads as none.
        assertNull(parse("""{"run":{"n":3},"items":[{"key":"salt"}]}"""))
    }

    @Test
    fun theDemonDaysNameTheirRewardsThroughTheRelics() {
        val s = parse("""{"items":[{"key":"k","name":"Item K"}],"artifacts":[{"key":"k","name":"Artifact K"},{"key":"a","name":"Lens"}],
            "codex":{"curses":[{"key":"c","name":"Rust"},{"key":"a","name":"Codex A"}]},
            "laplace":{"until":"2026-12-20","days":[
              {"day":"Mon","quests":[{"title":"Run","stat":"agility"}],"chest":{"shards":3,"item":"k","artifact":"a","relic":true,"curse":"c"},"luck":"a"},
              {"day":"Tue","quests":[],"luck":"zz","luckName":"Fair winds"},
              {"day":"Wed","chest":{"item":"gone"},"luck":"gone"}]}}""")!!
        assertEquals("2026-12-20", s.demonUntil)
        val (mon, tue, wed) = s.demon
        assertEquals(DemonDay("Mon", listOf(Triple("Run", "agility", 0)), 3, listOf("Item K", "Lens", "a relic"), "Rust", "Lens"), mon)
        assertEquals(DemonDay("Tue", emptyList(), 0, emptyList(), null, "Fair winds"), tue)
        assertEquals(DemonDay("Wed", null, 0, listOf("gone"), null, "gone"), wed)
    }
}
