package global.tar.greatsage.ui.viewmodel

/** Budget summary. */
data class ExpenseBudget(
    val amount: Double,
    val currency: String,
    val usdAmount: Double,
    val remaining: Double?,
    val spent: Double?,
    val period: String,
    val recurring: Boolean,
    val percentUsed: Int?,
    val month: Int? = null,
    val year: Int? = null,
)
