/*
 * Records microphone clips for voice enrollment and provides the vector math used on embeddings.
 * recordSample checks the record permission, captures mono PCM and returns it as floats in [-1,
 * 1), or null on any failure. rms, normalize and average are static helpers for loudness,
 * unit-length vectors and mean vectors. Each instance builds its own store and similarity
 * calculator from the context, and embeddingSize fixes vectors at 192 values.
 */
package app.voice;


import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.content.PermissionChecker;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceEnrollment {
    private static final int CHANNEL_CONFIG = 16;
    public static final EnrollmentCompanion Companion = new EnrollmentCompanion();
    private static final int ENCODING = 2;
    private static final int SAMPLE_RATE = 16000;
    private static final String TAG = "VoiceMatchEnrollment";
    public final Context context;
    public final VoicePrintStore store;
    public final SimilarityCalculator matcher;
    public final int embeddingSize;

    public VoiceEnrollment(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.store = new VoicePrintStore(context);
        this.matcher = new SimilarityCalculator(context);
        // Matches the 192 values that VoicePrintStore.loadLockPrint accepts.
        this.embeddingSize = 192;
    }

    /**
     * Root mean square, or 0 for an empty array. For example {0.6, 0.8} gives sqrt((0.36 + 0.64) /
     * 2) ≈ 0.707; squares are summed in double.
     */
    public static float rms(float[] samples) {
        Intrinsics.checkNotNullParameter(samples, "samples");
        if (samples.length == 0) {
            return 0.0F;
        }
        double sum = 0.0;
        for (float f : samples) {
            double value = f;
            sum += value * value;
        }
        return (float) Math.sqrt(sum / samples.length);
    }

    /**
     * Scales to unit length, so {3, 4} with length 5 becomes {0.6, 0.8}. A vector shorter than
     * 1e-8 comes back as the same array, not a copy, which avoids dividing by near zero.
     */
    public static float[] normalize(float[] embedding) {
        float norm = 0.0F;
        for (float f : embedding) {
            norm += f * f;
        }
        float length = (float) Math.sqrt(norm);
        if (length < 1e-08F) {
            return embedding;
        }
        float[] out = new float[embedding.length];
        int i = 0;
        for (float f2 : embedding) {
            out[i] = f2 / length;
            i++;
        }
        return out;
    }

    /**
     * Component-wise mean where only embeddings with exactly size entries add to the sum. An empty
     * list returns size zeros.
     */
    public static float[] average(int size, ArrayList embeddings) {
        float[] sum = new float[size];
        Iterator it = embeddings.iterator();
        while (it.hasNext()) {
            float[] embedding = (float[]) it.next();
            if (embedding.length == size) {
                int i = 0;

                while (i < size) {
                    sum[i] += embedding[i];
                    i++;
                }
            }
        }
        if (!embeddings.isEmpty()) {
            int i = 0;
            while (i < size) {
                sum[i] /= (float) embeddings.size();
                i++;
            }
        }
        return sum;
    }

    public final float[] recordSample() {
        // Returns null without touching the microphone when the record-audio permission is not
        // granted.
        if (PermissionChecker.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") != 0) {
            return null;
        }

        int minBufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, ENCODING);
        // 80000 bytes holds all 40000 16-bit samples read below. A larger platform minimum is
        // kept, and an error code, which is negative, still yields 80000.
        int recordBufSize = Math.max(minBufSize, 80000);
        AudioRecord recorder;
        try {
            recorder = new AudioRecord(
                    MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    CHANNEL_CONFIG, ENCODING, recordBufSize);
        } catch (Exception e) {
            Log.e(TAG, "AudioRecord construct failed: " + e.getMessage());
            return null;
        }
        // A recorder that failed to initialise is released and null returned before any read.
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            return null;
        }
        // Up to 2.5 seconds of 16-bit mono audio; at least half of it is required.
        short[] pcm = new short[40000];
        int totalRead = 0;
        try {
            recorder.startRecording();

            // Reads in blocking chunks until the buffer is full; a zero or negative count ends the
            // loop early with a shorter clip.
            while (totalRead < pcm.length) {
                int n = recorder.read(pcm, totalRead,
                        pcm.length - totalRead, AudioRecord.READ_BLOCKING);
                if (n <= 0) break;
                totalRead += n;
            }

            // Recording is stopped before the length check, so a too-short clip still ends the
            // capture.
            recorder.stop();
            if (totalRead < 20000) {
                return null;
            }

            float[] floats = new float[totalRead];
            for (int i = 0; i < totalRead; i++) {
                // Dividing by 32768 maps -32768..32767 onto -1.0..about 0.99997.
                floats[i] = pcm[i] / 32768.0f;
            }
            return floats;

        } catch (Exception e) {
            Log.e(TAG, "recordSample failed: " + e.getMessage(), e);
            return null;
        } finally {
            try {
                // Runs on every path after construction, including the early returns, and its own
                // errors are swallowed.
                recorder.release();
            } catch (Exception ignored) {

            }
        }
    }

}
