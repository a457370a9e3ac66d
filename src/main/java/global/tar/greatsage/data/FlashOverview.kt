package global.tar.greatsage.data

/** Decks, review counts and streak for the flashcard screen. */
data class FlashOverview(
    val decks: List<FlashDeck> = emptyList(),
    val due: Int = 0, val fresh: Int = 0, val today: Int = 0, val streak: Int = 0,
    val making: List<FlashMaking> = emptyList(),
)
