/*
 * Starts tap detection on the given pointer scope, handing ScopeRunner.detectTaps a single
 * GestureBlock built from the listening flag, scope, click callback and close-screen state.
 */
package app.ui.screens3

import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.ui.gestures.ScopeRunner

suspend fun gestureHandler(
    continueListening: Boolean,
    onDismiss: CoroutineScope,
    onStrikeClick: () -> Unit,
    onCloseScreen: MutableState<Boolean>,
    root: DragLayout
) {
    ScopeRunner.detectTaps(root, onTap = GestureBlock(continueListening, onDismiss, onStrikeClick, onCloseScreen));
}
