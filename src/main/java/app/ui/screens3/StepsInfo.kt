package app.ui.screens3

import android.content.Context
import java.time.LocalDate

/**
 * Used by the wellbeing card's loader, which falls back to the live count, a 10000 goal and no week
 * when this gives null and StepCounter's store (prefs "sage_steps", one "steps_<yyyy-MM-dd>" count
 * a day): today's steps and the counts of the last seven days, oldest first, against the same 10000
 * goal; null when none of those days has a stored count.
 */
fun loadStepsInfo(ctx: Context): StepsView? {
    val prefs = ctx.getSharedPreferences("sage_steps", Context.MODE_PRIVATE)
    val today = LocalDate.now()
    val days = (6 downTo 0).map { today.minusDays(it.toLong()) }
    if (days.none { prefs.contains("steps_$it") }) return null
    val week = days.map { prefs.getInt("steps_$it", 0) }
    return StepsView(week.last(), 10000, false, week)
}
