@file:JvmName("OrbCalls")

package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components3.OrbState
import global.tar.greatsage.ui.components.ThinkingOrb
import global.tar.greatsage.ui.components.ThinkingOrbState

/**
 * Used by the verse study bar and list, the permissive hub card: the thinking orb called by the Java
 * state enum [OrbState]. A mode the orb has no geometry for (CONNECTING, WEAVING, BREATHING) draws
 * WORKING, as [ThinkingOrbsKt.thinkingOrb] does; [color], when given, tints the dots.
 */
@Composable
fun ThinkingOrbs(
    state: OrbState,
    size: Dp = 64.dp,
    color: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
) {
    val orbState = ThinkingOrbState.entries.firstOrNull { it.name == state.name } ?: ThinkingOrbState.WORKING
    ThinkingOrb(orbState, modifier, size, tint = if (color.isSpecified) color else null)
}

/** The thinking orb of [state] at [size], untinted (the permissive hub card). */
@Composable
fun thinkingOrb(state: OrbState, size: Dp = 64.dp, modifier: Modifier = Modifier) =
    ThinkingOrbs(state, size, Color.Unspecified, modifier)
