/*
 * Renders a voice-assistant bubble as a composable that the caller invokes like a function, using
 * the values passed to the constructor. The flags are read in a fixed priority (listening, then
 * loading, then streamed text) to choose both the dot animation mode and the caption, so a lower
 * flag is ignored while a higher one is set. A level derived from rmsDb drives the dot field only
 * while listening, and the close button just forwards to onDismiss.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.DotFieldMode
import global.tar.greatsage.ui.components.DotMatrixField
import global.tar.greatsage.ui.theme.SageColors
import kotlin.ranges.coerceIn
import kotlin.text.takeLast

internal class `SageVoiceBubbleLambda2`(
    private val isListening: Boolean,
    private val isLoading: Boolean,
    private val streamingText: String,
    private val rmsDb: Float,
    private val partialText: String,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Listening wins even if isLoading or streamingText is also set, and IDLE is used only
            // when all three are off.
            val mode = when {
                isListening -> DotFieldMode.LISTENING
                isLoading -> DotFieldMode.THINKING
                streamingText.isNotBlank() -> DotFieldMode.SPEAKING
                else -> DotFieldMode.IDLE
            }
            val energy = when {
                // Maps rmsDb linearly so that -2 gives 0 and 10 gives 1. For example, rmsDb 4
                // gives (4+2)/12 = 0.5, and values outside that span are clamped.
                isListening -> ((rmsDb + 2f) / 12f).coerceIn(0f, 1f)
                streamingText.isNotBlank() -> 0.6f
                else -> 0f
            }
            DotMatrixField(
                mode = mode,
                modifier = Modifier.size(120.dp, 56.dp),
                level = energy,
                cols = 13,
                rows = 6
            )

            Spacer(modifier = Modifier.height(12.dp))

            val bubbleText = when {
                // The partial transcript is checked first, so it shows even when isListening is
                // false.
                partialText.isNotBlank() -> partialText
                isListening -> "Listening..."
                isLoading -> "Sage is thinking..."
                // Keeps only the last 120 characters, so the newest streamed words stay within the
                // three-line limit.
                streamingText.isNotBlank() -> streamingText.takeLast(120)
                else -> "Tap to speak"
            }

            // The size is 14sp whenever partial or streamed text is non-blank and 13sp for status
            // prompts. The weight is Medium only for a partial transcript while listening.
            Text(
                text = bubbleText,
                color = if (isListening) SageColors.textPrimary else SageColors.accent,
                fontSize = if (partialText.isNotBlank() || streamingText.isNotBlank()) 14.sp else 13.sp,
                fontWeight = if (isListening && partialText.isNotBlank()) FontWeight.Medium else FontWeight.Normal,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(horizontal = 8.dp),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Tapping only calls onDismiss and changes none of the flags here.
            androidx.compose.material3.FilledIconButton(
                onClick = onDismiss,
                modifier = Modifier.size(40.dp),
                shape = Ck.panel,
                colors = androidx.compose.material3.IconButtonDefaults.filledIconButtonColors(
                    containerColor = SageColors.bgElevated,
                    contentColor = SageColors.textMuted,
                ),
            ) {
                androidx.compose.material3.Icon(
                    Icons.Filled.Close,
                    "Close",
                    Modifier.size(18.dp),
                )
            }
        }
    }
}
