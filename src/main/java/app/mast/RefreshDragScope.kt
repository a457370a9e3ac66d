/*
 * Wires drag gestures to the refresh sheet: each drag step moves the sheet by its x within 0..max,
 * and releasing hands off to priceRefreshLoop.
 */
package app.mast

import kotlinx.coroutines.launch as u
import kotlinx.coroutines.CoroutineScope as z
import androidx.compose.ui.hapticfeedback.HapticFeedback as a_2
import androidx.compose.ui.input.pointer.PointerInputScope as H_2
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.detectDragGestures as f

suspend fun H_2.detectRefreshDrag(
    enabled: Boolean,
    scope: z,
    sheet: Animatable<Float, *>,
    max: Float,
    haptics: a_2,
    refreshing: MutableState<Boolean>,
    status: MutableState<String?>,
    fetch: suspend () -> String?,
) {
    // When disabled, returns without installing a detector, so drags are ignored.
    if (!enabled) return
    f(
        onDragEnd = {
            scope.u {
                sheet.priceRefreshLoop(max, haptics, refreshing, status, fetch)
            }
        },
        onDrag = { _, dragAmount ->
            if (!refreshing.value) {
                scope.u {
                    sheet.progressOffsetAnimation(dragAmount, max)
                }
            }
        },
    )
}
