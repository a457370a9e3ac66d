/*
 * Listens for taps on the pointer scope, handing ScopeRunner.detectTaps a StepSelectionChange
 * built from the swiping flag, the scope and the screen index.
 */
package app.ui.screens3

import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

import androidx.compose.runtime.MutableState
import app.ui.gestures.ScopeRunner

suspend fun swipeHandler(screenIndex: Int, isSwiping: MutableState<Boolean>, root: DragLayout) {
    ScopeRunner.detectTaps(root, onTap = StepSelectionChange(isSwiping, root, screenIndex));
}
