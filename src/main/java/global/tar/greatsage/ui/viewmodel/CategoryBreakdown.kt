/*
 * Holds a category label together with a USD amount and an integer count.
 */
package global.tar.greatsage.ui.viewmodel

data class CategoryBreakdown(val category: String, val usd: Double, val count: Int)
