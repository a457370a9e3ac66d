package app.ui.screens3

import compose.canvas.ColorFactory

/**
 * The kaiwa screens' colour presets (ThemeColors2.currentTheme): the background each one paints. Used by
 * ThemeColors2: Sakura is the preset it starts on.
 */
enum class ThemePreset(val backgroundColor: Long) {
    /** Night under cherry blossom: a deep plum behind the light text of the kaiwa screens. */
    Sakura(ColorFactory.fromArgb(0xFF1C1016L)),
}
