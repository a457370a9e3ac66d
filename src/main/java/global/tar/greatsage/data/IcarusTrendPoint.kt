package global.tar.greatsage.data

/** Monetary-only trend point. */
data class IcarusTrendPoint(
    val at: String,
    val revenueAllTime: Double,
    val mrr: Double,
    val arr: Double,
)
