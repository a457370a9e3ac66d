package global.tar.greatsage.ui.screens

import androidx.compose.ui.graphics.Color
import global.tar.greatsage.ui.theme.SageColors

/**
 * Used by ScheduleScreen's todOf and its grid card: the time of day of an event's start, with the
 * tint of the card's gradient header and the label shown in the header's top-end corner.
 */
enum class Tod(val label: String) {
    MORNING("MORNING"),
    AFTERNOON("AFTERNOON"),
    EVENING("EVENING"),
    NIGHT("NIGHT");

    /** The header tint: warm for the day, cool for the night (read from the theme's palette). */
    val color: Color
        get() = when (this) {
            MORNING -> SageColors.accentAmber
            AFTERNOON -> SageColors.accentBlue
            EVENING -> SageColors.accentOrange
            NIGHT -> SageColors.accentIndigo
        }
}
