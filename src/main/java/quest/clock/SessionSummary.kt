package quest.clock

/**
 * A started quest clock as the block screen and the closing summary show it: the minutes held, the
 * one thing the user set out to do, when the block ends (epoch ms) and the session number (the
 * negated quest id of the away block).
 */
data class SessionSummary(
    @JvmField val minutes: Int,
    @JvmField val oneThing: String,
    @JvmField val until: Long,
    @JvmField val session: Long,
) {
    /** When the block ends, under the name the block screen reads. */
    @JvmField
    val endMillis: Long = until

    /** The one thing, under the name the block screen reads. */
    @JvmField
    val name: String = oneThing
}
