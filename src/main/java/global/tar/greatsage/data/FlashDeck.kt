package global.tar.greatsage.data

/** A flashcard deck with its card counts. */
data class FlashDeck(
    val slug: String, val title: String, val author: String,
    val cards: Int, val due: Int, val fresh: Int, val known: Int,
)
