/*
 * Runs one spoken turn as a coroutine body. It opens a SileroVad model and a 16 kHz mono 16-bit
 * AudioRecord, then reads 512-sample frames in a loop. Each frame is scaled to floats, published
 * as a level on activity.inputLevel and scored by the model. The score drives two separate states:
 * a 0.5 bar sets speaking and counts trailing silent frames, while a lower 0.4 bar marks the
 * speech span inside the sample list. Once recording has started, every exit stops and releases
 * the recorder and closes the model before any result is built.
 */
package app.overlay;

import android.content.Context;
import android.media.AudioRecord;

import global.tar.greatsage.service.LockSageActivity;

import java.util.ArrayList;

/** Records a spoken turn with voice-activity detection: gives up if no speech starts in time, otherwise stops after sustained silence or a 12 s cap. Stores the padded speech segment on the activity and returns all recorded samples, or null if no speech was heard. */
public final class AudioCaptureTask extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Receives live levels through inputLevel and the padded speech span through recentAudio.
     */
    public final LockSageActivity activity;
    /**
     * Only element is read: 0 gives a 6 s wait for speech to begin, any other value gives 7 s.
     */
    public final kotlin.jvm.internal.Ref.IntRef tapCounter;

    public AudioCaptureTask(LockSageActivity lockSageActivity, kotlin.jvm.internal.Ref.IntRef tapCounter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = lockSageActivity;
        this.tapCounter = tapCounter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AudioCaptureTask(activity, tapCounter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioCaptureTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        kotlin.ResultKt.throwOnFailure(objResult);
        LockSageActivity activity = this.activity;
        // This limit applies only while speaking is still false; after speech starts, only the 12
        // s cap and the silence rule end the loop.
        long maxMs = this.tapCounter.element == 0 ? 6000L : 7000L;
        Object vadResult;
        try {
            Context applicationContext = activity.getApplicationContext();
            vadResult = new app.voice.SileroVad(applicationContext);
        } catch (Throwable th) {
            vadResult = kotlin.ResultKt.createFailure(th);
        }
        // A constructor failure is kept as a Result failure and mapped to null, so the task
        // returns null instead of throwing.
        app.voice.SileroVad sileroVad = (app.voice.SileroVad) (vadResult instanceof kotlin.Result.Failure ? null : vadResult);
        if (sileroVad == null) {
            return null;
        }
        // 16 and 2 are the platform's CHANNEL_IN_MONO and ENCODING_PCM_16BIT constants. The buffer
        // is raised to at least 4096 bytes.
        int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
        Object recordResult;
        try {
            recordResult = new AudioRecord(1, 16000, 16, 2, Math.max(minBufferSize, 4096));
        } catch (Throwable th) {
            recordResult = kotlin.ResultKt.createFailure(th);
        }
        AudioRecord audioRecord = (AudioRecord) (recordResult instanceof kotlin.Result.Failure ? null : recordResult);
        // State 1 is STATE_INITIALIZED; any other state means the recorder cannot be used.
        if (audioRecord == null || audioRecord.getState() != 1) {
            sileroVad.close();
            return null;
        }
        // 192000 floats is exactly 12 s at 16 kHz, the longest capture the loop allows.
        ArrayList samples = new ArrayList(192000);
        short[] pcm = new short[512];
        float[] frame = new float[512];
        long startTime = System.currentTimeMillis();
        boolean speaking = false;
        boolean timedOut = false;
        // Indexes into samples of the first and one-past-last frame scoring 0.4 or more; -1 while
        // no frame has.
        int speechStart = -1;
        int speechEnd = -1;
        try {
            audioRecord.startRecording();
            int silentFrames = 0;
            while (true) {
                int read = audioRecord.read(pcm, 0, 512);
                // A negative read is an error code. The loop stops without setting timedOut, so
                // whatever was captured is still used.
                if (read < 0) {
                    break;
                }
                // Partial reads are discarded; they only advance the clock check in the else
                // branch.
                if (read >= 512) {
                    double sumSquares = 0.0d;
                    for (int k = 0; k < 512; k++) {
                        // Dividing by 32768 maps 16-bit PCM onto [-1, 1).
                        float sample = pcm[k] / 32768.0f;
                        frame[k] = sample;
                        sumSquares += sample * sample;
                    }
                    // RMS is boosted ninefold and clamped: an RMS of 0.05 shows as 0.45, and
                    // anything above about 0.111 shows as full.
                    activity.inputLevel.setFloatValue(kotlin.ranges.RangesKt.coerceIn(((float) Math.sqrt(sumSquares / 512)) * 9.0f, 0.0f, 1.0f));
                    float probability = sileroVad.predict(frame);
                    // Once set, speaking is never cleared; a frame at 0.5 or above only resets the
                    // silence count.
                    if (probability >= 0.5f) {
                        speaking = true;
                        silentFrames = 0;
                    } else if (speaking) {
                        silentFrames++;
                    }
                    for (int k = 0; k < 512; k++) {
                        samples.add(Float.valueOf(frame[k]));
                    }
                    // Before speech starts only a short pre-roll is kept.
                    if (!speaking && samples.size() > 8000) {
                        // Dropping the oldest frame shifts every index by 512, so the marked span
                        // is moved with it. If its start falls off the front, the mark is cleared
                        // entirely.
                        samples.subList(0, 512).clear();
                        if (speechStart >= 0) {
                            speechStart -= 512;
                            speechEnd -= 512;
                            if (speechStart < 0) {
                                speechStart = -1;
                                speechEnd = -1;
                            }
                        }
                    }
                    // The lower 0.4 bar widens the span without affecting speaking. For example, a
                    // 0.45 frame after speech extends speechEnd yet still counts as silent.
                    if (probability >= 0.4f) {
                        if (speechStart < 0) {
                            speechStart = samples.size() - 512;
                        }
                        speechEnd = samples.size();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    // Only a wait that never heard speech counts as a timeout.
                    if (!speaking && elapsed > maxMs) {
                        timedOut = true;
                        break;
                    }
                    // One frame of 512 samples at 16 kHz lasts 32 ms.
                    if ((speaking && silentFrames * 32 >= 900) || elapsed > 12000L) {
                        break;
                    }
                } else if (System.currentTimeMillis() - startTime > (speaking ? 12000L : maxMs)) {
                    // A stall after speech has begun ends capture normally instead of as a
                    // timeout.
                    timedOut = !speaking;
                    break;
                }
            }
        } catch (Throwable th) {
            try {
                audioRecord.stop();
            } catch (Throwable th2) {
                kotlin.ResultKt.createFailure(th2);
            }
            audioRecord.release();
            sileroVad.close();
            throw th;
        }
        try {
            audioRecord.stop();
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        audioRecord.release();
        sileroVad.close();
        // A timeout leaves recentAudio untouched.
        if (timedOut) {
            return null;
        }
        float[] speech;
        if (speechStart >= 0) {
            float[] allSamples = kotlin.collections.CollectionsKt.toFloatArray(samples);
            // Pads the span by 4000 samples (0.25 s) on each side, clamped to the buffer. For
            // example, a span of 6000..20000 in a 22000-sample buffer copies 2000..22000.
            int from = speechStart - 4000;
            if (from < 0) {
                from = 0;
            }
            int to = speechEnd + 4000;
            int length = allSamples.length;
            speech = kotlin.collections.ArraysKt.copyOfRange(allSamples, from, to > length ? length : to);
        } else {
            speech = new float[0];
        }
        // A span can be stored even when null is returned below, for example when frames reached
        // 0.4 but none reached 0.5.
        activity.recentAudio = speech;
        if (!speaking) {
            return null;
        }
        // The full buffer is returned, including any pre-roll before the marked span.
        return kotlin.collections.CollectionsKt.toFloatArray(samples);
    }
}
