/*
 * Holds one relic record as an immutable value; only key, kind and name are required, and held and
 * curse status derive from quantity and kind.
 */
package global.tar.greatsage.data

data class RelicEntry(
    val key: String,
    val kind: String,
    val name: String,
    val glyph: String = "",
    val rarity: String = "common",
    val does: String = "",
    val `catch`: String? = null,
    val from: String = "",
    val lifts: String? = null,
    val words: String = "",
    val maxStack: Int = 1,
    val needs: String? = null,
    val verb: String? = null,
    val quantity: Int = 0,
    val since: String? = null,
    val until: String? = null,
    val source: String? = null,
    val luck: Boolean = false,
) {
    /**
     * A positive count means held, so zero or a negative quantity reads as not held.
     */
    val held: Boolean get() = quantity > 0
    /**
     * Exact, case-sensitive match on kind.
     */
    val isCurse: Boolean get() = kind == "curse"
}
