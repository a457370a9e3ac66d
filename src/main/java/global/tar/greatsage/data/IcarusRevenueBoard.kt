/*
 * Bundles the combined revenue summary, the per-product entries, the plan, monthly, transaction
 * and trend lists, and a stale flag; no field has a default, so each must be supplied.
 */
package global.tar.greatsage.data

data class IcarusRevenueBoard(
    val combined: IcarusProductRevenue,
    val products: List<IcarusProductRevenue>,
    val byPlan: List<IcarusPlanSlice>,
    val monthly: List<IcarusMonthPoint>,
    val recent: List<IcarusTxn>,
    val trend: List<IcarusTrendPoint>,
    val stale: Boolean,
)
