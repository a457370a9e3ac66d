/*
 * Waits for taps on this pointer input and calls onRetry for each one.
 */
package app.mast

import androidx.compose.ui.input.pointer.PointerInputScope as H_2
import androidx.compose.foundation.gestures.detectTapGestures as d

suspend fun H_2.retryProgress(onRetry: () -> Unit) {
    d(onTap = { onRetry() })
}
