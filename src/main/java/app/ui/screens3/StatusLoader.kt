/*
 * Refreshes step counts only while visible, then loads step info on the IO dispatcher. If nothing
 * loads, it falls back to a StepsView built from the current step count, 10000, false and an empty
 * list.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.overlay.StepCounter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun statusLoader(
    ctx: Context,
    visible: MutableState<Boolean>,
    stats: MutableState<StepsView?>,
) {
    if (!visible.value) return
    StepCounter.updateSteps(ctx, true)
    stats.value = withContext(Dispatchers.IO) { loadStepsInfo(ctx) }
        ?: StepsView(StepCounter.stepsState.intValue, 10000, false, emptyList())
}
