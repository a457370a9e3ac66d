package global.tar.greatsage.data

/** One lift: the exercise, its target and how it is counted. */
data class PhysicalLift(
    val exercise: String,
    val target: Int,
    val method: String = "REP",
)
