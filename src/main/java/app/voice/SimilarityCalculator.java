/*
 * Computes speaker embeddings for 16 kHz mono audio with an ONNX model and compares them. The
 * constructor prefers a downloaded model file from ModelStore and otherwise reads the bundled
 * asset. Any load failure leaves `session` null, and `isAvailable`, `embed` and `embedAveraged`
 * check for that. `embed` runs one clip through the model, unwraps the output to a float array and
 * L2-normalises it. `embedAveraged` calls `embed` on three overlapping windows, averages the
 * results and normalises again. `dot` then scores two normalised embeddings against each other.
 */
package app.voice;

import app.chart.ArtImageKt;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtSession;

import android.content.Context;
import android.util.Log;

import kotlin.ranges.IntRange;

import global.tar.greatsage.data.ModelStore;

import kotlin.Pair;




import java.io.File;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

/**
 * On-device speaker verification. Embeds a 16 kHz mono clip with ECAPA-TDNN
 * (192-dim) and compares embeddings by cosine similarity.
 *
 * If the ECAPA-TDNN ONNX model can't be loaded, [isAvailable] is false and
 * embedding returns null.
 */
public final class SimilarityCalculator {

    private static final String TAG = "SpeakerVerifier";

    public static final SimilarityCalculatorCompanion Companion = new SimilarityCalculatorCompanion();

    public final OrtEnvironment env;
    public final OrtSession session;

    public SimilarityCalculator(Context context) {
        this.env = OrtEnvironment.getEnvironment();
        OrtSession s = null;
        try {
            byte[] modelBytes = null;

            File downloaded = ModelStore.INSTANCE.file(
                    context, ModelStore.INSTANCE.getECAPA());
            // A downloaded file of 1,000,000 bytes or less is not used; loading falls back to the
            // bundled asset instead.
            if (downloaded.exists() && downloaded.length() > 1_000_000L) {
                modelBytes = FilesKt.readBytes(downloaded);
            } else {
                try (InputStream in = context.getAssets().open("voiceprint/ecapa_tdnn.onnx")) {
                    modelBytes = ArtImageKt.readBytes(in);
                }
            }

            OrtSession.SessionOptions options = new OrtSession.SessionOptions();
            // Two intra-op threads, one inter-op thread.
            options.setIntraOpNumThreads(2);
            options.setInterOpNumThreads(1);
            s = env.createSession(modelBytes, options);
            options.close();
            Log.d(TAG, "Loaded — inputs=" + s.getInputNames()
                    + ", outputs=" + s.getOutputNames());
        } catch (Exception e) {
            Log.w(TAG, "ECAPA-TDNN ONNX not bundled (verification disabled): " + e.getMessage());
        }
        // Remains null if reading or session creation threw, which disables embedding.
        this.session = s;
    }

    public boolean isAvailable() { return session != null; }

    /**
     * Embed one 16 kHz mono clip → L2-normalised embedding, or null if the
     * model is unavailable, the clip is too short or inference fails.
     */
    public float[] embed(float[] pcm16kMono) {
        try {
            if (session == null) return null;
            // 16000 samples is one second at 16 kHz; shorter clips return null.
            if (pcm16kMono.length < 16_000) {
                Log.d(TAG, "Audio too short for ECAPA: " + pcm16kMono.length + " < 16000");
                return null;
            }
            // Uses the model's first input name, whatever it is called.
            String inputName = (String) CollectionsKt.first(session.getInputNames());
            FloatBuffer buf = FloatBuffer.wrap(pcm16kMono);
            // Batch of one: shape [1, n] with n the clip length.
            long[] shape = {1, pcm16kMono.length};
            OnnxTensor tensor = OnnxTensor.createTensor(env, buf, shape);
            float[] embedding;
            try {
                OrtSession.Result results = session.run(MapsKt.mapOf(new Pair(inputName, tensor)));
                try {
                    // The first output is unwrapped through up to two array levels, for example
                    // [192], [1][192] or [1][1][192].
                    Object raw = results.get(0).getValue();
                    float[] rawEmbedding = null;
                    if (raw instanceof float[]) {
                        rawEmbedding = (float[]) raw;
                    } else if (raw instanceof Object[]) {
                        Object innerArray = ArraysKt.first((Object[]) raw);
                        if (innerArray instanceof float[]) {
                            rawEmbedding = (float[]) innerArray;
                        } else if (innerArray instanceof Object[]) {
                            Object innerInner = ArraysKt.first((Object[]) innerArray);
                            if (innerInner instanceof float[]) {
                                rawEmbedding = (float[]) innerInner;
                            }
                        }
                    }
                    // Null if no float[] was found at any accepted nesting level.
                    embedding = rawEmbedding != null ? l2Normalize(rawEmbedding) : null;
                } finally {
                    results.close();
                }
            } catch (Exception e) {
                // Inference errors are logged and yield null; the input tensor is still closed by
                // the finally block below.
                Log.e(TAG, "Embed failed: " + e.getMessage(), e);
                return null;
            } finally {
                tensor.close();
            }
            return embedding;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Embeds three overlapping windows, each 75% of the clip, and returns the
     * L2-normalised mean of their embeddings. If a window would be shorter
     * than 16000 samples the whole clip is embedded once instead.
     */
    public static float[] embedAveraged(SimilarityCalculator verifier, float[] samples) {
        if (verifier.session == null || samples.length < 16_000) return null;

        int numWindows = 3;
        // Example: 32000 samples gives windows of 24000 and a stride of (32000−24000)/2 = 4000.
        // The windows start at 0, 4000 and 8000, and the last one ends exactly at 32000. Clips
        // from 16000 to 21333 samples give a window below 16000, so they are embedded once whole.
        int windowSamples = (int)(samples.length * 0.75f);
        if (windowSamples < 16_000) {
            return verifier.embed(samples);
        }
        // With three windows the divisor is 2. Integer division rounds the stride down, so the
        // third window ends at or before the clip end.
        int strideSamples = (samples.length - windowSamples) / Math.max(2, numWindows - 1);

        ArrayList<float[]> embeddings = new ArrayList<>();
        for (int idx = 0; idx < numWindows; idx++) {
            int start = idx * strideSamples;
            int end = start + windowSamples;
            IntRange range = RangesKt.until(start, end);
            float[] segment;
            if (range.isEmpty()) {
                segment = new float[0];
            } else {
                // `until` gives [start, end), so `getLast() + 1` copies exactly `windowSamples`
                // samples.
                segment = ArraysKt.copyOfRange(samples, range.getFirst(), range.getLast() + 1);
            }
            float[] embedding = verifier.embed(segment);
            if (embedding != null) {
                embeddings.add(embedding);
            }
        }

        if (embeddings.isEmpty()) {
            return null;
        }

        float[] averaged = new float[192];
        for (float[] embedding : embeddings) {
            // Only embeddings of length 192 add to the sum.
            if (embedding.length == 192) {
                for (int idx = 0; idx < 192; idx++) {
                    averaged[idx] += embedding[idx];
                }
            }
        }
        for (int idx = 0; idx < 192; idx++) {
            // Divides by the number of successful embeddings, then renormalises so the result can
            // be compared with `dot`.
            averaged[idx] /= embeddings.size();
        }

        return l2Normalize(averaged);
    }

    /** Cosine similarity of two L2-normalised embeddings ≈ dot product. */
    public static float dot(float[] a, float[] b) {
        // Vectors of different lengths score 0.
        if (a.length != b.length) return 0f;
        float s = 0f;
        for (int i = 0; i < a.length; i++) s += a[i] * b[i];
        return s;
    }

    public static float[] l2Normalize(float[] v) {
        float norm = 0f;
        for (float x : v) norm += x * x;
        norm = (float) Math.sqrt(norm);
        // A near-zero vector is returned as the same array rather than divided by a norm close to
        // zero.
        if (norm < 1e-8f) return v;
        float[] out = new float[v.length];
        for (int i = 0; i < v.length; i++) out[i] = v[i] / norm;
        return out;
    }

    public void close() {
        try {
            // Errors while closing are ignored.
            if (session != null) session.close();
        } catch (Exception ignored) {}
    }

    /** Rethrows a checked ONNX exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked generic cast lets any Throwable escape undeclared.
        throw (T) thrown;
    }
}
