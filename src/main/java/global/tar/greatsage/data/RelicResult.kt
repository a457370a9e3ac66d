/*
 * Bundles a keyed, titled result of flagged lines with an optional chest state and a list of
 * touched items.
 */
package global.tar.greatsage.data

data class RelicResult(
    val key: String,
    val title: String,
    val lines: List<Pair<String, Boolean>>,
    val chest: ChestState? = null,
    val touched: List<Touched> = emptyList(),
)
