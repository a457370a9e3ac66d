// The walk screen's helpers (class WalkScreenKt), as its compiled callers call them: the permission
// prompt's "already requested" state, the load-failed flag, the tabular-digit text style of the
// timer, distance and step figures, and the sheets' dimmed text colour and small caption style (lost
// from the first commit; written from the callers: "SAVING", "COUNTING", "PHYSICAL · MOVE").
@file:JvmName("WalkScreenKt")

package app.walk.map

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.a0_2
import app.ui.screens3.ThemeColors
import compose.canvas.Color2
import global.tar.greatsage.ui.components.IoIcons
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

/** The walk's success green (the quest stake's chip, the ride bar), the theme's own success colour. */
@JvmField
val ColorSuccess: Long = ThemeColors.getColorSuccess()

/**
 * The ride bar: a track across the width in the success green, filled up to [level] (0..1,
 * animated), with a round marker riding along it that shows the run figure for a run and the walker
 * for a walk. The compiled call form (level, changed, composer, modifier, run), as the judging sheet
 * and the bar's restart lambda call it. Lost from the first commit; written from its callers and
 * its marker's body (ButtonOrRideBarContent: the marker's travel is the width less 12 dp).
 */
fun RideBar(level: Float, changed: Int, composer: Composer, modifier: Modifier, run: Boolean) {
    val content: @Composable () -> Unit = { RideBarContent(level, modifier, run) }
    // A composable lambda is, once compiled, a function of (Composer, changed).
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun RideBarContent(level: Float, modifier: Modifier, run: Boolean) {
    val progress by animateFloatAsState(level.coerceIn(0f, 1f), label = "ride")
    val green = Color(ColorSuccess.toULong())
    BoxWithConstraints(modifier) {
        val travel = maxWidth - 12.dp
        Canvas(Modifier.fillMaxWidth().height(32.dp).padding(horizontal = 6.dp)) {
            val y = size.height / 2
            val stroke = 4.dp.toPx()
            drawLine(green.copy(alpha = 0.2f), Offset(0f, y), Offset(size.width, y), stroke, StrokeCap.Round)
            drawLine(green, Offset(0f, y), Offset(size.width * progress, y), stroke, StrokeCap.Round)
        }
        Box(
            Modifier.offset(x = travel * progress - 9.dp).size(32.dp).shadow(4.dp, CircleShape)
                .background(Color(Color2.surfaceBrush.toULong()), CircleShape)
                .border(4.dp, green.copy(alpha = 0.3f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(if (run) IoIcons.DirectionsRun else a0_2.u0(), null, Modifier.size(18.dp), tint = Color(0xFF1A8F3C))
        }
    }
}
