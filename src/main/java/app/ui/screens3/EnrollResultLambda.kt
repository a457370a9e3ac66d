/*
 * Runs voiceprint enrollment on Dispatchers.IO and publishes the outcome to Compose state. The
 * enrollment call must yield a Pair of a result and a SampleQuality list. The list replaces
 * entries. The result picks the message, and the stage moves to DONE with onEnrolled, or back to
 * INTRO.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.text2.Strings
import app.voice.SampleQuality
import app.voice.TooFewValidSamples
import app.voice.VerifyingState
import app.voice.VoiceEnrollment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class EnrollResultLambda(
    private val entries: SnapshotStateList<SampleQuality>,
    private val onEnrolled: () -> Unit,
    private val recorder: VoiceEnrollment,
    private val samples: SnapshotStateList<FloatArray>,
    private val messageState: MutableState<String>,
    private val stageState: MutableState<SpeechTestStage>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        val (result, storedEntries) = withContext(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { VoiceprintEnrollment(recorder, samples, it).invoke(this, it) } as Pair<*, *>
        }
        // Clearing first leaves entries holding only this run's qualities, with none from an
        // earlier attempt.
        entries.clear()
        entries.addAll(storedEntries as List<SampleQuality>)
        val enrolled = result is VerifyingState
        messageState.value = when {
            enrolled -> "Voiceprint saved."
            // The count comes from validCount, set between the two text pieces by
            // Strings.surround.
            result is TooFewValidSamples ->
                Strings.surround(result.validCount, "Only ", " of 5 samples were usable — try again.")
            else -> "Enrollment failed."
        }
        if (enrolled) {
            stageState.value = SpeechTestStage.DONE
            onEnrolled()
        } else {
            stageState.value = SpeechTestStage.INTRO
        }
    }
}
