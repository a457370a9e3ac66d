package app.ui.screens3

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.ui4.StateValueClearer
import app.ui4.StateValueSetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kept outside the build (this file stays in pending/). This is DragIndexUpdater's kind 1 and its constructor:
 * a copy of Compose foundation's press-interaction handling for clickables (emit a Press at the offset, then a
 * Release or Cancel to the MutableInteractionSource, through the pending app.ui4 copies StateValueSetter and
 * StateValueClearer of the library's lambdas), which the real library runs itself and which nothing in the tree
 * constructs. Kept here, under the same kind number.
 */
internal class DragIndexUpdaterLibraryKinds private constructor(
    private val kind: Int,
    private val target: Any,
    private val state: MutableState<Any?>,
    private val extra: Any,
) {
    @Suppress("UNCHECKED_CAST")
    constructor(scope: CoroutineScope, state: MutableState<*>, remembered: androidx.compose.foundation.interaction.MutableInteractionSource) :
        this(1, scope, state as MutableState<Any?>, remembered)

    suspend operator fun invoke(press: PressGestureScope, offset: Offset) {
        when (kind) {
            else -> {
                val scope = target as CoroutineScope
                val remembered = extra as androidx.compose.foundation.interaction.MutableInteractionSource
                // Launched rather than called, so this method can go on to wait for the release
                // right away.
                scope.launch {
                    StateValueSetter(state, offset, remembered).invoke(this)
                }
                // tryAwaitRelease returns true on release and false on cancel, and the clearer
                // receives that result.
                val released = press.tryAwaitRelease()
                scope.launch {
                    StateValueClearer(state, released, remembered).invoke(this)
                }
            }
        }
    }
}
