/*
 * Immutable snapshot of a run, holding chest tier, entry lists, chests, sigil tiers, effects and
 * optional wager and familiar state, all defaulting to empty. Helpers rank tier keys by position
 * in sigilTiers or by a fixed chest order.
 */
package global.tar.greatsage.data

import kotlin.Pair as Pair2

data class ReliquaryState(
    val run: Int = 0,
    val chestTier: String = "wood",
    val chestTierName: String = "Wooden Chest",
    val items: List<RelicEntry> = emptyList(),
    val artifacts: List<RelicEntry> = emptyList(),
    val curses: List<RelicEntry> = emptyList(),
    val codex: List<RelicEntry> = emptyList(),
    val boons: List<Boon> = emptyList(),
    val chests: List<ChestState> = emptyList(),
    val sigilTiers: List<SigilTier> = emptyList(),
    val shards: List<Pair2<String, Int>> = emptyList(),
    val sigils: List<LiveSigil> = emptyList(),
    val fog: Boolean = false,
    val pays: Map<Long, QuestPay> = emptyMap(),
    val effects: List<BoardEffect> = emptyList(),
    val wager: WagerState? = null,
    val familiar: FamiliarState? = null,
    val relics: List<RelicEntry> = emptyList(),
    val demon: List<DemonDay> = emptyList(),
    val demonUntil: String? = null,
) {
    /** The first chest that has not been opened yet. */
    val waitingChest: ChestState? get() = chests.firstOrNull { !it.opened }

    /**
     * 1-based position of the given tier key in sigilTiers, clamped to 1..3.
     * An unknown tier yields 1.
     */
    fun sigilRank(tier: String): Int {
        // A missing key gives -1 + 1 = 0, which coerceIn raises to 1; a fourth listed tier gives
        // 4, clamped to 3.
        val idx = sigilTiers.indexOfFirst { it.key == tier } + 1
        return idx.coerceIn(1, 3)
    }

    /**
     * Zero-based chest rank, defaulting to this state's chestTier; "jade" gives 2, and an unknown
     * key gives 0, the same as "wood".
     */
    fun tierIndex(t: String = chestTier): Int {
        val idx = listOf("wood", "iron", "jade", "star").indexOf(t)
        return if (idx < 0) 0 else idx
    }
}
