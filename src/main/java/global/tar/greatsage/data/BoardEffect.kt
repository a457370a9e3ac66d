package global.tar.greatsage.data

/** A status effect shown on the board. */
data class BoardEffect(
    val key: String,
    val name: String,
    val text: String = "",
    val good: Boolean = true,
    val until: String? = null,
    val stat: String? = null,
)
