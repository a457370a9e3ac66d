package global.tar.greatsage.ui.viewmodel

// ===== Data Classes =====

data class BibleVerse(
    val reference: String,
    val book: String,
    val chapter: Int,
    val verse: Int,
    val text: String,
    val version: String = "NIV",
    val topic: String? = null,
    val sortOrder: Int = 0
)
