/*
 * Folds a new voice embedding into the stored lock print. It loads the current print and its
 * sample count, averages the new embedding in, rescales the result to unit length, and saves it
 * with the count raised by one. When no print is stored, or the stored length differs, the new
 * embedding replaces it. invoke runs the body and returns Unit itself.
 */
package app.overlay;

import app.voice.VoicePrintStore;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class PrintUpdater extends SuspendLambda implements Function2 {
    public final VoicePrintStore $printStore;
    public final float[] $embedding;

    public PrintUpdater(VoicePrintStore voicePrintStore, float[] embedding, Continuation continuation) {
        super(2, continuation);
        this.$printStore = voicePrintStore;
        this.$embedding = embedding;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PrintUpdater(this.$printStore, this.$embedding, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PrintUpdater updater = (PrintUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VoicePrintStore voicePrintStore = this.$printStore;
        float[] embedding = this.$embedding;
        Intrinsics.checkNotNullParameter(embedding, "e");
        float[] lockPrint = voicePrintStore.loadLockPrint();
        // The old print's weight is capped at 40, so each new sample keeps at least 1/41 of the
        // influence.
        int count = Math.min(voicePrintStore.prefs.getInt("lock_print_n", 0), 40);
        if (lockPrint == null || lockPrint.length != embedding.length) {
            // The embedding is copied so the normalization below does not change the caller's
            // array.
            float[] copy = Arrays.copyOf(embedding, embedding.length);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
            lockPrint = copy;
        } else {
            // Running average over at most 40 earlier samples
            int length = embedding.length;
            float[] merged = new float[length];
            for (int i = 0; i < length; i++) {
                // Example: with count 3, an old value of 0.2 and a new value of 0.6, the result is
                // (0.6 + 0.6) / 4 = 0.3.
                merged[i] = ((lockPrint[i] * count) + embedding[i]) / (count + 1);
            }
            lockPrint = merged;
        }
        float sumOfSquares = 0.0f;
        for (float value : lockPrint) {
            sumOfSquares += value * value;
        }
        // Example: the vector [3, 4] has norm 5 and becomes [0.6, 0.8].
        float norm = (float) Math.sqrt(sumOfSquares);
        // Normalize to unit length unless the vector is (nearly) zero
        if (norm > 1.0E-8f) {
            int length = lockPrint.length;
            for (int i = 0; i < length; i++) {
                lockPrint[i] /= norm;
            }
        }
        // The count is re-read uncapped, so a stored 50 is saved as 51 even though the average
        // above weighted the old print by 40.
        voicePrintStore.saveLockPrint(lockPrint, voicePrintStore.prefs.getInt("lock_print_n", 0) + 1);
        return Unit.INSTANCE;
    }
}
