/*
 * Clears the current focus whenever this pointer-input area is tapped, staying suspended while it
 * listens for taps.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.ScopeLauncher(repository: FocusManager) {
    detectTapGestures(onTap = { repository.clearFocus() })
}
