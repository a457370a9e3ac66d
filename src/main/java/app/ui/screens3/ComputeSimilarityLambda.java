/*
 * Scores a new audio sample against the enrolled voice print inside a coroutine. invoke builds a
 * fresh instance through create, which copies the captured enrollment and samples and binds the
 * given continuation, then calls invokeSuspend directly. That body has no suspension point, so the
 * whole comparison runs in one step on the calling dispatcher and returns either the score boxed
 * as a Float or null.
 */
package app.ui.screens3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.voice.SimilarityCalculator;
import app.voice.VoiceEnrollment;
import app.voice.VoicePrintStore;

public final class ComputeSimilarityLambda extends SuspendLambda implements Function2 {
    public final VoiceEnrollment $enrollment;
    public final float[] $samples;

    public ComputeSimilarityLambda(VoiceEnrollment voiceEnrollment, float[] flArray, Continuation continuation) {
        super(2, continuation);
        this.$enrollment = voiceEnrollment;
        this.$samples = flArray;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return new ComputeSimilarityLambda(this.$enrollment, this.$samples, continuation);
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((ComputeSimilarityLambda) this.create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the incoming result is a failure; invoke passes Unit, which goes straight
        // through.
        ResultKt.throwOnFailure(object);
        VoiceEnrollment enrollment = this.$enrollment;
        float[] samples = this.$samples;
        SimilarityCalculator calculator = enrollment.matcher;
        boolean ready = calculator.isAvailable();
        Float score = null;
        // Scores only when a stored print exists and the new embedding has the same length.
        if (ready) {
            VoicePrintStore printStore = enrollment.store;
            float[] storedPrint = printStore.loadEmbedding();
            if (storedPrint != null) {
                float[] embedding = calculator.embed(samples);
                if (embedding != null && embedding.length == storedPrint.length) {
                    float similarity = SimilarityCalculator.dot(embedding, storedPrint);
                    // The score is stored before it is returned, so each successful comparison
                    // adds one entry to the store's recent scores.
                    printStore.appendRecentScore(similarity);
                    score = similarity;
                }
            }
        }
        // Null covers every case that skips scoring: matcher unavailable, no stored print, a null
        // embedding or a length mismatch.
        return score;
    }
}
