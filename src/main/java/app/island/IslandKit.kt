/*
 * Compose pieces for a compact island-style display: a one-line label, a number whose digits
 * animate one by one, an expanded two-half layout, an accent orb and an animated progress ring.
 * IslandOpen takes its header height and the gap between its halves from LocalIslandProgress and
 * LocalIslandSize, so an ancestor must supply those values. The other widgets use only their own
 * arguments and can sit inside the leading, trailing or body slots.
 */
package app.island

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.components3.lineCanvas
import app.ui.components3.OrbState

/**
 * The text is capped at width dp and kept to one line, so with the default of 96 any longer text
 * is cut off with an ellipsis.
 */
@Composable
fun IslandLabel(text: String, color: Color = ComposeV2IslandColor.White,
                fontSize: TextUnit = 13.5.sp, fontWeight: FontWeight = FontWeight.SemiBold,
                width: Float = 96f) {
    Text(text = text, modifier = Modifier.widthIn(max = width.dp),
        color = color, fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = 0.005.em, overflow = TextOverflow.Ellipsis,
        softWrap = false, maxLines = 1)
}

@Composable
fun IslandNumber(text: String, color: Color,
                 fontSize: TextUnit = 13.5.sp, fontWeight: FontWeight = FontWeight.SemiBold) {
    // "tnum" asks for tabular figures, so every digit has the same advance and neighbouring digits
    // do not shift while one of them animates.
    val ts = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFeatureSettings = "tnum")
    Row(verticalAlignment = Alignment.CenterVertically) {
        val length = text.length
        for (i in 0 until length) {
            // Keyed from the right, so each digit keeps its slot when the length changes.
            key(length - 1 - i) {
                // Only a slot whose character changes animates: the new digit slides up from below
                // while the old one slides up and out. For "9" to "10", the units slot animates
                // from 9 to 0 and the tens slot appears with a new key.
                AnimatedContent(targetState = text[i],
                    transitionSpec = {
                        (slideInVertically { it } + fadeIn()) togetherWith
                            (slideOutVertically { -it } + fadeOut())
                    },
                    label = "digit") { digit -> Text(text = digit.toString(), style = ts) }
            }
        }
    }
}

/** Expanded layout: a row with [leading] and [trailing] halves, then [body] below. */
@Composable
fun IslandOpen(
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    body: @Composable () -> Unit,
) {
    // h sets the header row height in dp and p widens the gap between the halves.
    val p = LocalIslandProgress.current
    val h = LocalIslandSize.current

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Both halves have weight 1f, so they split equally whatever width the spacer leaves. For
        // example, p = 4 gives a 12.dp gap, and p = 0 gives no spacer.
        Row(
            modifier = Modifier.fillMaxWidth().height(h.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leading()
            }
            // Gap between the halves, only while p is positive.
            if (p > 0f) Spacer(Modifier.width((p + 8f).dp))
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                trailing()
            }
        }
        // body sits below the header row at full width and is not limited by h.
        body()
    }
}

// ── Content widgets ────────────────────────────────────────────────────────────

/** Accent orb tinted with [color], or white when no colour is given. */
@Composable
fun IslandOrb(orb: OrbState, color: Color? = null, size: Dp = 24.dp) {
    // The dp value is cut down to an Int, so 24.5.dp becomes a size of 24.
    lineCanvas(state = orb,
        size = size.value.toInt(),
        spin = true,
        tint = color ?: ComposeV2IslandColor.White)
}

/**
 * Arc progress ring — colored ring that fills as progress advances 0→1.
 * Wraps content inside.
 */
@Composable
fun IslandRing(progress: Float, color: Color, size: Dp, strokeWidth: Dp,
               content: @Composable () -> Unit) {
    // Progress is clamped to 0..1 before animating. The spring's damping ratio is below 1, so the
    // value can briefly overshoot its target before it settles.
    val animated by animateFloatAsState(
        targetValue = progress.coerceIn(0f, 1f),
        animationSpec = spring(dampingRatio = 0.74f, stiffness = 60f),
        label = "ring")
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(size)) {
            // The arc starts at twelve o'clock and sweeps clockwise. For example, animated = 0.25
            // gives a 90° sweep that ends at three o'clock.
            drawArc(
                color = color,
                startAngle = -90f,
                sweepAngle = 360f * animated,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
            )
        }
        // content is composed after the Canvas, so it draws on top of the ring, centred.
        content()
    }
}
