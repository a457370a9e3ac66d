package app.reader

import app.chart.MultiLambda

suspend fun R0.H_2.refreshPagesCoroutine(
	context : ListBlock,
	groupFlex : BookOverlayState,
	callback : (Any?) -> Unit,
	updateModelContext: () -> Unit
) {
	// Trailing 15 differs from the 14 used in loadPagesCoroutine.
	val textState = MultiLambda(context, groupFlex, callback, updateModelContext, 15)
	b0.x1_2.d(this, null, null, null, textState, 7)
}
