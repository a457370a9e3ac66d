package global.tar.greatsage.data

/** Potion row in the inventory. */
data class InventoryPotion(
    val key: String,
    val name: String,
    val rarity: String,
    val quantity: Int,
    val description: String,
    val craftCost: Int
)
