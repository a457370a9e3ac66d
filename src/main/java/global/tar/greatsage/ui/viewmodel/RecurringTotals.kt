/*
 * Holds monthly and yearly USD totals, plus amounts keyed by currency string.
 */
package global.tar.greatsage.ui.viewmodel

data class RecurringTotals(
    val monthlyUsd: Double,
    val yearlyUsd: Double,
    val perCurrency: Map<String, Double>
)
