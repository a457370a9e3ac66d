/*
 * Named trait with an integer value, held in DashboardEvolution.topTraits.
 */
package global.tar.greatsage.ui.viewmodel

data class DashboardTrait(val name: String, val value: Int)
