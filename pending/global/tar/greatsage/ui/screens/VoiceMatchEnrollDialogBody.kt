/*
 * Drives a multi-step voice enrollment dialog, choosing its content from a shared WizardStep value
 * that the caller owns along with the take index, captured audio, quality list, status text and
 * test score. Each RECORDING entry runs a recording effect, then POST_RECORD lets the user retry
 * or accept the take. Accepting goes through advanceTake, which either loops back to RECORDING or
 * switches to COMPUTING and launches finishEnrollment on the supplied scope. After DONE, the user
 * can repeat TESTING and TEST_RESULT to check the stored voiceprint.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.audio.VoiceMatchEnrollment
import global.tar.greatsage.ui.theme.SageColors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ── Step router ────────────────────────────────────────────────────────────────

@Composable
private fun VoiceMatchEnrollDialogBody(
    totalTakes: Int,
    onDismiss: () -> Unit,
    enrollment: VoiceMatchEnrollment,
    samples: androidx.compose.runtime.snapshots.SnapshotStateList<FloatArray>,
    scope: CoroutineScope,
    onEnrolled: () -> Unit,
    qualities: androidx.compose.runtime.snapshots.SnapshotStateList<VoiceMatchEnrollment.SampleQuality>,
    step: androidx.compose.runtime.MutableState<WizardStep>,
    currentTake: MutableIntState,
    isRecording: androidx.compose.runtime.MutableState<Boolean>,
    statusMessage: androidx.compose.runtime.MutableState<String>,
    testScore: androidx.compose.runtime.MutableState<Float?>,
) {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Header
        Text(
            "Voice Match Enrollment",
            color = SageColors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(4.dp))
        // The take number is one-based for display, so with currentTake 0 and totalTakes 3 the
        // subtitle reads "Take 1 of 3".
        val subtitle = when (step.value) {
            WizardStep.INTRO -> "Master's voice, on this device only."
            WizardStep.RECORDING, WizardStep.POST_RECORD -> "Take ${currentTake.intValue + 1} of $totalTakes"
            WizardStep.COMPUTING -> "Computing voiceprint…"
            WizardStep.DONE -> "Setup complete"
            WizardStep.TESTING, WizardStep.TEST_RESULT -> "Verify match"
        }
        Text(subtitle, color = SageColors.textMuted, fontSize = 12.sp)

        // Take indicator dots
        if (step.value == WizardStep.RECORDING || step.value == WizardStep.POST_RECORD || step.value == WizardStep.COMPUTING) {
            Spacer(Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A dot is filled if its take is already accepted, or if it is the current take
                // under review in POST_RECORD, or if the step is COMPUTING. For example, with 3
                // takes, currentTake 1 and POST_RECORD, dots 0 and 1 are filled and dot 2 is
                // dimmed.
                repeat(totalTakes) { i ->
                    val filled = i < currentTake.intValue || (i == currentTake.intValue && step.value == WizardStep.POST_RECORD) || step.value == WizardStep.COMPUTING
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .clip(CircleShape)
                            .background(
                                if (filled) SageColors.textPrimary else SageColors.textMuted.copy(alpha = 0.3f)
                            ),
                    )
                }
            }
        }

        Spacer(Modifier.height(20.dp))

        when (step.value) {
            WizardStep.INTRO ->
                IntroContent(
                    onBegin = remember { {
                        // Clearing both lists before the first take keeps a restarted wizard from
                        // mixing in audio or quality entries from an earlier run.
                        samples.clear(); qualities.clear()
                        currentTake.intValue = 0; step.value = WizardStep.RECORDING
                    } },
                    onDismiss = onDismiss,
                )

            WizardStep.RECORDING -> {
                val take = currentTake.intValue
                // Keying on the take index restarts recording when the index changes. A retry
                // leaves RECORDING and re-enters it, so the effect also runs again for the same
                // index. Leaving RECORDING cancels the running effect.
                LaunchedEffect(take) {
                    recordTakeEffect(enrollment, samples, isRecording, statusMessage, step)
                }
                RecordingContent(statusMessage.value)
            }

            WizardStep.POST_RECORD -> {
                val lastAudio = samples.lastOrNull()
                val rms = lastAudio?.let { enrollment.audioRms(it) } ?: 0f
                // A take counts as usable only if its RMS is at least 0.01 and it has at least
                // 24,000 samples. With no captured audio, rms falls back to 0f and the take is not
                // usable.
                val usable = rms >= 0.01f && lastAudio != null && lastAudio.size >= 24_000
                PostRecordContent(
                    rms = rms,
                    usable = usable,
                    onRetry = remember { {
                        // Dropping the rejected take keeps the samples list one entry per accepted
                        // take. The guard avoids removeAt on an empty list.
                        if (samples.isNotEmpty()) samples.removeAt(samples.size - 1)
                        step.value = WizardStep.RECORDING
                    } },
                    onAccept = remember(scope, enrollment, onEnrolled) { {
                        advanceTake(totalTakes, scope, currentTake, step, qualities, onEnrolled, enrollment, samples, statusMessage)
                    } },
                )
            }

            WizardStep.COMPUTING -> {
                Text(
                    "Averaging embeddings + augmentations…",
                    color = SageColors.textMuted, fontSize = 13.sp, textAlign = TextAlign.Center,
                )
                LaunchedEffect(Unit) {
                }
            }

            WizardStep.DONE -> {
                val threshold = enrollment.getThreshold()
                // The test callback clears testScore before entering TESTING, so TEST_RESULT
                // cannot show the score from a previous attempt.
                DoneContent(
                    qualities,
                    threshold,
                    remember { { testScore.value = null; step.value = WizardStep.TESTING } },
                    onDone = onDismiss,
                )
            }

            WizardStep.TESTING -> {
                // The effect is keyed on Unit, so verifyMatch runs once each time TESTING enters
                // composition. Retry from TEST_RESULT re-enters TESTING and starts a fresh
                // verification.
                LaunchedEffect(Unit) {
                    verifyMatch(enrollment, testScore, statusMessage, step)
                }
                RecordingContent("Say \"Hey Sage\" to verify…")
            }

            WizardStep.TEST_RESULT -> {
                val score = testScore.value
                val threshold = enrollment.getThreshold()
                TestResultContent(
                    score = score,
                    threshold = threshold,
                    onRetry = remember { { testScore.value = null; step.value = WizardStep.TESTING } },
                    onDismiss = onDismiss,
                )
            }
        }
    }
}

/**
 * Called when a reviewed take is accepted. The take index doubles as the count of accepted takes
 * and decides whether another recording is needed.
 */
private fun advanceTake(
    totalTakes: Int, scope: CoroutineScope,
    currentTake: MutableIntState,
    step: androidx.compose.runtime.MutableState<WizardStep>,
    qualities: androidx.compose.runtime.snapshots.SnapshotStateList<VoiceMatchEnrollment.SampleQuality>,
    onEnrolled: () -> Unit,
    enrollment: VoiceMatchEnrollment,
    samples: androidx.compose.runtime.snapshots.SnapshotStateList<FloatArray>,
    statusMessage: androidx.compose.runtime.MutableState<String>,
) {
    // Incrementing before the comparison makes the check count accepted takes. With totalTakes 3,
    // accepting the third take moves the index from 2 to 3, and 3 >= 3 selects COMPUTING.
    currentTake.intValue++
    if (currentTake.intValue >= totalTakes) {
        // The step is set before launching, so the dialog shows the computing view while
        // finishEnrollment runs asynchronously on the caller's scope.
        step.value = WizardStep.COMPUTING
        scope.launch { finishEnrollment(qualities, totalTakes, onEnrolled, enrollment, samples, statusMessage, step) }
    } else {
        step.value = WizardStep.RECORDING
    }
}
