/*
 * Skill name and rarity label, both plain strings, as listed in DashboardEvolution.recentSkills.
 */
package global.tar.greatsage.ui.viewmodel

data class DashboardSkill(val name: String, val rarity: String)
