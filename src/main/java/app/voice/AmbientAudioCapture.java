package app.voice;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.functions.Function3;

/**
 * The ambient service's microphone: records 16 kHz mono PCM with AudioRecord on its own thread and
 * hands each finished chunk, written as a WAV file into [dir], to [onChunk] with the chunk's start
 * time (epoch ms) and its RMS level (0..1). The overlay pauses it (paused, stopRecording) while it
 * needs the microphone and resumes it (startRecording, which reports whether the microphone opened)
 * when it is dismissed.
 */
public final class AmbientAudioCapture {
    private static final String TAG = "AmbientAudioCapture";
    private static final int SAMPLE_RATE = 16000;
    /** Length of one chunk in seconds. */
    private static final int CHUNK_SECONDS = 30;

    public final File dir;
    public final Function3<File, Long, Float, ?> onChunk;
    /** Set while the overlay holds the microphone. */
    public volatile boolean paused;
    private volatile AudioRecord record;
    private volatile Thread thread;

    public AmbientAudioCapture(File dir, Function3<File, Long, Float, ?> onChunk) {
        this.dir = dir;
        this.onChunk = onChunk;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean value) {
        paused = value;
    }

    /** Opens the microphone and starts the chunk loop; false when the microphone did not open. */
    @SuppressLint("MissingPermission")
    public synchronized boolean startRecording() {
        if (record != null) {
            return true;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBuffer <= 0) {
            return false;
        }
        AudioRecord r;
        try {
            r = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBuffer * 2);
        } catch (RuntimeException e) {
            Log.e(TAG, "AudioRecord failed", e);
            return false;
        }
        if (r.getState() != AudioRecord.STATE_INITIALIZED) {
            r.release();
            return false;
        }
        try {
            r.startRecording();
        } catch (IllegalStateException e) {
            r.release();
            return false;
        }
        record = r;
        Thread t = new Thread(() -> loop(r, minBuffer), "ambient-capture");
        thread = t;
        t.start();
        return true;
    }

    /** Releases the microphone; the chunk recorded so far is handed on before this returns. */
    public synchronized void stopRecording() {
        AudioRecord r = record;
        Thread t = thread;
        record = null;
        thread = null;
        if (r != null) {
            try {
                r.stop();
            } catch (IllegalStateException ignored) {
            }
            // The loop leaves its read and hands on its partial chunk; then the microphone goes.
            try {
                t.join();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            r.release();
        }
    }

    private void loop(AudioRecord r, int bufferSize) {
        short[] buffer = new short[bufferSize / 2];
        int chunkSamples = SAMPLE_RATE * CHUNK_SECONDS;
        short[] chunk = new short[chunkSamples];
        int filled = 0;
        long chunkStart = System.currentTimeMillis();
        while (record == r) {
            int n = r.read(buffer, 0, buffer.length);
            if (n <= 0) {
                break;
            }
            int take = Math.min(n, chunkSamples - filled);
            System.arraycopy(buffer, 0, chunk, filled, take);
            filled += take;
            if (filled == chunkSamples) {
                emit(chunk, filled, chunkStart);
                filled = 0;
                chunkStart = System.currentTimeMillis();
            }
        }
        if (filled > 0) {
            emit(chunk, filled, chunkStart);
        }
    }

    private void emit(short[] samples, int count, long startMs) {
        double sum = 0;
        for (int i = 0; i < count; i++) {
            double s = samples[i] / 32768.0;
            sum += s * s;
        }
        float level = (float) Math.sqrt(sum / count);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "ambient_" + startMs + ".wav");
        try {
            writeWav(file, samples, count);
        } catch (IOException e) {
            Log.e(TAG, "Chunk write failed", e);
            return;
        }
        onChunk.invoke(file, startMs, level);
    }

    private static void writeWav(File file, short[] samples, int count) throws IOException {
        int dataBytes = count * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataBytes).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataBytes).put(new byte[]{'W', 'A', 'V', 'E'});
        b.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataBytes);
        for (int i = 0; i < count; i++) {
            b.putShort(samples[i]);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }
}
