/*
 * Waits for taps on this pointer input and does nothing with them.
 */
package app.ui.forge

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.backgroundJobRunner() {
    detectTapGestures(onTap = { })
}
