/*
 * Renders a tappable icon cell: a 54 dp bordered tile holding a 22 dp icon, a 6 dp gap, then the
 * label. One interaction source feeds both the click handler and the pressed state, so a press
 * drives a spring that scales the whole column to 0.88. When spin is set, an infinite transition
 * rotates the icon through a graphics layer; otherwise the angle stays 0.
 */
package global.tar.greatsage.ui.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors

/**
 * A pictogram in a bordered tile above its label. The whole cell shrinks
 * slightly while pressed.
 *
 * [spin] rotates the icon continuously.
 * [accent] recolors the icon tint and the tile border.
 */
@Composable
fun GlassIcon(
    icon: Painter,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    spin: Boolean = false,
    accent: Color? = null,
) {
    // Remembered so the same source survives recomposition; clickable emits presses into it and
    // collectIsPressedAsState reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()

    // The infinite transition exists only while spin is true. One turn takes 9000 ms with linear
    // easing, a steady 40 degrees per second, jumping from 360 back to 0 at the end of each turn.
    val angle = if (spin) {
        rememberInfiniteTransition(label = "spin").animateFloat(
            0f, 360f,
            infiniteRepeatable(tween(9_000, easing = LinearEasing), RepeatMode.Restart),
            label = "rot",
        ).value
    } else 0f

    // Damping ratio 1 with very high stiffness snaps to 0.88 and back to 1 without overshoot.
    val scale by animateFloatAsState(if (pressed) 0.88f else 1f, spring(dampingRatio = 1f, stiffness = 10_000f), label = "press")

    // indication = null removes the default press visual, so the scale is the only press feedback.
    Column(
        modifier = modifier
            .scale(scale)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Bordered tile behind the icon.
        Box(
            modifier = Modifier
                .size(54.dp)
                .clip(Ck.panel)
                .background(SageColors.bgBase)
                .border(1.dp, accent ?: SageColors.borderSubtle, Ck.panel),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription reuses the label, so accessibility services get the same text
            // shown below. Rotating in graphicsLayer changes only drawing, not layout size.
            Icon(
                painter = icon,
                contentDescription = label,
                tint = accent ?: SageColors.textSecondary,
                modifier = Modifier
                    .size(22.dp)
                    .graphicsLayer { rotationZ = angle },
            )
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = label,
            color = SageColors.textSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
