package app.overlay

import androidx.compose.ui.graphics.Color

/**
 * Used by JobLambda's last kind, the ring drawn round the panic disc of the isle parts: the
 * overlay's ring colour, the panic colour that disc is tinted with (IsleParts.panicColor, FF6B5A),
 * here at full strength.
 */
object OverlayColors {
    val ring = Color(0xFFFF6B5A)
}
