/*
 * Installs drag detection on a pointer input scope. SliderChangeLambda handles drag start and
 * ListIndexUpdater handles each drag move, and both share the same scope, entries list and loading
 * state.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class VoiceprintLoadLambda(
    private val loading: MutableState<Boolean>,
    private val entries: List<Any?>,
) : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(o: PointerInputScope) {
        o.detectDragGestures(
            onDragStart = SliderChangeLambda(o, entries, loading, 2) as (androidx.compose.ui.geometry.Offset) -> Unit,
            onDrag = ListIndexUpdater(o, entries, loading, 0) as (androidx.compose.ui.input.pointer.PointerInputChange, androidx.compose.ui.geometry.Offset) -> Unit
        )
    }
}
