/*
 * Draws a tinted logo image that breathes with an endless scale animation whose range and speed
 * depend on the SageState, and that can also spin. SageCharacterCard puts that image in a
 * full-width row beside a content column, either bare or inside a bordered Surface.
 * SageGreetingCard splits its text at the first line break and passes the pieces into the card
 * with a fixed compact layout. The state flows down unchanged from greeting card to card to image.
 */
package global.tar.greatsage.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.R
import global.tar.greatsage.ui.theme.SageColors

@Composable
fun SageCharacterView(
    state: SageState,
    modifier: Modifier = Modifier,
    size: Dp = 72.dp,
    circular: Boolean = false,
    spin: Boolean = false, // optional rotating effect
) {
    // Only IDLE and DORMANT count as inactive; every other SageState value gets the fastest,
    // widest breathing.
    val isActive = state != SageState.IDLE && state != SageState.DORMANT
    val isDormant = state == SageState.DORMANT
    val infinite = rememberInfiniteTransition(label = "sage_breath")
    // Active swings 0.96 to 1.04 over 900 ms each way, dormant 0.990 to 1.010 over 3600 ms, and
    // idle 0.985 to 1.015 over 2400 ms. Reverse mode makes a full cycle twice the tween, so an
    // active cycle lasts 1800 ms.
    val scale by infinite.animateFloat(
        initialValue = if (isActive) 0.96f else if (isDormant) 0.990f else 0.985f,
        targetValue = if (isActive) 1.04f else if (isDormant) 1.010f else 1.015f,
        animationSpec =
            infiniteRepeatable(
                animation =
                    tween(
                        if (isActive) {
                            900
                        } else if (isDormant) {
                            3600
                        } else {
                            2400
                        },
                        easing = FastOutSlowInEasing,
                    ),
                repeatMode = RepeatMode.Reverse,
            ),
        label = "breath",
    )
    // This transition runs whatever spin is; its angle only takes effect in the graphics layer
    // below. It makes one linear turn every 9000 ms. Restart jumps from 360 back to 0, which is
    // the same angle, so the turn has no visible jump.
    val infinite2 = rememberInfiniteTransition(label = "sage_spin")
    val rotation by infinite2.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(9000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "rot",
    )
    // The scale and layer come after size, so breathing and spinning change only how the image is
    // drawn; its layout slot stays exactly size. Because clip sits after graphicsLayer, the clip
    // shape turns with the image. The description reads, for example, "Sage — dormant".
    Image(
        painter = painterResource(id = R.drawable.ic_great_sage_logo),
        contentDescription = "Sage — ${state.name.lowercase()}",
        modifier =
            modifier
                .size(size)
                .scale(scale)
                .graphicsLayer {
                    rotationZ = if (spin) rotation else 0f
                }
                .clip(if (circular) CircleShape else RoundedCornerShape(12.dp)),
        colorFilter = ColorFilter.tint(SageColors.textPrimary),
    )
}

/**
 * Sage image + single chat bubble in a Row.
 */
@Composable
fun SageCharacterCard(
    state: SageState,
    modifier: Modifier = Modifier,
    size: Dp = 72.dp,
    circular: Boolean = false,
    spin: Boolean = false,
    fillWidth: Boolean = true,
    bubbleColor: Color = SageColors.bgBubble,
    verticalAlignment: Alignment.Vertical = Alignment.Bottom,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The row always fills the width, whatever fillWidth says; fillWidth only sizes the bubble.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(if (circular) 8.dp else 10.dp),
        verticalAlignment = verticalAlignment,
    ) {
        SageCharacterView(
            state = state,
            size = size,
            circular = circular,
            spin = spin,
        )
        val bubbleShape = PanelShapes.tight
        // weight(1f) gives the bubble all the width left after the image and spacing. Otherwise
        // the bubble wraps its content, up to 280 dp.
        val bubbleModifier =
            if (fillWidth) {
                Modifier.weight(1f)
            } else {
                Modifier.widthIn(max = 280.dp)
            }
        
        // Only an exact Color.Transparent picks the bare column, with 4 dp of vertical padding and
        // no shape, border or background. Any other color, even a translucent one, gets the
        // bordered Surface.
        if (bubbleColor == Color.Transparent) {
            Column(
                modifier = bubbleModifier.padding(horizontal = 0.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                content()
            }
        } else {
            Surface(
                modifier = bubbleModifier,
                shape = bubbleShape,
                color = bubbleColor,
                border = BorderStroke(PanelShapes.hair, SageColors.borderSubtle),
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    content()
                }
            }
        }
    }
}

/**
 * Greeting block: character + text inline.
 * [greetingText] is split at the first line break into a greeting and an optional quote.
 */
@Composable
fun SageGreetingCard(
    state: SageState = SageState.DORMANT,
    greetingText: String,
    modifier: Modifier = Modifier,
) {
    // With limit 2 there are at most two parts. "Hello\nA\nB" gives greeting "Hello" and quote
    // "A\nB", so later breaks stay in the quote. Text with no break gives a single part and a null
    // quote.
    val parts = greetingText.split("\n", limit = 2)
    val greeting = parts.getOrNull(0) ?: greetingText
    // A trailing break, as in "Hi\n", gives an empty but non-null quote, so the second Text is
    // still composed.
    val quote = parts.getOrNull(1)
    // A transparent bubble selects the bare-column branch, and fillWidth = false caps the text at
    // 280 dp beside a 48 dp circle that does not spin.
    SageCharacterCard(
        state = state,
        modifier = modifier,
        size = 48.dp,
        circular = true,
        spin = false,
        fillWidth = false,
        bubbleColor = Color.Transparent,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = greeting,
            color = SageColors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp,
        )
        // The quote is drawn smaller and in the secondary color, 2 dp below the greeting.
        if (quote != null) {
            Text(
                text = quote,
                modifier = Modifier.padding(top = 2.dp),
                color = SageColors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 17.sp,
            )
        }
    }
}
