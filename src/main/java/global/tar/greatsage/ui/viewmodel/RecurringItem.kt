/*
 * Immutable recurring item holding its original amount and currency beside a USD amount, with the
 * due date as text and a day count.
 */
package global.tar.greatsage.ui.viewmodel

data class RecurringItem(
    val id: String,
    val name: String,
    val amount: Double,
    val currency: String,
    val usdAmount: Double,
    val recurrence: String,
    val nextDueAt: String,
    val daysUntilDue: Int,
    val category: String?,
    val active: Boolean
)
