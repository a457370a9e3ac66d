package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * A click with press feedback instead of a ripple: while a finger is down the element shrinks a
 * little (to [pressedScale] of its size) and springs back on release. When [enabled] is false the
 * element neither reacts nor calls [onClick].
 */
fun Modifier.pressClick(enabled: Boolean = true, pressedScale: Float = 0.96f, onClick: () -> Unit): Modifier = composed {
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()
    this
        .graphicsLayer {
            val s = if (pressed && enabled) pressedScale else 1f
            scaleX = s
            scaleY = s
        }
        .clickable(interactionSource = interaction, indication = null, enabled = enabled, onClick = onClick)
}

/**
 * [pressClick] in the compiled callers' "$default" form (receiver, the arguments, a mask): mask bit 0
 * leaves enabled at true, bit 1 the pressed scale at 0.96.
 */
fun pressClickMasked(modifier: Modifier, enabled: Boolean, pressedScale: Float, onClick: () -> Unit, mask: Int): Modifier =
    modifier.pressClick(
        enabled = if (mask and 1 != 0) true else enabled,
        pressedScale = if (mask and 2 != 0) 0.96f else pressedScale,
        onClick = onClick,
    )
