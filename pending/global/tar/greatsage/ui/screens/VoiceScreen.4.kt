package global.tar.greatsage.ui.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import global.tar.greatsage.ui.components.ThinkingOrb
import global.tar.greatsage.ui.components.ThinkingOrbState
import global.tar.greatsage.ui.components.thinkingOrbStateForTool
import global.tar.greatsage.ui.theme.SageColors

// Row of animated bars, each pulsing with its own duration.
@Composable
private fun WaveformBars() {
    val barCount = 28
    val infiniteTransition = rememberInfiniteTransition(label = "waveform")

    // barCount is fixed, so each recomposition makes the same number of animateFloat calls in the
    // same order.
    val bars = List(barCount) { i ->
        val delay = (i * 37) % 400 // stagger bars
        infiniteTransition.animateFloat(
            initialValue  = 0.15f,
            targetValue   = 1.0f,
            animationSpec = infiniteRepeatable(
                animation  = tween(
                    durationMillis  = 300 + delay,
                    delayMillis     = 0,
                    easing          = FastOutSlowInEasing
                ),
                repeatMode = RepeatMode.Reverse
            ),
            label = "bar$i"
        )
    }

    Row(
        modifier              = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment     = Alignment.CenterVertically
    ) {
        bars.forEachIndexed { i, barAnim ->
            val h = barAnim.value
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height((h * 36 + 4).dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        if (i % 3 == 0) SageColors.textPrimary
                        else SageColors.textSecondary.copy(alpha = 0.6f)
                    )
            )
            // The spacer goes only between bars, so the row is 28 × 3 + 27 × 2 = 138dp wide.
            if (i < barCount - 1) Spacer(Modifier.width(2.dp))
        }
    }
}

// ── Thinking bar ─────────────────────────────────────────────────────────────

@Composable
private fun ThinkingBar(
    /** Name of the tool currently executing, or null for generic "thinking" state. */
    toolName: String? = null,
) {
    // Map tool name → ThinkingOrbState using the per-tool mapping.
    // WORKING when null or blank.
    val state = if (toolName.isNullOrBlank()) {
        ThinkingOrbState.WORKING
    } else {
        thinkingOrbStateForTool(toolName)
    }

    Column(
        modifier            = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ThinkingOrb(
            state = state,
            size  = 64.dp
        )
    }
}
