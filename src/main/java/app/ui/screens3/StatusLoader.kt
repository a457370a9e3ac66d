package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.overlay.StepCounter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The wellbeing card's load: with the activity permission, reads the step sensor once
 * (StepCounter.updateSteps) and shows today's steps against the card's 10,000 goal with the last
 * seven days' counts (oldest first, as StepCounter keeps them in "sage_steps"); without it, the card
 * shows no data.
 * Lost from the first commit; written from its caller (WellbeingItemLambda) and StepsCard / StepsView.
 */
internal suspend fun StatusLoader(
    context: Context,
    hasPermission: MutableState<Boolean>,
    stepsView: MutableState<StepsView?>,
) {
    if (!hasPermission.value) {
        stepsView.value = null
        return
    }
    StepCounter.updateSteps(context, true)
    val prefs = context.getSharedPreferences("sage_steps", Context.MODE_PRIVATE)
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val day = Calendar.getInstance()
    day.add(Calendar.DAY_OF_YEAR, -6)
    val week = ArrayList<Int>(7)
    repeat(7) {
        week.add(prefs.getInt("steps_" + format.format(day.time), 0))
        day.add(Calendar.DAY_OF_YEAR, 1)
    }
    val today = StepCounter.stepsState.intValue
    week[6] = today
    stepsView.value = StepsView(today, 10000, false, week)
}
