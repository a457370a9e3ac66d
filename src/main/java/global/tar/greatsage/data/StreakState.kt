/*
 * Holds streak counters and today's done and total counts; the target defaults to 1095.
 */
package global.tar.greatsage.data

data class StreakState(
    val current: Int = 0,
    val best: Int = 0,
    val target: Int = 1095,
    val todayDone: Int = 0,
    val todayTotal: Int = 0,
    val wards: Int = 0
)
