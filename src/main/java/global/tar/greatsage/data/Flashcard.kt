package global.tar.greatsage.data

/** A flashcard with its deck, both sides, source page and review box. */
data class Flashcard(
    val id: Long, val deck: String, val deckTitle: String,
    val front: String, val back: String, val kind: String,
    val page: Int, val box: Int, val isNew: Boolean,
)
