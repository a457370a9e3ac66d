/*
 * Runs a tap detector whose only handler is a MultiLambda.
 */
package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chart.MultiLambda

suspend fun PointerInputScope.refreshPagesCoroutine(
	context : BlockLocator,
	groupFlex : PageModel,
	callback : (Any?) -> Unit,
	updateModelContext: () -> Unit
) {
	// Built with both callbacks and 15 as the final argument.
	val textState = MultiLambda(context, groupFlex, callback, updateModelContext, 15)
	// Double-tap, long-press and press keep the detector's defaults.
	@Suppress("UNCHECKED_CAST")
	detectTapGestures(onTap = textState as (Offset) -> Unit)
}
