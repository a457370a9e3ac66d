/*
 * Runs one voiceprint enrollment as a coroutine. It snapshots the recorded samples, embeds each
 * one plus two noise-added copies with the enroller's matcher, and scores each sample against the
 * normalized average of the first embeddings. Samples that pass loudness, length and similarity
 * checks contribute all their embeddings to a final averaged, normalized print. That print is
 * written to the enroller's store as Base64 little-endian floats. The result pairs a state object
 * with the per-sample SampleQuality list, or with an empty list when enrollment stops before
 * scoring.
 */
package app.ui.screens3;

import android.util.Base64;
import android.util.Log;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.math.UiUtilsKt;
import app.strings.StringFormat;
import app.voice.EnrollingState;
import app.voice.IdleState;
import app.voice.SampleQuality;
import app.voice.SimilarityCalculator;
import app.voice.TooFewValidSamples;
import app.voice.VerifyingState;
import app.voice.VoiceEnrollment;
import app.voice.VoicePrintStore;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.XorWowRandom;
import kotlinx.coroutines.CoroutineScope;

public final class VoiceprintEnrollment extends SuspendLambda implements Function2 {

    public final VoiceEnrollment enroller;

    public final SnapshotStateList samples;

    public VoiceprintEnrollment(VoiceEnrollment voiceEnrollment, SnapshotStateList snapshotStateList, Continuation continuation) {
        super(2, continuation);
        this.enroller = voiceEnrollment;
        this.samples = snapshotStateList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoiceprintEnrollment(this.enroller, this.samples, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VoiceprintEnrollment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Copying to a plain list fixes the samples for this run, even if the state list changes
        // while it works.
        List sampleList = this.samples.toList();
        VoiceEnrollment voiceEnrollment = this.enroller;
        voiceEnrollment.getClass();
        Intrinsics.checkNotNullParameter(sampleList, "samples");
        SimilarityCalculator similarityCalculator = voiceEnrollment.matcher;
        EmptyList emptyLists = EmptyList.INSTANCE;
        // With no matcher available, it returns EnrollingState and does no work; an empty sample
        // list returns IdleState instead.
        if (!similarityCalculator.isAvailable()) {
            return new Pair(EnrollingState.INSTANCE, emptyLists);
        }
        if (sampleList.isEmpty()) {
            return new Pair(IdleState.INSTANCE, emptyLists);
        }
        Iterable iterable = sampleList;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object obj2 : iterable) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float[] fArr = (float[]) obj2;
            long j = i;
            Intrinsics.checkNotNullParameter(fArr, "audio");
            ArrayList arrayList2 = new ArrayList();
            float[] fArrPreprocess = similarityCalculator.embed(fArr);
            if (fArrPreprocess != null) {
                arrayList2.add(fArrPreprocess);
            }
            // Seeded per sample so the noisy variants are reproducible
            Random random = new XorWowRandom((int) j, (int) (j >> 32));
            // Two noisy copies are made, with noise scaled by 0.01 and 0.02. Both draw from the
            // same Random in turn, so the second copy continues the first's sequence.
            for (Number number : CollectionsKt.listOf(new Float[]{Float.valueOf(0.01f), Float.valueOf(0.02f)})) {
                float fFloatValue = number.floatValue();
                int length = fArr.length;
                float[] fArr2 = new float[length];
                for (int i3 = 0; i3 < length; i3++) {
                    // Sum of 12 uniform values minus 6 approximates a standard normal sample
                    float f = 0.0f;
                    for (int i4 = 0; i4 < 12; i4++) {
                        f += random.nextFloat();
                    }
                    // The noise is scaled by the level, added, then clamped to -1..1. For example,
                    // a sum of 7.2 at level 0.01 adds 1.2 × 0.01 = 0.012 to that value.
                    fArr2[i3] = UiUtilsKt.coerceIn(((f - 6.0f) * fFloatValue) + fArr[i3], -1.0f, 1.0f);
                }
                float[] fArrPreprocess2 = similarityCalculator.embed(fArr2);
                if (fArrPreprocess2 != null) {
                    arrayList2.add(fArrPreprocess2);
                }
            }
            // firstOrNull takes the raw embedding when it succeeded, otherwise the first noisy
            // one, or null if every embedding failed.
            float[] fArr3 = (float[]) CollectionsKt.firstOrNull(arrayList2);
            arrayList.add(new Pair(fArr3, arrayList2));
            i = i2;
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            float[] fArr4 = (float[]) ((Pair) it.next()).getFirst();
            if (fArr4 != null) {
                arrayList3.add(fArr4);
            }
        }
        // Fewer than three first embeddings stops here with an empty quality list, so no sample is
        // scored.
        if (arrayList3.size() < 3) {
            return new Pair(new TooFewValidSamples(arrayList3.size(), 3), emptyLists);
        }
        float[] fArrNormalize = VoiceEnrollment.normalize(VoiceEnrollment.average(voiceEnrollment.embeddingSize, arrayList3));
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            float[] fArr5 = (float[]) ((Pair) it2.next()).getFirst();
            float fN = 0.0f;
            // The score is the dot product with the normalized centroid. A missing embedding or a
            // length mismatch scores 0, which fails the 0.7 check.
            if (fArr5 != null && fArr5.length == fArrNormalize.length) {
                int length2 = fArr5.length;
                float[] fArr6 = fArrNormalize;
                fN = 0.0f;
                for (int i5 = 0; i5 < length2; i5++) {
                    fN += fArr5[i5] * fArr6[i5];
                }
            }
            arrayList4.add(Float.valueOf(fN));
        }
        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sampleList, 10));
        Iterator it3 = sampleList.iterator();
        int i6 = 0;
        while (it3.hasNext()) {
            Object next = it3.next();
            int i7 = i6 + 1;
            if (i6 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float[] fArr7 = (float[]) next;
            float fRms = VoiceEnrollment.rms(fArr7);
            // Duration in milliseconds at 16000 samples per second: 24000 samples gives exactly
            // 1500 ms, the minimum.
            int length3 = (fArr7.length * 1000) / 16000;
            float fFloatValue2 = ((Number) arrayList4.get(i6)).floatValue();
            // A sample is usable only with RMS above 0.01, at least 1500 ms, and similarity of at
            // least 0.7.
            arrayList5.add(new SampleQuality(fRms, fFloatValue2, length3, fRms > 0.01f && length3 >= 1500 && fFloatValue2 >= 0.7f));
            i6 = i7;
        }
        ArrayList arrayList6 = new ArrayList();
        int i8 = 0;
        for (Object obj3 : arrayList) {
            int i9 = i8 + 1;
            if (i8 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair pair = (Pair) obj3;
            // Usable samples contribute every embedding, raw and noisy. One usable sample whose
            // three embeddings all succeeded therefore already reaches the minimum of three.
            CollectionsKt.addAll(arrayList6, ((SampleQuality) arrayList5.get(i8)).isUsable ? (List) pair.getSecond() : emptyLists);
            i8 = i9;
        }
        if (arrayList6.size() < 3) {
            // Unlike the earlier check, this failure is returned together with the computed
            // quality list.
            return new Pair(new TooFewValidSamples(arrayList6.size(), 3), arrayList5);
        }
        float[] fArrNormalize2 = VoiceEnrollment.normalize(VoiceEnrollment.average(voiceEnrollment.embeddingSize, arrayList6));
        VoicePrintStore voicePrintStore = voiceEnrollment.store;
        voicePrintStore.getClass();
        // Four bytes per float, written in little-endian order. Base64 flag 2 is NO_WRAP, so the
        // stored string has no line breaks.
        byte[] bArr = new byte[fArrNormalize2.length * 4];
        ByteBuffer byteBufferOrder = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN);
        for (float f2 : fArrNormalize2) {
            byteBufferOrder.putFloat(f2);
        }
        // The enrolled flag and the embedding are written in one edit, and apply() commits it
        // asynchronously.
        voicePrintStore.prefs.edit().putString("embedding_b64", Base64.encodeToString(bArr, 2)).putBoolean("enrolled", true).apply();
        Log.d("VoicePrintStore", "Voiceprint saved (" + fArrNormalize2.length + " dims)");
        int usedCount = 0;
        // Counts usable samples for the log; the overflow check only throws past Int.MAX_VALUE.
        if (!arrayList5.isEmpty()) {
            Iterator it4 = arrayList5.iterator();
            int i10 = 0;
            while (it4.hasNext()) {
                if (((SampleQuality) it4.next()).isUsable) {
                    i10++;
                    if (i10 < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            usedCount = i10;
        }
        Log.d("VoiceMatchEnrollment", StringFormat.builder("Enrolled — used ", "/", " samples, ", usedCount, sampleList.size()) + arrayList6.size() + " embeddings averaged");
        // Success returns VerifyingState with the per-sample qualities.
        return new Pair(VerifyingState.INSTANCE, arrayList5);
    }
}
