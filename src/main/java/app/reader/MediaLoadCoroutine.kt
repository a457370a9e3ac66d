/*
 * Waits for taps in this pointer scope and calls callback once for each tap, suspending until the
 * scope is cancelled.
 */
package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.mediaLoadCoroutine(callback: () -> Unit) {
    detectTapGestures(onTap = { callback() })
}
