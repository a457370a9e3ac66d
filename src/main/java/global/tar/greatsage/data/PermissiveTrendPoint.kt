package global.tar.greatsage.data

/** One session for the permissive trend. */
data class PermissiveTrendPoint(
    val id: Long,
    /** When the session took place, as display text. */
    val at: String,
    /** Mission type. */
    val mission: String,
    val minutes: Double,
    val words: Int,
    val fillerRate: Double,
    val wpm: Int,
    val score: Int,
    val headline: String?,
)
