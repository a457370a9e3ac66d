/*
 * Listens for taps for as long as the pointer input scope runs, passing each to onResume wrapped
 * in ActionCallback with 17.
 */
package app.walk.map

import app.chart.ActionCallback
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun ResumeCollector(viewModel: PointerInputScope, onResume: () -> Unit) {
        viewModel.detectTapGestures(onTap = ActionCallback(onResume, 17) as (Offset) -> Unit)
    }
