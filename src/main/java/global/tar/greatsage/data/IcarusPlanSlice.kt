/*
 * Ties a plan within a product to its subscriber count and mrr.
 */
package global.tar.greatsage.data

data class IcarusPlanSlice(
    val plan: String,
    val subscribers: Int,
    val mrr: Double,
    val product: String,
)
