package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspends and keeps handling taps until this scope is cancelled.
 */
suspend fun PointerInputScope.mediaWarmupCoroutine() {
    // Consumes taps without acting on them
    detectTapGestures(onTap = {})
}
