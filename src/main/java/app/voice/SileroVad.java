/*
 * Runs a Silero voice-activity ONNX model over 512-sample frames of 16 kHz audio and returns a
 * speech probability per frame. The constructor loads the model from assets into a session limited
 * to one thread. Each `predict` call prepends the 64 samples carried over from the previous frame.
 * It feeds that buffer, the recurrent state and a sample-rate scalar to the model, then keeps the
 * returned state for the next call. Because `carry` and `state` change on every call, frames must
 * arrive in stream order and not concurrently. `close` releases the session.
 */
package app.voice;

import app.chart.ArtImageKt;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OnnxValue;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtException;
import ai.onnxruntime.OrtSession;

import android.content.Context;
import android.util.Log;

import kotlin.Pair;


import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * Silero VAD (16 kHz). Raw windows in, speech-probability out.
 *
 * Keeps the model's recurrent state and the last 64 samples of the previous
 * frame between calls, so one instance follows a single audio stream.
 */
public final class SileroVad {

    public static final SileroVadCompanion Companion = new SileroVadCompanion();

    public final OrtEnvironment env;
    public final OrtSession session;

    /**
     * Layout is 2 layers × batch 1 × 128. It starts all zeros and is replaced by the model's
     * output state after each successful run.
     */
    public float[][][] state = new float[2][1][128];

    /**
     * Last 64 samples of the previous window; all zeros before the first frame.
     */
    public final float[] carry = new float[64];

    public SileroVad(Context context) throws OrtException, IOException {
        this.env = OrtEnvironment.getEnvironment();

        byte[] modelBytes;
        try (InputStream in = context.getAssets().open("wakewords/silero_vad.onnx")) {
            modelBytes = ArtImageKt.readBytes(in);
        }

        OrtSession.SessionOptions options = new OrtSession.SessionOptions();
        // One intra-op and one inter-op thread keep inference on a single core.
        options.setIntraOpNumThreads(1);
        options.setInterOpNumThreads(1);
        this.session = env.createSession(modelBytes, options);
        options.close();

        Log.d("SileroVAD", "Silero VAD loaded — inputs=" + session.getInputNames()
                + ", outputs=" + session.getOutputNames());
    }

    /** Close the underlying ONNX session. */
    public void close() {
        try {
            session.close();
        } catch (Exception e) {
            Log.w("SileroVAD", "Error closing ONNX session: " + e.getMessage());
        }
    }

    /** @param window one frame, must be 512 samples (32 ms) @ 16 kHz. */
    public float predict(float[] window) {
        try {
            if (window.length != 512) {
                throw new IllegalArgumentException(
                        "Silero VAD expects 512-sample frames, got " + window.length);
            }

            // 576 floats: the carried samples fill [0,64) and the new window fills [64,576).
            float[] input = new float[64 + 512];
            System.arraycopy(carry, 0, input, 0, 64);
            System.arraycopy(window, 0, input, 64, 512);
            // `carry` is refreshed from window[448..512) only after the old carry has been copied
            // into `input`. Reversing these steps would make the frame prepend its own tail
            // instead of the previous frame's.
            System.arraycopy(window, 512 - 64, carry, 0, 64);

            FloatBuffer inBuffer = FloatBuffer.wrap(input);
            long[] inShape = {1, 64 + 512};
            OnnxTensor inputTensor = OnnxTensor.createTensor(env, inBuffer, inShape);

            // Flattens the 2×1×128 state into 256 floats, with layer n at offset n*128.
            float[] flatState = new float[2 * 1 * 128];
            for (int layer = 0; layer < 2; layer++) {
                System.arraycopy(state[layer][0], 0, flatState, layer * 128, 128);
            }
            FloatBuffer stateBuffer = FloatBuffer.wrap(flatState);
            long[] stateShape = {2, 1, 128};
            OnnxTensor stateTensor = OnnxTensor.createTensor(env, stateBuffer, stateShape);

            long[] srData = {16000L};
            LongBuffer srBuffer = LongBuffer.wrap(srData);
            // An empty shape makes a scalar tensor holding 16000.
            long[] srShape = {};
            OnnxTensor srTensor = OnnxTensor.createTensor(env, srBuffer, srShape);

            Map<String, OnnxTensor> inputs = MapsKt.mapOf(new Pair[]{new Pair("input", inputTensor), new Pair("state", stateTensor), new Pair("sr", srTensor)});

            float speechProb = 0.0f;
            try {
                OrtSession.Result results = session.run(inputs);

                // Looks outputs up by name first and falls back to position 0 or 1 if the name is
                // absent.
                OnnxValue outputProb = results.get("output").orElse(results.get(0));
                OnnxValue newState = results.get("stateN").orElse(results.get(1));

                Object probObj = outputProb.getValue();
                // Accepts a probability shaped [1][1], [1] of Float, or a flat array. Any other
                // shape leaves 0.0.
                if (probObj instanceof Object[]) {
                    Object innerArray = ((Object[]) probObj)[0];
                    if (innerArray instanceof float[])
                        speechProb = ((float[]) innerArray)[0];
                    else if (innerArray instanceof Float)
                        speechProb = (Float) innerArray;
                } else if (probObj instanceof float[]) {
                    speechProb = ((float[]) probObj)[0];
                }

                Object stateObj = newState.getValue();
                // If the returned state is not float[][][], the previous state is kept.
                if (stateObj instanceof float[][][]) {
                    state = (float[][][]) stateObj;
                }

                results.close();
            } finally {
                // Input tensors are closed even when `run` throws.
                inputTensor.close();
                stateTensor.close();
                srTensor.close();
            }

            return speechProb;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so an OrtException reaches callers
            // although `predict` declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked ONNX exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any Throwable is thrown as-is. The
        // RuntimeException return type lets callers write `throw`.
        throw (T) thrown;
    }
}
