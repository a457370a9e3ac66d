package app.ui.mark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.components3.AssistantState
import global.tar.greatsage.ui.components.SageCharacterView
import global.tar.greatsage.ui.components.SageState

/**
 * Used by the voice screen's orb: Sage's mark at [size] in the look of the assistant [state]
 * (listening focused, thinking, speaking, error surprised; idle in the [mood] named, if any),
 * swelling with [amplitude] (0..1) by up to a tenth. [modifier] carries the caller's breathing
 * scale. [tint], when given, is the halo behind the mark.
 */
@Composable
fun SageMark(
    seed: String,
    state: AssistantState,
    mood: String?,
    amplitude: Float,
    modifier: Modifier,
    size: Dp,
    tint: Color?,
) {
    val look = when (state) {
        AssistantState.LISTENING -> SageState.FOCUSED
        AssistantState.THINKING -> SageState.THINKING
        AssistantState.SPEAKING -> SageState.TALKING
        AssistantState.ERROR -> SageState.SURPRISED
        else -> SageState.entries.firstOrNull { it.name.equals(mood, ignoreCase = true) } ?: SageState.IDLE
    }
    val halo = if (tint != null) Modifier.background(tint.copy(alpha = 0.2f), CircleShape) else Modifier
    Box(modifier.size(size).then(halo), contentAlignment = Alignment.Center) {
        SageCharacterView(
            state = look,
            modifier = Modifier.scale(1f + amplitude.coerceIn(0f, 1f) * 0.1f),
            size = size,
            circular = true,
        )
    }
}
