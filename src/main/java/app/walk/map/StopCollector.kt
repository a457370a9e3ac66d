/*
 * Listens for taps for as long as the pointer input scope runs, passing each to onStop wrapped in
 * ActionCallback with 18.
 */
package app.walk.map

import app.chart.ActionCallback
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun StopCollector(viewModel: PointerInputScope, onStop: () -> Unit) {
        viewModel.detectTapGestures(onTap = ActionCallback(onStop, 18) as (Offset) -> Unit)
    }
