package art

import androidx.compose.ui.graphics.Color

/**
 * Used by app.reader.PaletteMapper's glow-border draw lambda, which reads only the tint: the tint a
 * piece of art glows in.
 */
class ArtStyle(val color: Color)
