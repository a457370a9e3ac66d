package global.tar.greatsage.data

/** A chest for a day: where it came from, its tier, name and words, whether it
 *  was opened, and the [contents] found inside. */
data class ChestState(
    val day: String,
    val source: String,
    val tier: String,
    val name: String,
    val words: String,
    val opened: Boolean,
    val contents: List<ChestLoot> = emptyList(),
    val today: Boolean = true,
)
