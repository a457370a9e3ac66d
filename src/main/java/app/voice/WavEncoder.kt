package app.voice

import okhttp3.OkHttpClient
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * The voice side's WAV encoding and its HTTP client for short calls (the lock print's fetch, the
 * lock turn's report): only what they use.
 */
object WavEncoder {
    /** A client that gives up quickly: the voice lock must not hang on a slow network. */
    @JvmField
    val shortClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(8, TimeUnit.SECONDS)
        .build()

    /** 16 kHz mono samples in -1..1 as a 16-bit PCM WAV file. */
    @JvmStatic
    fun encode(samples: FloatArray, sampleRate: Int = 16000): ByteArray {
        val data = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (s in samples) data.putShort((s.coerceIn(-1f, 1f) * 32767f).toInt().toShort())
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + data.capacity()).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(sampleRate)
            .putInt(sampleRate * 2).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(data.capacity())
        return ByteArrayOutputStream(44 + data.capacity()).apply { write(header.array()); write(data.array()) }.toByteArray()
    }
}
