/*
 * Dated sleep entry with an Int durationMin and a quality string; only bedtime and wakeTime may be
 * null.
 */
package global.tar.greatsage.ui.viewmodel

data class DashboardSleep(val date: String, val durationMin: Int,
                          val quality: String, val bedtime: String?,
                          val wakeTime: String?)
