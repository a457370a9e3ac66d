package global.tar.greatsage.data

/** Shared monetary totals + membership counts (per-product and the combined board). */
data class IcarusRevenueTotals(
    val revenueAllTime: Double = 0.0,
    val revenueMtd: Double = 0.0,
    val mrr: Double = 0.0,
    val arr: Double = 0.0,
    val arpu: Double = 0.0,
    val activeSubs: Int = 0,
    val trialingSubs: Int = 0,
    val newSubsMtd: Int = 0,
    val churnedSubsMtd: Int = 0,
)
