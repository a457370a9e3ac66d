/*
 * Sends every tap in the pointer scope to one SliderChangeLambda built from the given state and
 * list.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Handles taps with the given state and list.
suspend fun listStateCoroutine(scope: PointerInputScope, thinking: MutableState<Any?>, memory: List<Any?>) {
    // Suspends for as long as pointer input stays active.
    scope.detectTapGestures(onTap = SliderChangeLambda(thinking, scope, memory) as (Offset) -> Unit)
}
