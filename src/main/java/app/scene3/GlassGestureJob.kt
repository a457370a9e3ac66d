/*
 * Turns vertical drags into changes of velocityState and passes the release velocity to
 * settleGlass. The settle job is kept in pointers[0] so the next drag start cancels it.
 * offsetState is 1.0 during a drag and is reset to 0.0 on cancel or when settling ends.
 */
package app.scene3

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.runGlassGesture(
    pointers: Array<Job?>,
    pressedState: MutableState<Boolean>,
    offsetState: MutableDoubleState,
    strength: Float,
    coroutineScope: CoroutineScope,
    velocityState: MutableDoubleState,
    decay: Double,
) {
    val tracker = VelocityTracker()
    detectVerticalDragGestures(
        onDragStart = {
            pointers[0]?.cancel()
            tracker.resetTracking()
            pressedState.value = false
            offsetState.doubleValue = 1.0
        },
        onDragEnd = {
            val velocity = tracker.calculateVelocity().y / strength
            pointers[0] = coroutineScope.launch {
                settleGlass(velocity, velocityState, decay, offsetState)
            }
        },
        onDragCancel = {
            offsetState.doubleValue = 0.0
        },
        onVerticalDrag = { change, dragAmount ->
            tracker.addPosition(change.uptimeMillis, change.position)
            velocityState.doubleValue =
                (velocityState.doubleValue - dragAmount / strength).coerceIn(0.0, decay)
        },
    )
}
