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

/**
 * The pointer block of a sheet's scrim, as its caller (ComposableSlot kind 3, Modifier.pointerInput
 * over the scrim) builds it: each tap on the scrim dismisses the sheet through [onDismiss]. Its
 * arguments, then the (unused) continuation of the compiled lambda form.
 */
class LaunchSessionTask(
    private val onDismiss: () -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.launchSessionTask(onDismiss)
    }
}
