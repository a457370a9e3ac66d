package global.tar.greatsage.ui.viewmodel

/**
 * Totals should sum usdAmount, because amount values in different currencies cannot be added
 * together.
 */
data class ExpenseItem(
    val id: String,
    val amount: Double,     // original amount (as entered)
    val currency: String,
    val usdAmount: Double,  // amount converted to USD
    val category: String,
    val description: String,
    val notes: String = "",
    val receiptUrl: String? = null,
    val date: String,
    val icarusSynced: Boolean,
)
