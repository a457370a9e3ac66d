package app.ui.forge

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer block of a sheet's scrim, used by ComposableSlot kind 3, Modifier.pointerInput over
 * the scrim, which builds it under the name LaunchSessionTask: each tap on the scrim dismisses the
 * sheet through [onDismiss] (the tap loop of LaunchSessionTask.kt's launchSessionTask, which is
 * private to that file). Its arguments, then the (unused) continuation of the compiled lambda form.
 */
class LaunchSessionTask(
    private val onDismiss: () -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { onDismiss() })
    }
}
