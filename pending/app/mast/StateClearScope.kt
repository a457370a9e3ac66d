package app.mast

import R0.H_2
import androidx.compose.runtime.MutableState
import b0.d

suspend fun H_2.clearState(kp: MutableState<Boolean>) {
    // A long press sets kp to false; nothing here sets it true.
    d(onLongPress = { kp.value = false })
}
