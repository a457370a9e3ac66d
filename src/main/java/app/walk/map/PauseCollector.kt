package app.walk.map

import app.chart.ActionCallback
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The onPause callback is wrapped in ActionCallback with its own number and passed to detectTapGestures as its onTap.
 */
suspend fun PauseCollector(berPopNavigator: PointerInputScope, onPause: () -> Unit) {
        berPopNavigator.detectTapGestures(onTap = ActionCallback(onPause, 16) as (Offset) -> Unit)
    }
