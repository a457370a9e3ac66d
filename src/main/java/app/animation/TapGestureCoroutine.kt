/*
 * Suspends in the pointer input scope, calling onTap for each detected tap until cancelled.
 */
package app.animation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun tapGestureCoroutine(onTap: () -> Unit, dragLayout: PointerInputScope) {
    dragLayout.detectTapGestures(
        onTap = {
            onTap()
        })
}
