package style

import app.chart.compose.ColorPalette

/**
 * The app's theme under the name the tool cards' titles read (AppTheme.colors.tone1): its colours
 * are the app palette (app.chart.ColorPalette, through its Compose view).
 */
object AppTheme {
    val colors: ColorPalette get() = ColorPalette
}
