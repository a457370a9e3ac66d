package global.tar.greatsage.ui.screens.system

/**
 * Ring chrome colours for a badge disc (light ring / dark ring / emblem / aura)
 * plus the aura's alpha.
 */
private data class BadgeChrome(
    val ringLight: androidx.compose.ui.graphics.Color,
    val ringDark: androidx.compose.ui.graphics.Color,
    val emblem: androidx.compose.ui.graphics.Color,
    val aura: androidx.compose.ui.graphics.Color,
    val auraAlpha: Float,
)
