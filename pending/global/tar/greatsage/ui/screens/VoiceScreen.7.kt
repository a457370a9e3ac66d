package global.tar.greatsage.ui.screens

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.toolColorForName
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.spaceMono
import global.tar.greatsage.ui.viewmodel.ToolStep

// ── Voice Screen ──────────────────────────────────────────────────────────────

/**
 * Log of tool steps, one line per step with a status LED dot.
 */
@Composable
private fun VoiceToolStepLog(
    steps: List<ToolStep>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        for (step in steps) {
            val toolColor = toolColorForName(step.tool)
            // A tool with no mapped colour falls back to the secondary text colour.
            val toolColorResolved = toolColor ?: SageColors.textSecondary
            // The ellipsis is removed before trimming, so a label ending in "... " with a trailing
            // space keeps its dots.
            val labelText = step.label.removeSuffix("...").trim()
            // Only the first space splits the label, so "Reading the page" becomes "READING · THE
            // PAGE". Because the label is trimmed first, the index is never 0 for non-empty text,
            // and a single word is just uppercased.
            val labelUpper = labelText.indexOf(' ').let { spaceIdx ->
                if (spaceIdx > 0) {
                    "${labelText.substring(0, spaceIdx).uppercase()} · ${labelText.substring(spaceIdx + 1).uppercase()}"
                } else {
                    labelText.uppercase()
                }
            }
            // Build title: LABEL · DETAIL · COUNT · N SRC
            val title = buildString {
                append(labelUpper)
                if (!step.detail.isNullOrBlank()) {
                    append(" · ${step.detail.uppercase()}")
                }
                // The check is only for null, so a count of 0 is still shown.
                if (step.count != null) {
                    append(" · ${step.count}")
                }
                // Only the number of sources is shown, and none adds nothing.
                if (step.sources.isNotEmpty()) {
                    append(" · ${step.sources.size} SRC")
                }
            }

            // Inline tool status row
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // LED dot
                val dotAlpha = if (step.status == "running") {
                    // A running step pulses its dot from alpha 1 to 0.3 and back, taking 600 ms
                    // each way. The step id in the label keeps each step's transition distinct.
                    val transition = rememberInfiniteTransition(label = "voiceLed${step.stepId}")
                    val alpha by transition.animateFloat(
                        initialValue = 1f,
                        targetValue = 0.3f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(600),
                            repeatMode = RepeatMode.Reverse,
                        ),
                        label = "voiceLedAlpha${step.stepId}",
                    )
                    alpha
                } else {
                    // Any status other than "running" shows a steady, fully opaque dot.
                    1f
                }
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(toolColorResolved.copy(alpha = dotAlpha)),
                )
                Text(
                    text = title,
                    color = if (step.status == "running") toolColorResolved else SageColors.textMuted,
                    style = TextStyle(
                        fontFamily = spaceMono,
                        fontWeight = FontWeight.Normal,
                        fontSize = 10.sp,
                        letterSpacing = 0.8.sp,
                    ),
                )
            }
        }
    }
}
