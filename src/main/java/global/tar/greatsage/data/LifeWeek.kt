package global.tar.greatsage.data

/** Week summary: cap, sweep flag, systems passes and P&L. */
data class LifeWeek(
    val cap: LifeCap? = null,
    val sweepDone: Boolean = false,
    val systemsPasses: Int = 0,
    val pnlUsd: Double? = null,
)
