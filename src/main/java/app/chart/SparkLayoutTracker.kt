/*
 * Follows a single pointer gesture, turning the pointer's x position into a snapped index through
 * computeSnapIndex. On every event it publishes that index to dragState and to the optional
 * callback, and when the pointer lifts it publishes null to both.
 */
package app.chart

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun AwaitPointerEventScope.sparkLayoutTracker(
    onIndexChanged: ((Int?) -> Unit)?,
    startValue: Float,
    layoutInfo: PointerInputScope,
    padding: Float,
    mode: Int,
    dragState: MutableState<Int?>,
) {
    val firstEvent = awaitFirstDown()

    // The first down already yields an index, so a tap without movement still selects something.
    var index = SnapPositionCoroutine.computeSnapIndex(startValue, layoutInfo, padding, mode, firstEvent.position.x)
    dragState.value = index
    onIndexChanged?.invoke(dragState.value)

    while (true) {
        val lastEvent = awaitPointerEvent(PointerEventPass.Main).changes.lastOrNull()

        // A missing change or a released pointer ends the gesture: state and callback both receive
        // null before returning, so the selection does not linger.
        if (lastEvent == null || !lastEvent.pressed) {
            dragState.value = null
            onIndexChanged?.invoke(null)
            return
        }

        // Every later event is snapped again from scratch, using the same startValue, padding and
        // mode as the first down.
        index = SnapPositionCoroutine.computeSnapIndex(startValue, layoutInfo, padding, mode, lastEvent.position.x)
        dragState.value = index
        onIndexChanged?.invoke(dragState.value)
    }
}
