/*
 * One month's spending: the US-dollar total and how many entries it covers.
 */
package global.tar.greatsage.ui.viewmodel

data class MonthlySpend(
    val year: Int,
    val month: Int,
    val totalUsd: Double,
    val count: Int,
)
