/*
 * Holds the award read from the state response's dailyAward object.
 */
package global.tar.greatsage.ui.viewmodel

data class DailyAward(val xp: Int, val cleanDay: Int, val leveledUp: Boolean, val newLevel: Int)
