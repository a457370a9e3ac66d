/*
 * Holds wager values immutably; days and outcome default to null, min to 50, cap to 300.
 */
package global.tar.greatsage.data

data class WagerState(
    val openDay: String? = null,
    val openStake: Int = 0,
    val lastDay: String? = null,
    val lastStake: Int = 0,
    val lastOutcome: String? = null,
    val min: Int = 50,
    val max: Int = 0,
    val forDay: String = "",
    val cap: Int = 300
)
