package theme

import androidx.compose.ui.text.TextStyle
import app.theme.TextStyles
import compose.canvas.Color2

/**
 * The app theme's values under the short name the compiled island drawings read (StateDrivenLambda kind 19, the ride
 * bar's progress track): each is the app's own one.
 */
object AppTheme {
    /** The small label style (app.theme.TextStyles.labelStyle). */
    @JvmField
    val labelStyle: TextStyle = TextStyles.labelStyle

    /** The accent, as a packed Color (the palette's, Color2.accent): the filled part of a track and its glow. */
    @JvmField
    val accent: Long = Color2.accent
}
