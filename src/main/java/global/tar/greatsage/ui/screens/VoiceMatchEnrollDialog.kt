/*
 * Runs a modal wizard that records several spoken takes through VoiceMatchEnrollment, lets the
 * user keep or redo each take, then builds a voiceprint and offers a live test against it. A
 * single step value drives both the title and the body. The body composables only raise callbacks,
 * while the dialog itself changes step, idx and the sample lists. Two LaunchedEffects do the work
 * keyed on that state: one records a take each time the step becomes RECORDING, and the other
 * finalizes when it becomes DONE. Test recordings run in a scope the dialog remembers, and
 * statusLine serves as the progress message and also as the failure flag on DONE.
 */
package global.tar.greatsage.ui.screens

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import global.tar.greatsage.audio.VoiceMatchEnrollment
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Modal dialog that records 5 takes of the user saying "Hey Sage" and builds a voiceprint
 * from them.
 *
 * Steps: intro → recording(i) → post-record(i) → recording(i+1) → ... → done.
 * On the done step a "Test now" button lets the user try the matcher; the result
 * shows the similarity score and pass/fail against the threshold.
 */
@Composable
fun VoiceMatchEnrollDialog(
    enrollment: VoiceMatchEnrollment,
    onDismiss: () -> Unit,
    onEnrolled: () -> Unit,
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()

    // step alone decides which title and body render. Every transition is a plain assignment in a
    // callback or effect, and both LaunchedEffects are keyed on it.
    var step by remember { mutableStateOf(WizardStep.INTRO) }
    // collected and qualities stay parallel: a recorded take appends one entry to each, and Retake
    // removes the last of each. Once take idx is recorded, its quality therefore sits at
    // qualities[idx].
    val collected = remember { mutableStateListOf<FloatArray>() }
    val qualities = remember { mutableStateListOf<VoiceMatchEnrollment.SampleQuality>() }
    // idx is the zero-based take number. It advances only on Next, so a retake records the same
    // index again.
    var idx by remember { mutableIntStateOf(0) }
    // True only while recordSample is running. The finalize effect skips while it is set.
    var recording by remember { mutableStateOf(false) }
    // While recording, this holds the prompt. On DONE, a non-empty value means finalize failed and
    // switches both title and body to the failure view. Both branches of the recording effect
    // clear it, so DONE is entered with it empty.
    var statusLine by remember { mutableStateOf("") }
    // Stays null while a test runs and when recordTest returned null. TEST_RESULT shows null as a
    // failed test.
    var testScore by remember { mutableStateOf<Float?>(null) }

    // The number of takes needed before DONE. It drives the title and the Next check; the intro
    // text states its own count literally.
    val targetCount = 5

    // Back press calls onDismiss, but taps outside do not close the dialog. The only ways out are
    // back, Cancel, Close, or either DONE button.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = Ck.panel,
            color = SageColors.bgInput,
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Title
                Text(
                    text = when (step) {
                        WizardStep.INTRO -> "MATCH YOUR VOICE"
                        // idx is zero-based, so the first take reads TAKE 1 OF 5.
                        WizardStep.RECORDING -> "TAKE ${idx + 1} OF $targetCount"
                        WizardStep.POST_RECORD -> "GOOD TAKE?"
                        WizardStep.COMPUTING -> "COMPUTING VOICEPRINT"
                        // Only a failed finalize makes statusLine non-empty here.
                        WizardStep.DONE -> if (statusLine.isEmpty()) "ENROLLMENT COMPLETE" else "ENROLLMENT FAILED"
                        WizardStep.TESTING, WizardStep.TEST_RESULT -> "TEST RESULT"
                    },
                    color = SageColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.sp,
                )

                Spacer(Modifier.height(12.dp))

                when (step) {
                    WizardStep.INTRO -> IntroContent(
                        onStart = { step = WizardStep.RECORDING },
                        onCancel = onDismiss,
                    )
                    // This wizard never enters COMPUTING (it runs inside DONE here); TESTING shows while a test records.
                    WizardStep.COMPUTING, WizardStep.TESTING -> RecordingContent(message = statusLine)
                    // The default prompt shows only until the recording effect sets its own
                    // message.
                    WizardStep.RECORDING -> RecordingContent(
                        message = statusLine.ifEmpty { "Get ready, then say \"Hey Sage\"" },
                    )
                    // Shows the entry in qualities for the current take; with none it shows rms 0 and unusable.
                    // Retake drops the current take's sample and quality together, if there is one, and keeps idx, so the same
                    // take number is recorded again. Next advances idx; after the fifth take idx
                    // reaches 5 and the wizard goes to DONE.
                    WizardStep.POST_RECORD -> PostRecordContent(
                        rms = qualities.getOrNull(idx)?.rms ?: 0f,
                        usable = qualities.getOrNull(idx)?.isUsable ?: false,
                        onRetake = {
                            if (collected.size > idx) {
                                // Removes the last entries rather than index idx. Only the current
                                // take can sit at or past idx, so with collected.size == idx + 1
                                // these are the same element.
                                collected.removeAt(collected.size - 1)
                                qualities.removeAt(qualities.size - 1)
                            }
                            step = WizardStep.RECORDING
                        },
                        onContinue = {
                            idx += 1
                            step = if (idx >= targetCount) WizardStep.DONE else WizardStep.RECORDING
                        },
                    )
                    // Prefers the threshold from the last finalize and falls back to the
                    // enrollment's configured threshold. A failed finalize shows its error and
                    // closes without reporting an enrollment.
                    WizardStep.DONE -> if (statusLine.isNotEmpty()) {
                        // Failure view: the error text plus a Close link that calls onDismiss, not
                        // onEnrolled.
                        Text(text = statusLine, color = SageColors.red, fontSize = 14.sp)
                        Text(text = "Close", modifier = Modifier.clickable(onClick = onDismiss).padding(8.dp), color = SageColors.textMuted, fontSize = 13.sp)
                    } else DoneContent(
                        qualities = qualities.toList(),
                        threshold = enrollment.threshold,
                        onTest = {
                            step = WizardStep.TESTING
                            testScore = null
                            scope.launch {
                                // TESTING renders RecordingContent with statusLine, which is empty
                                // on a successful DONE, so only the square and the caption appear.
                                // The scope comes from rememberCoroutineScope, so leaving the
                                // dialog cancels the test before TEST_RESULT is set.
                                val r = enrollment.recordTest(maxMs = VoiceMatchConfig.TEST_RECORD_MS)
                                testScore = r
                                step = WizardStep.TEST_RESULT
                            }
                        },
                        onClose = onEnrolled,
                    )
                    // Retest repeats the Test now sequence: clear the score, show TESTING, then
                    // store the new score and come back here.
                    WizardStep.TEST_RESULT -> TestResultContent(
                        score = testScore,
                        threshold = enrollment.threshold,
                        onRetest = {
                            step = WizardStep.TESTING
                            testScore = null
                            scope.launch {
                                val r = enrollment.recordTest(maxMs = VoiceMatchConfig.TEST_RECORD_MS)
                                testScore = r
                                step = WizardStep.TEST_RESULT
                            }
                        },
                        onClose = onEnrolled,
                    )
                }

                // ── Recording loop ──
                LaunchedEffect(step, idx) {
                    // Keyed on step and idx, so a new run starts whenever Retake or Next moves
                    // from POST_RECORD back to RECORDING. On any other step it returns at once.
                    if (step != WizardStep.RECORDING) return@LaunchedEffect
                    recording = true
                    statusLine = "Recording… say \"Hey Sage\""
                    // Only the recording call runs on the IO dispatcher. The state writes after it
                    // resume in the effect's own context.
                    val result = withContext(Dispatchers.IO) {
                        enrollment.recordSample(VoiceMatchConfig.SAMPLE_DURATION_MS)
                    }
                    recording = false
                    // A null take adds nothing, so POST_RECORD finds no quality at idx, shows rms
                    // 0 as unusable and offers only Retake.
                    if (result == null) {
                        statusLine = ""
                    } else {
                        // Quality is assessed over the earlier takes plus this one before the take
                        // is stored; for the first take that list has a single element. Entries
                        // are never reassessed, so DONE shows each take's values from the moment
                        // it was recorded.
                        val q = enrollment.assessQuality(collected + result)
                        collected.add(result)
                        qualities.add(q)
                        statusLine = ""
                    }
                    // Both outcomes land on POST_RECORD. That changes the effect key, so this run
                    // ends here.
                    step = WizardStep.POST_RECORD
                }

                // ── Finalize on DONE transition ──
                LaunchedEffect(step) {
                    // Runs on each entry into DONE. Only the first part of the returned pair is
                    // compared with Result.Success; the second is discarded.
                    if (step == WizardStep.DONE && !recording) {
                        val (voiceprint, _) = enrollment.computeMeanVoiceprint(collected.toList())
                        if (voiceprint == VoiceMatchEnrollment.Result.Success) {
                            Log.i("VoiceMatchDialog", "enrolled samples=${collected.size} threshold=${enrollment.threshold}")
                        } else {
                            // Any non-success result is written into statusLine, which flips the
                            // DONE title and body to the failure view. Until this line runs,
                            // DoneContent is already on screen.
                            statusLine = "Enrollment failed: $voiceprint"
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun IntroContent(onStart: () -> Unit, onCancel: () -> Unit) {
    // The take count and duration in this text are fixed literals. They do not follow targetCount
    // or VoiceMatchConfig.SAMPLE_DURATION_MS.
    Text(
        text = "You'll say \"Hey Sage\" 5 times. Each take is ~2.5 seconds. Speak naturally, the way you'd actually call me. Vary your tone slightly between takes.",
        color = SageColors.textPrimary,
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(16.dp))
    // The whole filled panel acts as the Begin button. Tapping it moves the wizard to RECORDING,
    // which starts the recording effect.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onStart),
        shape = Ck.panel,
        color = SageColors.textPrimary,
    ) {
        Text(
            text = "◈ BEGIN",
            modifier = Modifier.padding(vertical = 10.dp),
            color = SageColors.bgInput,
            fontSize = 11.sp,
            letterSpacing = 1.5.sp,
            textAlign = TextAlign.Center,
        )
    }
    Spacer(Modifier.height(8.dp))
    Text(
        text = "Cancel",
        modifier = Modifier
            .clickable(onClick = onCancel)
            .padding(8.dp),
        color = SageColors.textMuted,
        fontSize = 13.sp,
    )
}

/**
 * Shared by RECORDING, TESTING and COMPUTING. When message is empty, only the square and the fixed
 * caption are visible.
 */
@Composable
fun RecordingContent(message: String) {
    // Static red square shown while recording
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(SageColors.red),
    )
    Spacer(Modifier.height(12.dp))
    Text(
        text = message,
        color = SageColors.textPrimary,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(4.dp))
    Text(
        text = "Recording…",
        color = SageColors.textMuted,
        fontSize = 11.sp,
    )
}

@Composable
fun PostRecordContent(
    rms: Float,
    usable: Boolean,
    onRetake: () -> Unit,
    onContinue: () -> Unit,
) {
    // usable comes from the take's quality check, or is false when the take returned nothing.
    val statusText = if (usable) "Take captured" else "Try again — too quiet"
    Text(
        text = statusText,
        color = if (usable) SageColors.textPrimary else SageColors.red,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
    Spacer(Modifier.height(6.dp))
    // rms is scaled by 1000 and rounded, so rms 0.034 shows as 34 and a missing take shows 0.
    // "target 30+" is display text only; the usable flag decides the colour and buttons.
    Text(
        text = "Loudness: %.0f (target 30+)".format(rms * 1000),
        color = SageColors.textMuted,
        fontSize = 11.sp,
    )
    Spacer(Modifier.height(16.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Surface(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onRetake),
            shape = Ck.panel,
            color = SageColors.bgInput.copy(alpha = 0.6f),
        ) {
            Text(
                text = "↻ Retake",
                modifier = Modifier.padding(vertical = 10.dp),
                color = SageColors.textPrimary,
                fontSize = 11.sp,
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center,
            )
        }
        // Next appears only for a usable take. An unusable or missing take can only be retaken, so
        // idx cannot move past it.
        if (usable) {
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onContinue),
                shape = Ck.panel,
                color = SageColors.textPrimary,
            ) {
                Text(
                    text = "→ Next",
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = SageColors.bgInput,
                    fontSize = 11.sp,
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun DoneContent(
    qualities: List<VoiceMatchEnrollment.SampleQuality>,
    threshold: Float,
    onTest: () -> Unit,
    onClose: () -> Unit,
) {
    Text(
        text = "Voiceprint saved.",
        color = SageColors.textPrimary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
    )
    Spacer(Modifier.height(8.dp))
    // Example: with four of five takes usable and threshold 0.75, this reads "Used 4/5 takes ·
    // threshold 0.75".
    val usable = qualities.count { it.isUsable }
    Text(
        text = "Used $usable/${qualities.size} takes · threshold %.2f".format(threshold),
        color = SageColors.textMuted,
        fontSize = 12.sp,
    )
    if (qualities.isNotEmpty()) {
        Spacer(Modifier.height(8.dp))
        // Takes are numbered from 1. A usable take with similarity 0.912 and rms 0.042 reads "Take
        // 1 OK · sim 0.91 · rms 42".
        qualities.forEachIndexed { i, q ->
            val mark = if (q.isUsable) "OK" else "NO"
            Text(
                text = "  Take ${i + 1} $mark · sim %.2f · rms %.0f".format(q.similarityToMean, q.rms * 1000),
                color = SageColors.textMuted,
                fontSize = 11.sp,
            )
        }
    }
    Spacer(Modifier.height(20.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Surface(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onTest),
            shape = Ck.panel,
            color = SageColors.bgInput.copy(alpha = 0.6f),
        ) {
            Text(
                text = "◇ Test now",
                modifier = Modifier.padding(vertical = 10.dp),
                color = SageColors.textPrimary,
                fontSize = 11.sp,
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center,
            )
        }
        // DONE calls onEnrolled. Test now can be pressed any number of times before it.
        Surface(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onClose),
            shape = Ck.panel,
            color = SageColors.textPrimary,
        ) {
            Text(
                text = "DONE",
                modifier = Modifier.padding(vertical = 10.dp),
                color = SageColors.bgInput,
                fontSize = 11.sp,
                letterSpacing = 1.5.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun TestResultContent(
    score: Float?,
    threshold: Float,
    onRetest: () -> Unit,
    onClose: () -> Unit,
) {
    // score is null when the test returned nothing; that case shows this text.
    if (score == null) {
        Text(
            text = "Test failed.",
            color = SageColors.red,
            fontSize = 14.sp,
        )
    } else {
        // A score equal to the threshold counts as a match. With threshold 0.75, a score of 0.75
        // shows "Match 0.75" and 0.74 shows "Reject 0.74".
        val isMatch = score >= threshold
        Text(
            text = if (isMatch) "Match %.2f".format(score) else "Reject %.2f".format(score),
            color = if (isMatch) SageColors.textPrimary else SageColors.red,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = "Threshold %.2f".format(threshold),
            color = SageColors.textMuted,
            fontSize = 11.sp,
        )
    }
    Spacer(Modifier.height(20.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Retest and DONE are both offered whether the test produced a score or failed.
        Surface(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onRetest),
            shape = Ck.panel,
            color = SageColors.bgInput.copy(alpha = 0.6f),
        ) {
            Text(
                text = "↻ Retest",
                modifier = Modifier.padding(vertical = 10.dp),
                color = SageColors.textPrimary,
                fontSize = 11.sp,
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center,
            )
        }
        Surface(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onClose),
            shape = Ck.panel,
            color = SageColors.textPrimary,
        ) {
            Text(
                text = "DONE",
                modifier = Modifier.padding(vertical = 10.dp),
                color = SageColors.bgInput,
                fontSize = 11.sp,
                letterSpacing = 1.5.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
