package app.reader

import app.chart.MultiLambda
import androidx.compose.foundation.ScrollState as ProgressState
import app.ui.screens3.SceneCallbacks

suspend fun R0.H_2.loadPagesCoroutine(
	context : ListBlock,
	groupFlex : BookOverlayState,
	show : PlayerStateHolder,
	callback : (Any?) -> Unit,
	onDelete : ProgressState
) {
	// Index shared by all gesture callbacks, starting at -1
	val indexRef = kotlin.jvm.internal.Ref.IntRef()
	indexRef.Q = -1
	val textState = MultiLambda(context, groupFlex, indexRef, show, 14)
	// Same inputs as secondAction; only the trailing argument, 0 or 1, differs.
	val firstAction = RelicSlotAction(context, indexRef, callback, show, 0)
	val secondAction = RelicSlotAction(context, indexRef, callback, show, 1)
	// Unlike the other handlers, this also receives the receiver and onDelete.
	val sceneCallbacks = SceneCallbacks(indexRef, context, groupFlex, show, this, onDelete, 2)
	val ignored = b0.V_2.a_3

	a.a_2.c0(this, b0.N_2(null, firstAction, secondAction, textState, sceneCallbacks)
	)
}
