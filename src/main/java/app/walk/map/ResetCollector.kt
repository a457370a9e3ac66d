/*
 * Listens for taps for as long as the pointer input scope runs, passing each to onReset wrapped in
 * ActionCallback with number 19.
 */
package app.walk.map

import app.chart.ActionCallback
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun ResetCollector(
        viewModel: PointerInputScope,
        onReset: () -> Unit
    ) {
        viewModel.detectTapGestures(onTap = ActionCallback(onReset, 19) as (Offset) -> Unit)
    }
