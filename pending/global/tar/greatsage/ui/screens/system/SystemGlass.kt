package global.tar.greatsage.ui.screens.system

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import global.tar.greatsage.ui.theme.SageColors

/**
 * Theme-aware glass tokens for the SYSTEM hub.
 *
 * Surface and rim colours switch between a dark and a light set depending on
 * whether the active palette's base background is dark.
 */
object SystemGlass {
    /**
     * Luminance below 0.5 counts as dark. Getters re-read the palette on every access, so tokens
     * follow theme changes.
     */
    private val dark: Boolean get() = SageColors.bgBase.luminance() < 0.5f
    val bg: Color get() = if (dark) Color(0xFF000000) else Color(0xFFF0F0F0)
    val card: Color
        get() = if (dark) Color(0xFF000000) else Color(0xFFFFFFFF)
    val inner: Color
        get() = if (dark) Color(0xFF0A0A0A) else Color(0xFFE9E9E9)
    val rim: Color
        get() = if (dark) Color(0xFF2A2A2A) else Color(0xFFDBDBDB)
    val rimStrong: Color
        get() = if (dark) Color(0xFF3A3A3A) else Color(0xFFC7C7C7)
    /**
     * Accent and radii are the same in both themes.
     */
    val Accent = Color(0xFFF26522)
    val CardRadius = 16.dp
    val PillRadius = 6.dp
}
