/*
 * Builds a near-full-screen dialog that reports the wake pipeline's state from WakeWordService. It
 * collects two flows, the listening stats and the load error, and reads the running flag directly.
 * It draws health checks first. Live stats appear only once a stats snapshot exists. A fixed
 * diagnosis guide and a Close button come last. Every value row goes through DebugRow, which shows
 * alert values in red, and some numbers get a 12-cell text bar from ramp.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import global.tar.greatsage.service.WakeWordService
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors

/**
 * "Wake debug" panel. Surfaces the live signal chain so the user can see
 * exactly what's working and what's not when "Hey Sage" doesn't fire.
 *
 * Every value is pulled from the latest stats tick of [WakeWordService].
 * If a value is "0" / hasn't changed in a while, that's the broken part.
 */
@Composable
fun WakeDebugDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val stats by WakeWordService.listeningState.collectAsState()
    val classifierError by WakeWordService.loadErrorState.collectAsState()
    // This flag is read as a plain property each time the dialog composes. Unlike the two values
    // above, it is not collected from a flow here.
    val running = WakeWordService.Companion.isRunning

    // With usePlatformDefaultWidth set to false, the dialog ignores the platform's default width,
    // so the Surface's 0.95 width fraction decides how wide it is.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.95f).fillMaxHeight(0.85f),
            shape = Ck.panel,
            color = SageColors.bgInput,
        ) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.Top) {
                Text("Wake debug", color = SageColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    "Live signals — if a value isn't changing, that layer is broken.",
                    color = SageColors.textMuted, fontSize = 11.sp,
                )
                Spacer(Modifier.height(16.dp))

                // ───── Health checks ─────
                DebugRow(
                    "Service running",
                    if (running) "yes" else "NO — toggle on in Settings",
                    isAlert = !running,
                )
                DebugRow(
                    "Classifier loaded",
                    when {
                        // The branch order matters. A load error wins over any stats. If the
                        // service is running but no stats have arrived yet, the text falls through
                        // to "RMS fallback". isAlert is still false in that case, because null ==
                        // false does not hold.
                        classifierError != null -> "NO — $classifierError"
                        stats?.classifierActive == true -> "yes"
                        running -> "NO — RMS fallback"
                        else -> "unknown (service stopped)"
                    },
                    isAlert = classifierError != null || (running && stats?.classifierActive == false),
                )
                DebugRow(
                    "Speaker verifier",
                    when {
                        // This is a cascade of checks. While the service runs with null stats,
                        // verifyEnabled == false is not true, but speakerVerifyReady != true is
                        // true, so the row reads "NOT loaded" until the first tick arrives.
                        !running -> "unknown"
                        stats?.verifyEnabled == false -> "DISABLED via toggle (fail-open)"
                        stats?.speakerVerifyReady != true -> "NOT loaded — ECAPA missing"
                        stats?.voicePrintEnrolled != true -> "loaded · NOT enrolled (fail-open)"
                        else -> "active (enrolled)"
                    },
                )

                Spacer(Modifier.height(16.dp))
                Text("LIVE STATS", color = SageColors.textMuted, fontSize = 10.sp, letterSpacing = 1.sp)
                Spacer(Modifier.height(4.dp))

                if (stats == null) {
                    Text(
                        if (running) "Waiting for first stats tick…"
                        else "Service not running. Toggle 'Hey Sage wake' in Settings.",
                        color = SageColors.textMuted, fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                    )
                } else {
                    // stats is a delegated local, so Kotlin cannot smart-cast it after the null
                    // check above. The explicit !! is needed here.
                    val s = stats!!
                    DebugRow("Frames processed", "${s.framesProcessed}")
                    // ramp is given a scale of 0.2 here, so an RMS of 0.1 gives ratio 0.5, which
                    // is 6 filled blocks. Any RMS of 0.2 or above fills all 12.
                    DebugRow(
                        "Last frame RMS",
                        String.format("%.4f", s.lastRms) + ramp(s.lastRms, 0.2f),
                        isAlert = running && s.lastRms < 0.001f && s.framesProcessed > 10,
                    )
                    DebugRow("Max RMS (last 1s)", String.format("%.4f", s.maxRmsSinceLast))
                    DebugRow(
                        "Last wake prob",
                        String.format("%.5f", s.lastWakeProb) + ramp(s.lastWakeProb),
                    )
                    DebugRow("Max wake (last 1s)", String.format("%.5f", s.maxWakeProbSinceLast))
                    if (s.lastClassifierError != null) {
                        // The error text is cut to its first 60 characters so it fits in the row.
                        DebugRow("Classifier last error", s.lastClassifierError!!.take(60), isAlert = true)
                    }
                    // The threshold is shown with two decimals, while wake probabilities above use
                    // five. Small probabilities therefore stay visible next to the threshold.
                    DebugRow("Threshold (live)", String.format("%.2f", s.wakeThresholdValue))
                    DebugRow("Triggers fired", "${s.triggersFired}")
                    DebugRow(
                        "Suppressed by speaker",
                        "${s.suppressedBySpeaker}",
                        isAlert = s.suppressedBySpeaker > 0 && s.triggersFired == 0L,
                    )
                    // The similarity row is hidden whenever lastSpeakerSim is negative.
                    if (s.lastSpeakerSim >= 0f) {
                        DebugRow(
                            "Last speaker similarity",
                            String.format("%.4f", s.lastSpeakerSim) + ramp(s.lastSpeakerSim),
                        )
                    }
                    DebugRow("VAD prob (last 1s max)", String.format("%.2f", s.maxProbSinceLast))
                }

                // This weighted spacer takes the Column's spare height. That pushes the guide and
                // the Close button toward the bottom of the panel when the stats list is short.
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.height(16.dp))
                Text(
                    "Diagnosis quick-reference",
                    color = SageColors.textPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    "• RMS stays near 0 → mic not capturing. Check RECORD_AUDIO permission.\n" +
                    "• RMS rises when you speak, wake prob = 0 → classifier broken. " +
                        "Likely asset path / format mismatch.\n" +
                    "• Wake prob hits 0.3-0.5 but never threshold → say \"Hey Sage\" louder / " +
                        "closer, or drag slider down.\n" +
                    "• Triggers fire but overlay doesn't appear → overlay permission denied.\n" +
                    "• Suppressed by speaker > 0 → wake fires but voiceprint rejects you. " +
                        "Re-enroll.",
                    color = SageColors.textMuted,
                    fontSize = 10.sp,
                )
                Spacer(Modifier.height(16.dp))
                // Close is a clickable Surface rather than a Button. It calls the same onDismiss
                // that the dialog's outside-tap dismissal uses.
                Surface(
                    modifier = Modifier.fillMaxWidth().clickable { onDismiss() },
                    shape = Ck.panel,
                    color = SageColors.textPrimary,
                ) { Text("Close", color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(vertical = 12.dp)) }
            }
        }
    }
}

@Composable
private fun DebugRow(label: String, value: String, isAlert: Boolean = false) {
    // The label takes weight 1f, so it fills the free width and the value sits at the right edge
    // at its natural width.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(label, color = SageColors.textMuted, fontSize = 12.sp, modifier = Modifier.weight(1f))
        Text(
            value,
            color = if (isAlert) SageColors.red else SageColors.textPrimary,
            fontSize = 12.sp,
            fontWeight = if (isAlert) FontWeight.SemiBold else FontWeight.Normal,
            fontFamily = FontFamily.Monospace,
        )
    }
}

/** Tiny text bar chart for quick visual scan. */
private fun ramp(value: Float, scale: Float = 1f): String {
    // The value is divided by scale and clamped to 0..1. Negative inputs give an empty bar, and
    // inputs at or above scale give a full one.
    val ratio = (value / scale).coerceIn(0f, 1f)
    // The product is truncated, not rounded. With the default scale of 1, a wake prob of 0.49
    // gives 5.88, so 5 blocks.
    val blocks = (ratio * 12).toInt()
    // The leading space separates the bar from the number before it. The filled and empty cells
    // always add up to 12 characters.
    return " " + "█".repeat(blocks) + "▁".repeat(maxOf(0, 12 - blocks))
}
