/*
 * Shows a celebration screen for a finished unit, with a number badge, three stars, the unit
 * titles, the vocabulary count and a Continue button that calls onContinue. The accent colour and
 * volume label both come from unit.volume. Five boolean flags start false, and one LaunchedEffect
 * flips them in a timed sequence. Each flag drives an animateFloatAsState value that feeds alpha
 * or scale modifiers. The badge therefore grows in first, then the stars appear one by one, and
 * finally all the text fades in together.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.JapaneseUnit

import kotlinx.coroutines.delay

// ───────────────────────────────────────────────
// Unit Badge — shown after completing a unit
// ───────────────────────────────────────────────

@Composable
fun UnitBadgeScreen(
    unit:     JapaneseUnit,
    onContinue: () -> Unit,
) {
    val c = SageColors
    // The test is an exact, case-sensitive match on "starter". Every other value, including empty
    // or unknown ones, gets gold and the "Elementary 1" label. Both lines test the same string, so
    // the colour and the label never disagree.
    val accentColor = if (unit.volume == "starter") c.accentCyan else c.accentGold
    val volumeLabel = if (unit.volume == "starter") "Starter" else "Elementary 1"

    // Animations
    var badgeVisible   by remember { mutableStateOf(false) }
    // These flags, together with badgeVisible, are set true once by the effect below. remember
    // keeps them across recompositions, but they reset to false if the screen leaves composition
    // and comes back, which replays the reveal.
    var starVisible1   by remember { mutableStateOf(false) }
    var starVisible2   by remember { mutableStateOf(false) }
    var starVisible3   by remember { mutableStateOf(false) }
    var textVisible    by remember { mutableStateOf(false) }

    // A spring with damping 0.5 overshoots past 1f before it settles, so the badge bounces up from
    // 40% size. While at 40% it is also fully transparent through badgeAlpha.
    val badgeScale by animateFloatAsState(
        targetValue   = if (badgeVisible) 1f else 0.4f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label         = "badgeScale",
    )
    val badgeAlpha by animateFloatAsState(
        targetValue   = if (badgeVisible) 1f else 0f,
        animationSpec = tween(400),
        label         = "badgeAlpha",
    )
    // Each star fades in over 300 ms. Because the flags flip 200 ms apart, neighbouring fades
    // overlap by 100 ms.
    val s1Alpha by animateFloatAsState(if (starVisible1) 1f else 0f, tween(300), label = "s1")
    val s2Alpha by animateFloatAsState(if (starVisible2) 1f else 0f, tween(300), label = "s2")
    val s3Alpha by animateFloatAsState(if (starVisible3) 1f else 0f, tween(300), label = "s3")
    // This one alpha is shared by the volume label, the titles, the stats card and the button, so
    // they all appear at the same moment.
    val textAlpha by animateFloatAsState(if (textVisible) 1f else 0f, tween(500), label = "contentAlpha")

    // Keyed on Unit, so it runs once per entry into composition. The delays add up: badge at 100
    // ms, stars at 600, 800 and 1000 ms, and text at 1200 ms, which is fully opaque around 1700
    // ms. If the screen leaves composition, the coroutine is cancelled and any later flags stay
    // false.
    LaunchedEffect(Unit) {
        delay(100); badgeVisible = true
        delay(500); starVisible1 = true
        delay(200); starVisible2 = true
        delay(200); starVisible3 = true
        delay(200); textVisible  = true
    }

    // There are three evenly spaced stops: the 12% accent tint at the top and bgBase at the middle
    // and bottom. The repeated bgBase makes the tint fade out by half height.
    Box(
        modifier         = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        accentColor.copy(alpha = 0.12f),
                        c.bgBase,
                        c.bgBase,
                    )
                )
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The status-bar inset keeps the first spacer below the system bar. The bottom gap is only
        // the fixed 40 dp spacer, with no navigation-bar inset.
        Column(
            modifier            = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 32.dp),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))

            // Volume label
            Text(
                volumeLabel.uppercase(),
                color         = accentColor,
                fontSize      = 11.sp,
                fontWeight    = FontWeight.Bold,
                letterSpacing = 2.sp,
                modifier      = Modifier.alpha(textAlpha),
            )
            Spacer(Modifier.height(32.dp))

            // Badge circle
            Box(
                modifier = Modifier
                    .size(140.dp)
                    .scale(badgeScale)
                    .alpha(badgeAlpha)
                    .clip(CircleShape)
                    .background(accentColor.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                // Two concentric circles are used. The outer one is 140 dp at 15% accent, and this
                // inner one is 116 dp at 25%, leaving a 12 dp ring. The scale and alpha set on the
                // outer box also apply to this circle and the number inside it.
                Box(
                    modifier = Modifier
                        .size(116.dp)
                        .clip(CircleShape)
                        .background(accentColor.copy(alpha = 0.25f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text       = unit.unitNumber.toString(),
                            color      = accentColor,
                            fontSize   = 42.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The same unitNumber is shown again, small and prefixed with "L". For
                        // unit 5 it reads "5" above "L5".
                        Text(
                            text     = "L${unit.unitNumber}",
                            color    = accentColor.copy(alpha = 0.7f),
                            fontSize = 11.sp,
                        )
                    }
                }
            }

            Spacer(Modifier.height(24.dp))

            // Stars — each star pops in staggered
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment     = Alignment.CenterVertically,
            ) {
                Text("★", color = accentColor, fontSize = 28.sp, modifier = Modifier.alpha(s1Alpha))
                // The middle star is 36 sp against 28 sp for the outer two, so the row peaks in
                // the centre. The alphas follow s1, s2, s3 from left to right, so the reveal runs
                // left to right.
                Text("★", color = accentColor, fontSize = 36.sp, modifier = Modifier.alpha(s2Alpha))
                Text("★", color = accentColor, fontSize = 28.sp, modifier = Modifier.alpha(s3Alpha))
            }

            Spacer(Modifier.height(24.dp))

            // Unit title
            Text(
                text      = "Unit Complete",
                color     = c.textPrimary,
                fontSize  = 26.sp,
                fontWeight = FontWeight.Bold,
                textAlign  = TextAlign.Center,
                modifier   = Modifier.alpha(textAlpha),
            )
            Spacer(Modifier.height(8.dp))
            // isNotBlank also skips a title made only of whitespace. Its 4 dp spacer is skipped
            // with it, so the English title then sits just 8 dp below the heading.
            if (unit.titleJa.isNotBlank()) {
                Text(
                    text      = unit.titleJa,
                    color     = accentColor,
                    fontSize  = 20.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign  = TextAlign.Center,
                    modifier   = Modifier.alpha(textAlpha),
                )
                Spacer(Modifier.height(4.dp))
            }
            Text(
                text      = unit.titleEn,
                color     = c.textSecondary,
                fontSize  = 14.sp,
                textAlign  = TextAlign.Center,
                modifier   = Modifier.alpha(textAlpha),
            )

            Spacer(Modifier.height(28.dp))

            // Stats card
            Box(
                modifier = Modifier
                    .alpha(textAlpha)
                    .clip(RoundedCornerShape(16.dp))
                    .background(c.bgCard)
                    .padding(horizontal = 32.dp, vertical = 16.dp)
            ) {
                // totalVocab is printed as is, and the label below it stays plural even for 0 or
                // 1.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text       = unit.totalVocab.toString(),
                        color      = accentColor,
                        fontSize   = 32.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text("words mastered", color = c.textMuted, fontSize = 12.sp)
                }
            }

            // The weight spacer takes up all leftover column height, pushing the button toward the
            // bottom edge.
            Spacer(Modifier.weight(1f))

            // Alpha only changes how the button is drawn. It still takes taps during the first
            // 1200 ms, while it is invisible.
            Button(
                onClick  = onContinue,
                modifier = Modifier
                    .alpha(textAlpha)
                    .fillMaxWidth()
                    .height(54.dp),
                shape    = RoundedCornerShape(16.dp),
                colors   = ButtonDefaults.buttonColors(containerColor = accentColor),
            ) {
                Text("Continue")
            }
            // This fixed spacer is the button's only gap from the bottom edge.
            Spacer(Modifier.height(40.dp))
        }
    }
}
