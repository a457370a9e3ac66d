/*
 * Holds sanctuary values; with no arguments it is inactive, zero counts, maxDays 3.
 */
package global.tar.greatsage.data

data class SanctuaryState(
    val active: Boolean = false,
    val day: Int = 0,
    val days: Int = 0,
    val resumesOn: String? = null,
    val availableOn: String? = null,
    val maxDays: Int = 3,
    val held: Int = 0,
)
