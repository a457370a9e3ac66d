package global.tar.greatsage.data

/** One thing found inside a chest: its kind, key and name, how many, and an optional note. */
data class ChestLoot(
    val kind: String,
    val key: String,
    val name: String,
    val quantity: Int = 1,
    val note: String? = null,
)
