package global.tar.greatsage.data

/**
 * An item drop with its quantity.
 */
data class ItemDrop(
    val key: String,
    val name: String,
    val type: String,
    val rarity: String,
    val quantity: Int
)
