package global.tar.greatsage.data

/** Relic row in the inventory. Same shape whether owned or not. */
data class InventoryRelic(
    val key: String,
    val name: String,
    val rarity: String,
    val owned: Boolean,
    val buff: String
)
