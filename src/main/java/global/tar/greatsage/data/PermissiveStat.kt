package global.tar.greatsage.data

/** A single labelled stat reading with an optional change and rating. */
data class PermissiveStat(
    val label: String,
    val value: String,
    /** The change shown next to the value, or null for none. */
    val delta: String?,
    val good: Boolean?,
)
