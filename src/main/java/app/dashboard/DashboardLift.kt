package app.dashboard

/**
 * One lift on the dashboard's workout board: the exercise with its rep target and set count, and
 * whether it is done and verified today. Target and sets come ahead of the exercise, the order the
 * board's parser and its day reset build it in.
 */
data class DashboardLift(
    @JvmField val target: Int,
    @JvmField val sets: Int,
    @JvmField val exercise: String,
    @JvmField val done: Boolean,
    @JvmField val verified: Boolean,
)
