package app.ui.evolution

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Only tap positions reach collector. Other gestures get no callback.
 */
internal suspend fun PointerInputScope.`scopedFlow`(
    collector: (Offset) -> Unit
) = detectTapGestures(
    onTap = { offset -> collector(offset) },
)
