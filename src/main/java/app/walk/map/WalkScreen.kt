// The walk screen's helpers (class WalkScreenKt), as its compiled callers call them: the permission
// prompt's "already requested" state, the load-failed flag, and the tabular-digit text style of the
// timer, distance and step figures.
@file:JvmName("WalkScreenKt")

package app.walk.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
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
