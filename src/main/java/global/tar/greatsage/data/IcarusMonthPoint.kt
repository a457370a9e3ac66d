/*
 * Pairs a month label with its revenue and mrr amounts as doubles.
 */
package global.tar.greatsage.data

data class IcarusMonthPoint(
    val month: String,
    val revenue: Double,
    val mrr: Double,
)
