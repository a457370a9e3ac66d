/*
 * Forwards taps on the given pointer scope to onClick, wrapped in an ActionCallback together with
 * 1.
 */
package app.ui.screens3

import app.chart.ActionCallback

import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

import app.ui.gestures.ScopeRunner

suspend fun tapGestureHandler(onClick: () -> Unit, screens: DragLayout) {
    ScopeRunner.detectTaps(screens, ActionCallback(onClick, 1));
}
