package global.tar.greatsage.ui.viewmodel

/** Stack category metadata */
data class StackCategoryData(
    val id: String,
    val name: String,
    val displayName: String,
    val iconEmoji: String,
    val accentColor: String,
    val description: String,
    val sortOrder: Int
)
