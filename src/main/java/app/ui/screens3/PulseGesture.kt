/*
 * Starts drag detection on the pointer scope, with a StepSelectionChange and an onDrag
 * RecomposeWrapperLambda both built from the same scope, pulse count and end flag.
 */
package app.ui.screens3

import app.island.RecomposeWrapperLambda

import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

import androidx.compose.runtime.MutableState
import app.ui.gestures.DragGestures

suspend fun pulseGesture(pulseCount: Int, onPulseEnd: MutableState<Boolean>, root: DragLayout) {
    DragGestures.detectDrags(root, StepSelectionChange(root, pulseCount, onPulseEnd), onDrag = RecomposeWrapperLambda(root, pulseCount, onPulseEnd));
}
