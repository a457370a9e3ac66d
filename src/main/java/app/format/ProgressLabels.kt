@file:JvmName("Lerp")

package app.format

/**
 * The "n/m" position label (app.format.Lerp); used by the lift check's header
 * (WorkoutModePickerContent), which passes the current lift's 1-based position, the number of lifts
 * and "/": 3 of 5 gives "3/5".
 */
fun progressLabel(current: Int, total: Int, separator: String): String = "$current$separator$total"
