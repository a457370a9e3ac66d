/*
 * Gives one long-press haptic pulse about 950 ms after active turns true, guarded by the
 * caller-owned hasBeaconed flag so it fires at most once.
 */
package app.worry

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
fun HapticPulseEffect(
    active: Boolean,
    view: View,
    hasBeaconed: MutableState<Boolean>,
) {
    LaunchedEffect(active) { hapticPulse(active, view, hasBeaconed) }
}

/** The effect's body, also run by the compiled caller's HapticPulseEffect job. */
internal suspend fun hapticPulse(active: Boolean, view: View, hasBeaconed: MutableState<Boolean>) {
        if (active && !hasBeaconed.value) {
            // If active flips to false during this wait, LaunchedEffect cancels the job, so no
            // pulse fires and the flag stays false.
            delay(950L)
            hasBeaconed.value = true
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
}
