/*
 * Pairs each tier with a display label and a minimum level.
 */
package global.tar.greatsage.ui.components

enum class SageTier(val label: String, val floor: Int) {
    COMMON("Common", 0),
    RARE("Rare", 10),
    EPIC("Epic", 25),
    LEGENDARY("Legendary", 50);

    companion object {
        /**
         * Tests the highest floor first, so level 30 gives EPIC and any level below 10, including
         * negatives, gives COMMON.
         */
        fun of(level: Int): SageTier = when {
            level >= LEGENDARY.floor -> LEGENDARY
            level >= EPIC.floor -> EPIC
            level >= RARE.floor -> RARE
            else -> COMMON
        }
    }
}
