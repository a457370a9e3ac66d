/*
 * Shows Sage's loading UI in two forms: a compact indicator that passes its state, modifier and
 * size straight to ThinkingOrb, and a full-screen view that centers a 64 dp working orb above a
 * short caption. The caption is drawn from a fixed list of quips and swapped on a timer by a
 * coroutine tied to the screen's composition, so the text changes without any caller input.
 */
package global.tar.greatsage.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors

import kotlinx.coroutines.delay

/**
 * Pool for the loading caption; all 24 entries are distinct, so the rotation's inequality filter
 * removes exactly one and leaves 23 choices on each tick.
 */
private val sarkyMessages = listOf(
    "Consulting the memory archives...",
    "Asking the server nicely...",
    "Sage is thinking. About everything.",
    "Processing at the speed of wisdom.",
    "Your data is being located. Don't panic.",
    "Loading at precisely the right pace.",
    "The answers are coming. Patience.",
    "Calibrating intelligence levels...",
    "Sage just woke up. Give her a moment.",
    "Running 47 background checks. On you.",
    "The universe is being consulted.",
    "Almost there. Probably.",
    "This is not a loading screen. This is a moment of reflection.",
    "Summoning wisdom from the digital ether...",
    "Parsing your existence into digestible data...",
    "Your schedule is terrifying. Loading anyway.",
    "Cross-referencing every decision you've ever made...",
    "Locating information you should already have.",
    "Sage disapproves of slow connections.",
    "Loading. Unlike some people, Sage is thorough.",
    "Still here. Still loading. Still worth it.",
    "Your data is fine. The server is just dramatic.",
    "Fetching the things you asked for. And a few you didn't.",
    "One moment. Sage is being deliberate."
)

@Composable
fun SageLoadingIndicator(
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    color: Color = SageColors.textMuted,
    state: ThinkingOrbState = ThinkingOrbState.WORKING
) {
    ThinkingOrb(
        state = state,
        modifier = modifier,
        size = size
    )
}

@Composable
fun SageLoadingScreen(modifier: Modifier = Modifier) {
    // remember keeps the first random pick across recompositions; without it every recomposition
    // would draw a fresh caption.
    var message by remember { mutableStateOf(sarkyMessages.random()) }

    // Rotate to a different message every 3.2 seconds
    LaunchedEffect(Unit) {
        // Runs until LaunchedEffect's coroutine is cancelled when the screen leaves composition;
        // keying on Unit starts it once, so recomposition never restarts the timer.
        while (true) {
            delay(3200)

            // Excluding the current caption makes each tick a visible change; a one-entry list
            // would leave the filter empty and random() would throw.
            message = sarkyMessages
                .filter { it != message }
                .random()
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            ThinkingOrb(
                state = ThinkingOrbState.WORKING,
                size = 64.dp
            )

            // widthIn caps long quips at 260 dp so they wrap onto centered lines instead of
            // stretching across wide screens.
            Text(
                text = message,
                color = SageColors.textMuted,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .widthIn(max = 260.dp)
            )
        }
    }
}
