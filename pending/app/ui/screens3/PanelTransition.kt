/*
 * Installs drag detection on the pointer scope through DragGestures.detectDrags, passing two
 * positional callbacks and an onDrag callback, all built around the shared isLoaded and isVisible
 * states.
 */
package app.ui.screens3

import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

import androidx.compose.runtime.MutableState
import app.ui.gestures.DragGestures

suspend fun panelTransition(
    isLoaded: MutableState<Boolean>,
    onLoaded: () -> Unit,
    isVisible: MutableState<Boolean>,
    root: DragLayout
) {
    DragGestures.detectDrags(root, StateCallbackLambda(isLoaded, 10), ActionStateLambda(onLoaded, isVisible, isLoaded, 3), onDrag = StateUpdateLambda2(isVisible, 0));
}
