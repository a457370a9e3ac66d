package app.ui.forge

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The pointer block of a sheet's scrim, lost from the first commit and written from its caller
 * (ComposableSlot kind 3, Modifier.pointerInput over the scrim): a tap on the scrim dismisses the
 * sheet through [onDismiss]. Built as the callers build it: the callback, then the (unused)
 * continuation.
 */
class LaunchSessionTask(
    private val onDismiss: () -> Unit,
    completion: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { onDismiss() })
    }
}
