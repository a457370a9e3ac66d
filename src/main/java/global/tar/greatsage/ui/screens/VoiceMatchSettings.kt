/*
 * Draws the voice-match settings panel from a VoiceMatchEnrollment and two state holders owned by
 * the caller. The threshold state drives the label, the pass/fail colour of the score bars and the
 * slider, so all three follow a drag live, while enrollment.threshold is written only when the
 * drag ends. The two switches copy their values from enrollment.store into local state, keyed on
 * refreshTick, so the caller can make them re-read the store by bumping that counter. Each switch
 * change writes to both the local state and the store.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.audio.VoiceMatchEnrollment
import global.tar.greatsage.ui.components.CkSwitch
import global.tar.greatsage.ui.theme.SageColors

/**
 * Speaker-verification settings block: status line, recent match scores,
 * and, once enrolled, the threshold slider plus the match-enabled and
 * auto-tune toggles.
 */
@Composable
fun VoiceMatchSettings(
    enrollment: VoiceMatchEnrollment,
    threshold: MutableFloatState,
    refreshTick: MutableIntState,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Model readiness is checked first, so an enrolled user whose model is missing still sees
        // the disabled message.
        val label = when {
            !enrollment.isModelReady -> "ECAPA-TDNN model not bundled — voice match disabled."
            // Reads the caller's live slider state rather than enrollment.threshold, so the text
            // changes while dragging, e.g. 0.5 shows as "0.50".
            enrollment.isEnrolled -> "Enrolled · threshold ${"%.2f".format(threshold.floatValue)}"
            else -> "Not enrolled — wake fires from any voice until you enroll."
        }
        Text(label, color = SageColors.textPrimary, fontSize = 13.sp)

        if (!enrollment.isModelReady) {
            Spacer(Modifier.height(4.dp))
            Text(
                "Train via tools/voice-match-training/ in the repo.",
                color = SageColors.textMuted,
                fontSize = 11.sp,
            )
        }

        // Bar chart of recent scores (newest on the right). Bars at or above the
        // threshold use the primary colour, the rest are red.
        val scores = enrollment.recentScores.takeLast(10)
        // With no recorded scores, the caption and chart are skipped entirely.
        if (scores.isNotEmpty()) {
            Spacer(Modifier.height(10.dp))
            Text("Recent matches (newest →)", color = SageColors.textMuted, fontSize = 10.sp)
            Spacer(Modifier.height(4.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Each bar gets weight 1, so fewer than ten scores make wider bars that still fill
                // the row.
                scores.forEach { s ->
                    val pass = s >= threshold.floatValue
                    // Height is the score clamped to 5%–100% of the 28dp row, so a score of 0.02
                    // still shows a sliver and 1.3 fills the row. The pass colour compares the
                    // unclamped score.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight((s.coerceIn(0.05f, 1.0f)))
                            .background(if (pass) SageColors.textPrimary else SageColors.red.copy(alpha = 0.7f)),
                    )
                }
            }
        }

        if (enrollment.isEnrolled) {
            Spacer(Modifier.height(14.dp))
            Text("Match threshold — higher = stricter", color = SageColors.textMuted, fontSize = 11.sp)
            // Fourteen steps across 0.15–0.9 give 16 stops 0.05 apart ((0.9 − 0.15) / 15). Drags
            // update only the shared state, and enrollment.threshold is set once in
            // onValueChangeFinished when the gesture ends.
            Slider(
                value = threshold.floatValue,
                onValueChange = { threshold.floatValue = it },
                valueRange = 0.15f..0.9f,
                steps = 14,
                onValueChangeFinished = {
                    enrollment.threshold = threshold.floatValue
                },
            )
            Spacer(Modifier.height(12.dp))
            // ── Verify toggle ──
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Voice match enabled", color = SageColors.textPrimary, fontSize = 12.sp)
                    Text(
                        "Off = every wake fires unfiltered (bypass speaker check).",
                        color = SageColors.textMuted,
                        fontSize = 10.sp,
                    )
                }
                // Keying remember on refreshTick keeps the local toggle across recompositions, but
                // reloads it from the store whenever the caller increments the tick.
                var verifyOn by remember(refreshTick.intValue) {
                    mutableStateOf(enrollment.store.isVerifyEnabled)
                }
                // Updates the local state for an immediate redraw and persists the new value to
                // the store in the same callback.
                CkSwitch(
                    checked = verifyOn,
                    onCheckedChange = {
                        verifyOn = it
                        enrollment.store.isVerifyEnabled = it
                    },
                )
            }
            // Read on each recomposition of this block and shown in the caption below.
            val acceptedCount = enrollment.store.acceptedCount()
            Spacer(Modifier.height(8.dp))
            // ── Adaptive threshold toggle ──
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Auto-tune threshold", color = SageColors.textPrimary, fontSize = 12.sp)
                    Text(
                        "After 20 matches, sets to mean − 2σ. Currently $acceptedCount matches.",
                        color = SageColors.textMuted,
                        fontSize = 10.sp,
                    )
                }
                // Same refreshTick-keyed caching as the verify switch, read from the store's
                // adaptive flag.
                var adaptiveOn by remember(refreshTick.intValue) {
                    mutableStateOf(enrollment.store.isAdaptiveEnabled)
                }
                CkSwitch(
                    checked = adaptiveOn,
                    onCheckedChange = {
                        adaptiveOn = it
                        enrollment.store.setAdaptiveEnabled(it)
                    },
                )
            }
        }
    }
}
