/*
 * Scores one spoken turn as a coroutine body. The speech is embedded two ways, and for each
 * reference the better of the two scores is kept: the stored print, the lock print and the
 * session's embeddingSum. These scores decide passed, which is returned in a LanternRiverScene
 * together with the individual scores and the embedding. Before returning, a JSON record of the
 * scores, durations and RMS is built and handed with the audio to a SensorUploadCoroutine on the
 * activity's lifecycle scope. Any failure is rethrown unchanged.
 */
package app.overlay;

import android.util.Log;

import global.tar.greatsage.service.LockSageActivity;

import java.util.Arrays;

import org.json.JSONObject;

public final class TurnEvaluator extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final app.voice.VoicePrintStore speechProfile;
    public final app.voice.SimilarityCalculator $sim;
    public final float[] $speech;
    public final LockSageActivity $activity;
    /**
     * element is the turn number; 0 on the first turn, which rules out the same-session path.
     */
    public final kotlin.jvm.internal.Ref.IntRef $counter;
    /**
     * Lowers the same-session bar from 0.5 to 0.42.
     */
    public final boolean $isShort;
    /**
     * The bar simPrint must reach on its own; it is also logged as "bar".
     */
    public final float $pass;
    /**
     * Only its length is recorded, and it is passed on to the upload.
     */
    public final float[] $clip;

    public TurnEvaluator(app.voice.VoicePrintStore speechProfileStore, app.voice.SimilarityCalculator sim, float[] speech, LockSageActivity lockSageActivity, kotlin.jvm.internal.Ref.IntRef counter, boolean isShort, float pass, float[] clip, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.speechProfile = speechProfileStore;
        this.$sim = sim;
        this.$speech = speech;
        this.$activity = lockSageActivity;
        this.$counter = counter;
        this.$isShort = isShort;
        this.$pass = pass;
        this.$clip = clip;
    }

    /**
     * Returns -1 when either vector is null or the lengths differ. That is below every bar used
     * here, the lowest being 0.15, so a missing or mismatched embedding can never count as a
     * match.
     */
    public static final float similarity(app.voice.SimilarityCalculator similarityCalculator, float[] first, float[] second) {
        if (first == null || second == null || first.length != second.length) {
            return -1.0f;
        }
        similarityCalculator.getClass();
        return app.voice.SimilarityCalculator.dot(first, second);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TurnEvaluator(this.speechProfile, this.$sim, this.$speech, this.$activity, this.$counter, this.$isShort, this.$pass, this.$clip, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TurnEvaluator) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        try {
            kotlin.ResultKt.throwOnFailure(objResult);
            float[] printEmbedding = this.speechProfile.loadEmbedding();
            float[] lockEmbedding = this.speechProfile.loadLockPrint();
            float[] oneEmbedding = this.$sim.embed(this.$speech);
            float[] avgEmbedding = app.voice.SimilarityCalculator.embedAveraged(this.$sim, this.$speech);
            // Takes the better of the single and the averaged embedding against the stored print.
            float simPrint = Math.max(similarity(this.$sim, oneEmbedding, printEmbedding), similarity(this.$sim, avgEmbedding, printEmbedding));
            float simNow = -1.0f;
            float simLock;
            // With no lock print, simLock stays -1 and only the print and session paths can pass.
            if (lockEmbedding == null) {
                simLock = -1.0f;
            } else {
                simLock = Math.max(similarity(this.$sim, oneEmbedding, lockEmbedding), similarity(this.$sim, avgEmbedding, lockEmbedding));
            }
            float[] embeddingSum = this.$activity.embeddingSum;
            // With no session reference, simNow stays -1, so corroboration is impossible.
            if (embeddingSum != null) {
                simNow = Math.max(similarity(this.$sim, oneEmbedding, embeddingSum), similarity(this.$sim, avgEmbedding, this.$activity.embeddingSum));
            }
            // After the first turn, a close match to this session's earlier speech passes if a stored print agrees at least weakly.
            boolean corroborated = this.$counter.element > 0 && simNow >= (this.$isShort ? 0.42f : 0.5f) && Math.max(simPrint, simLock) >= 0.15f;
            // For example, with a bar of 0.55, simPrint 0.40 and simLock 0.20, matched is false.
            // On turn 1, a simNow of 0.52 (not short) still passes through corroboration, because
            // 0.52 ≥ 0.5 and 0.40 ≥ 0.15.
            boolean matched = simPrint >= this.$pass || simLock >= 0.45f;
            Log.d("LockSage", "turn " + this.$counter.element + ": print " + String.format("%.2f", Arrays.copyOf(new Object[]{new Float(simPrint)}, 1)) + " vs " + String.format("%.2f", Arrays.copyOf(new Object[]{new Float(this.$pass)}, 1)) + ", lock " + String.format("%.2f", Arrays.copyOf(new Object[]{new Float(simLock)}, 1)) + " vs 0.45, now " + String.format("%.2f", Arrays.copyOf(new Object[]{new Float(simNow)}, 1)) + (this.$isShort ? " (short)" : ""));
            // The averaged embedding is preferred, falling back to the single one when averaging
            // yields null.
            LanternRiverScene result = new LanternRiverScene(matched || corroborated, simPrint, simNow, matched, avgEmbedding != null ? avgEmbedding : oneEmbedding, simLock);
            float[] samples = this.$speech;
            double sumSquares = 0.0d;
            for (float sample : samples) {
                sumSquares += sample * sample;
            }
            int length = samples.length;
            // Clamping the divisor to 1 keeps empty speech from dividing by zero; its RMS is then
            // 0.
            if (length < 1) {
                length = 1;
            }
            float rms = (float) Math.sqrt(sumSquares / length);
            JSONObject jSONObject = new JSONObject();
            kotlin.jvm.internal.Ref.IntRef counter = this.$counter;
            float pass = this.$pass;
            boolean isShort = this.$isShort;
            LockSageActivity activity = this.$activity;
            float[] clip = this.$clip;
            app.voice.SimilarityCalculator sim = this.$sim;
            float[] speech = this.$speech;
            jSONObject.put("turn", counter.element);
            jSONObject.put("simPrint", simPrint);
            jSONObject.put("simLock", simLock);
            jSONObject.put("now", simNow);
            jSONObject.put("bar", pass);
            jSONObject.put("pass", result.passed);
            jSONObject.put("short", isShort);
            // Measures activity.recentAudio, not this turn's speech. Samples divided by 16000 give
            // seconds, so 24000 samples is 1.5.
            jSONObject.put("speechSec", activity.recentAudio.length / 16000.0);
            jSONObject.put("clipSec", clip.length / 16000.0);
            jSONObject.put("rms", rms);
            // Logs the two print scores separately, so the record shows which embedding produced
            // simPrint.
            jSONObject.put("one", similarity(sim, oneEmbedding, printEmbedding));
            jSONObject.put("avg", similarity(sim, avgEmbedding, printEmbedding));
            // The upload gets its own copy of the speech array, separate from the caller's.
            float[] speechCopy = Arrays.copyOf(speech, speech.length);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(speechCopy, "copyOf(...)");
            // The upload coroutine receives the activity, the clip, the speech copy, the stored
            // print and the JSON record.
            I7.C_2.u(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.$activity), null, null, new SensorUploadCoroutine(this.$activity, this.$clip, speechCopy, printEmbedding, jSONObject, null), 3);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
