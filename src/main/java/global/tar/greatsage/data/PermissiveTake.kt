package global.tar.greatsage.data

/** The counts of one permissive take: words spoken, duration and fillers. */
data class PermissiveTake(
    val words: Int,
    /** Duration, seconds. */
    val seconds: Int,
    val fillers: Int,
)
