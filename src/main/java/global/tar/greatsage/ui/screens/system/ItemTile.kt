package global.tar.greatsage.ui.screens.system

/** One item stack shown as a tile. */
internal data class ItemTile(
    val key: String,
    val name: String,
    val rarity: String,
    val badge: String?,
    val usable: Boolean,
)
