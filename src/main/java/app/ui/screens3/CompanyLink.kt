package app.ui.screens3

/**
 * One company's link to its admin panel, as ExpenseLinksLoader reads it from the company-expenses
 * answer (pending count, company, last good sync, last sync error, linked flag) and CompanyExpenses
 * shows it on the company's card.
 */
data class CompanyLink(
    val pendingCount: Int,
    val companyName: String,
    val lastOk: String?,
    val syncError: String?,
    val linked: Boolean,
)
