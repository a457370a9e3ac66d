package global.tar.greatsage.data

/** A flashcard deck being made, with its current line and an optional error. */
data class FlashMaking(
    val slug: String, val title: String, val line: String, val error: String?,
)
