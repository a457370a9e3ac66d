// The walk screen's helpers (class WalkScreenKt), as its compiled callers call them: the permission
// prompt's "already requested" state, the load-failed flag, the tabular-digit text style of the
// timer, distance and step figures, and the sheets' dimmed text colour and small caption style (lost
// from the first commit; written from the callers: "SAVING", "COUNTING", "PHYSICAL · MOVE").
@file:JvmName("WalkScreenKt")

package app.walk.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import compat.compose.textUnit

/** Whether the walk's permission prompt was already shown once (the state PermissionRequester reads). */
fun isRequested(state: MutableState<Boolean>): Boolean = state.value

/** The value of a boolean flag state (the failed-load flag the ready sheet is given). */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * A text style whose digits all take one width ("tnum"), so running figures do not shift. Compiled
 * form with packed values: fontSize and letterSpacing as TextUnit longs, color as a Color long; mask
 * bit 1 leaves the colour unspecified, bit 2 the weight, bit 3 the letter spacing.
 */
fun tabularTextStyle(fontSize: Long, color: Long, fontWeight: FontWeight?, letterSpacing: Long, mask: Int): TextStyle =
    TextStyle(
        color = if (mask and 2 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight,
        letterSpacing = if (mask and 8 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
        fontFeatureSettings = "tnum",
    )

/** The sheets' secondary text colour (a grey on the dark sheet), as its packed Color long. */
@JvmField
val ColorDimmedText: Long = Color(0xFF9A9DA3).value.toLong()

/** The small spaced capitals above a sheet's heading ("SAVING", "PHYSICAL · MOVE"). */
@JvmField
val DetailTextStyle: TextStyle = TextStyle(
    color = Color(ColorDimmedText.toULong()),
    fontSize = 11.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 1.2.sp,
)

/**
 * The walk's live dot: pulses while [live], rests dimmed otherwise (the same dot as the Mast's,
 * MastParts.LiveDot; lost from the first commit, written from its restart lambda, which calls it in
 * the compiled order flags, colour, composer, live).
 */
fun LiveDot(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, live: Boolean) =
    app.mast.MastParts.LiveDot(changed, color, composer, live)
