/*
 * A long press on this pointer input sets kp to false; other gestures do nothing.
 */
package app.mast

import androidx.compose.ui.input.pointer.PointerInputScope as H_2
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.detectTapGestures as d

suspend fun H_2.clearState(kp: MutableState<Boolean>) {
    d(onLongPress = { kp.value = false })
}
