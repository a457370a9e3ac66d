package global.tar.greatsage.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import global.tar.greatsage.ui.theme.SageColors

/**
 * SageOrbitLoader — loading indicator drawn by [ThinkingOrb] in [ThinkingOrbState.SOLVING].
 *
 * The `color` param is accepted but not used; the orb is drawn without a tint.
 */
@Composable
fun SageOrbitLoader(modifier: Modifier = Modifier, size: Dp = 48.dp, color: Color = SageColors.accentCyan) {
    // The state is fixed at SOLVING, and size defaults to 48 dp. Only modifier and size reach the
    // orb.
    ThinkingOrb(state = ThinkingOrbState.SOLVING, modifier = modifier, size = size)
}
