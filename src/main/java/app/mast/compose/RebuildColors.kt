// The Kotlin callers' view of app.mast.RebuildColors (a facade, not a second palette): the Java class
// holds the mast screens' palette as packed Color longs, which Kotlin sees as Long; this object reads the
// same fields and hands out Compose Colors, under the names the Kotlin mast screens use (MastHome and
// MastPositions call it RebuildColors, MastJournal calls it Palette).
package app.mast.compose

import androidx.compose.ui.graphics.Color

object RebuildColors {
    private fun c(packed: Long) = Color(packed.toULong())

    /** The base every accent of the Java class derives from (white, at full strength). */
    val accent: Color get() = Color.White

    // The fields of app.mast.RebuildColors, as Colors.
    val accentSoft: Color get() = c(app.mast.RebuildColors.accentSoft)
    val accentMuted: Color get() = c(app.mast.RebuildColors.accentMuted)
    val accentFaint: Color get() = c(app.mast.RebuildColors.accentFaint)
    val accentFaint2: Color get() = c(app.mast.RebuildColors.accentFaint2)
    val accentFaint3: Color get() = c(app.mast.RebuildColors.accentFaint3)
    val amber: Color get() = c(app.mast.RebuildColors.amber)
    val blue: Color get() = c(app.mast.RebuildColors.blue)
    val darkPanel: Color get() = c(app.mast.RebuildColors.darkPanel)
    val green: Color get() = c(app.mast.RebuildColors.green)
    val gray: Color get() = c(app.mast.RebuildColors.gray)
    val red: Color get() = c(app.mast.RebuildColors.red)

    // The roles the Kotlin screens read under their own names, on the same fields.
    /** Secondary text and labels: the muted accent. */
    val muted: Color get() = accentMuted
    /** A winning figure or day. */
    val gain: Color get() = green
    /** A losing figure or day. */
    val loss: Color get() = red
    /** Hairline borders and dividers: the faint accent. */
    val hairline: Color get() = accentFaint
    /** Outlines (the calendar's empty days): the hairline. */
    val line: Color get() = hairline
    /** A flat day's tint: the fainter accent. */
    val neutral: Color get() = accentFaint2
    /** The faintest wash behind a card. */
    val faintTint: Color get() = accentFaint3
    /** Text on the light accent (a selected pill): the palette's darkest ink. */
    val onAccent: Color get() = blue
    /** The ring that sets a result badge off the level badge under it: the dark panel ink. */
    val badgeRing: Color get() = gray
    /** The Mast guard card's title (as the status sheet's "Mast" title). */
    val title: Color get() = darkPanel
    /** The Mast guard card's body text (as the status sheet's subtitle). */
    val body: Color get() = accentMuted
    /** The Mast guard card's "Ready" line. */
    val ready: Color get() = green
}
