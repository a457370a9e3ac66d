/*
 * Maps taps into content coordinates: both axes are divided by strength and y gains the current
 * offset. For example, strength 2, a tap at (100, 40) and offset 30 give (50, 50).
 */
package app.scene3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.GlassPointerJob(
    block: (Float, Double) -> Unit,
    strength: Float,
    offsetState: MutableDoubleState,
) {
    detectTapGestures(
        onTap = { offset ->
            block(offset.x / strength, offset.y / strength + offsetState.doubleValue)
        },
    )
}
