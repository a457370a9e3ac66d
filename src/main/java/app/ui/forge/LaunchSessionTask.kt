package app.ui.forge

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Waits for taps and invokes [block] on each one.
 */
private suspend fun PointerInputScope.launchSessionTask(block: () -> Unit) {
    // detectTapGestures keeps suspending for as long as this pointer input stays active.
    detectTapGestures(onTap = { block() })
}
