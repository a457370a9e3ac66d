package global.tar.greatsage.data

/** A boon on the board. */
data class Boon(
    val key: String,
    val name: String,
    val until: String? = null,
    val questId: Long? = null,
    val day: String? = null,
)
