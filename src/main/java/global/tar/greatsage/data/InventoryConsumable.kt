package global.tar.greatsage.data

/** Stackable consumable row in the inventory. */
data class InventoryConsumable(
    val key: String,
    val name: String,
    val rarity: String,
    val quantity: Int,
    val maxStack: Int,
    val description: String,
    val earn: String
)
