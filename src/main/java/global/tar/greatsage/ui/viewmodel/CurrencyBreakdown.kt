/*
 * An amount in one currency, its USD value and a count.
 */
package global.tar.greatsage.ui.viewmodel

data class CurrencyBreakdown(
    val currency: String,
    val amount: Double,
    val usd: Double,
    val count: Int,
)
