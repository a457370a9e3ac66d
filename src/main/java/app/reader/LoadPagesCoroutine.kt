/*
 * Runs a long-press-then-drag detector whose four handlers are objects built here and cast to the
 * function types the detector expects. Every handler gets the same IntRef, so they all read one
 * shared index during a gesture.
 */
package app.reader

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chart.MultiLambda
import app.state.PlayerStateHolder
import app.ui.screens3.SceneCallbacks

@Suppress("UNCHECKED_CAST")
suspend fun PointerInputScope.loadPagesCoroutine(
	context : BlockLocator,
	groupFlex : PageModel,
	show : PlayerStateHolder,
	callback : (Any?) -> Unit,
	onDelete : ScrollState
) {
	// Index shared by all gesture callbacks, starting at -1
	val indexRef = kotlin.jvm.internal.Ref.IntRef()
	indexRef.element = -1
	val textState = MultiLambda(context, groupFlex, indexRef, show, 14)
	// Built like the next line, differing only in its final argument.
	val firstAction = DebouncedSaver(context, indexRef, callback, show, 0)
	val secondAction = DebouncedSaver(context, indexRef, callback, show, 1)
	val sceneCallbacks = SceneCallbacks(indexRef, context, groupFlex, show, this, onDelete, 2)

	// The positional order is onDragStart, onDragEnd, onDragCancel, onDrag. Each cast fails at
	// runtime if that object does not implement the matching function type.
	detectDragGesturesAfterLongPress(textState as (Offset) -> Unit, firstAction as () -> Unit, secondAction as () -> Unit,
		sceneCallbacks as (PointerInputChange, Offset) -> Unit
	)
}
