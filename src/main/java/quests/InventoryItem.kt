package quests

/** An item in the quest inventory, offered for use by its [name] with its [description]. */
data class InventoryItem(val id: String, val name: String, val description: String)
