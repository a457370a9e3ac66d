package app.ui.components3

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components2.ThinkingOrbsKt

/*
 * The orb helpers of the overlay pills (used by app.overlay.OverlayPills): the small line-drawn
 * orb, the orb mode a running tool shows, and the tints that colour it.
 */

/**
 * The small orb drawn in lines, [size] dp across, in the mode [state] (its extra modes draw
 * WORKING, as the thinking orb does); [spin] keeps it turning, [tint] colours its lines. The pills
 * sit on dark glass, so the orb is drawn for a dark background.
 */
@Composable
fun lineCanvas(state: OrbState, size: Int, spin: Boolean, tint: Color) {
    ThinkingOrbsKt.thinkingOrb(
        state = state,
        modifier = Modifier,
        sizeDp = size.toFloat(),
        dark = true,
        speed = if (spin) 1f else 0f,
        tint = tint,
    )
}

/**
 * The orb mode for a running tool, by the same name families as the pills' status label:
 * searching for research and web tools, solving for code and laptop tools, shaping for images,
 * weaving for memory; every other tool (and none) is working.
 */
fun orbStateForTool(tool: String?): OrbState {
    val t = tool?.lowercase() ?: return OrbState.WORKING
    return when {
        t == "generate_image" -> OrbState.SHAPING
        t.contains("memory") || t.contains("recall") || t.contains("fact") -> OrbState.WEAVING
        t.contains("research") || t.contains("web") || t.contains("search") || t.contains("brave") -> OrbState.SEARCHING
        t.startsWith("desktop_") || t.contains("code") || t.contains("git") || t.contains("file") -> OrbState.SOLVING
        else -> OrbState.WORKING
    }
}

/**
 * A tool's own colour, or null for a tool that has none (and for no tool): money tools green,
 * expense tools amber, research tools blue, image tools violet.
 */
fun toolTint(tool: String?): Color? {
    val t = tool?.lowercase()?.takeIf { it.isNotBlank() } ?: return null
    return when {
        t.contains("revenue") || t.contains("icarus") || t.contains("stripe") || t.contains("trad") -> Color(0xFF4ADE80)
        t.contains("expense") || t.contains("budget") -> Color(0xFFFBBF24)
        t.contains("research") || t.contains("web") || t.contains("search") || t.contains("brave") -> Color(0xFF60A5FA)
        t == "generate_image" -> Color(0xFFC084FC)
        else -> null
    }
}

/**
 * The theme's tint for an orb mode: listening in the primary colour, composing in the tertiary,
 * searching in the secondary; null for the other modes, which keep the caller's fallback.
 */
@Composable
fun rememberOrbTint(state: OrbState, tool: String?): Color? {
    val scheme = MaterialTheme.colorScheme
    return when (state) {
        OrbState.LISTENING -> scheme.primary
        OrbState.COMPOSING -> scheme.tertiary
        OrbState.SEARCHING -> scheme.secondary
        else -> null
    }
}
