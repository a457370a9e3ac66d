/*
 * Immutable sleep record; only the wake time and the duration may be null.
 */
package global.tar.greatsage.ui.viewmodel

data class SleepEntry(
    val id: String,
    val date: String,
    val bedtime: String,
    val wakeTime: String?,
    val durationMin: Int?,
    val quality: String,
)
