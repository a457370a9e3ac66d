/*
 * Holds one product's revenue snapshot; gross totals default to null and the monthly series to an
 * empty list when not given.
 */
package global.tar.greatsage.data

data class IcarusProductRevenue(
    val product: String,
    val status: String,
    val error: String?,
    val ownershipShare: Double,
    val totals: IcarusRevenueTotals,
    val grossTotals: IcarusRevenueTotals? = null,
    val monthly: List<IcarusMonthPoint> = emptyList(),
)
