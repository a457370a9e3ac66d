/*
 * Loops forever, writing the current time into startTime on each pass and calling
 * HapticShortcuts.celebrate once a nonzero endTime has passed, then clearing that deadline.
 */
package app.ui.screens3

import android.content.SharedPreferences
import androidx.compose.runtime.MutableLongState
import app.ui.components3.HapticShortcuts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.TimeoutWatcher(
    preferences: SharedPreferences,
    startTime: MutableLongState,
    endTime: MutableLongState
) {
    while (true) {
        val now = System.currentTimeMillis()
        startTime.longValue = now
        val end = endTime.longValue
        // Zero means no deadline is set; with end 5000, the deadline fires on the first pass where
        // now is 5000 or later.
        if (end in 1..now) {
            HapticShortcuts.celebrate()
            endTime.longValue = 0L
            // The stored "end" value is reset too, so the same deadline does not fire again.
            preferences.edit().putLong("end", 0L).apply()
        }
        // Poll every second while a deadline is pending, otherwise every 30 seconds
        delay(if (endTime.longValue > 0L) 1000L else 30000L)
    }
}
