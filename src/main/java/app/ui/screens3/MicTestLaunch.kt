package app.ui.screens3

import androidx.compose.runtime.MutableState
import app.voice.SimilarityCalculator
import app.voice.VoiceEnrollment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The enrolment dialog's verification run. Used by the TESTING stage of VoiceEnrollContent, whose
 * TEST_RESULT stage reads the score: one "Hey Sage" clip is recorded and embedded, and its match with
 * the stored voiceprint (the cosine of the two normalized embeddings; -1 when no print is stored or the
 * clip gives no embedding) goes to [scoreState]; then the result stage shows. A clip the mic could not
 * record sends the dialog back to its start with a message.
 */
internal class MicTestCoroutine(
    private val enrollment: VoiceEnrollment,
    private val scoreState: MutableState<Float?>,
    private val statusState: MutableState<String>,
    private val stageState: MutableState<SpeechTestStage>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val pcm = withContext(Dispatchers.IO) { enrollment.recordSample() }
        if (pcm == null) {
            statusState.value = "Mic failed — close and check permission"
            stageState.value = SpeechTestStage.INTRO
            return
        }
        scoreState.value = withContext(Dispatchers.Default) { score(pcm) }
        stageState.value = SpeechTestStage.TEST_RESULT
    }

    private fun score(pcm: FloatArray): Float {
        val print = enrollment.store.loadEmbedding() ?: enrollment.store.loadLockPrint() ?: return -1f
        val clip = enrollment.matcher.embed(pcm) ?: return -1f
        return SimilarityCalculator.dot(SimilarityCalculator.l2Normalize(clip), SimilarityCalculator.l2Normalize(print))
    }
}
