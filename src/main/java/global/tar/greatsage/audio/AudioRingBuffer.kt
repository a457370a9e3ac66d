package global.tar.greatsage.audio

/**
 * Circular PCM-16 ring buffer holding the most recent audio samples.
 * Thread-safe: all access is guarded by a single lock.
 */
class AudioRingBuffer(private val capacitySamples: Int) {

    private val buf = ShortArray(capacitySamples)
    private var writeIdx = 0
    private var filled = 0

    private val lock = Any()

    /** Number of valid samples currently in the buffer (saturates at capacity). */
    val available: Int get() = synchronized(lock) { filled }

    fun write(data: ShortArray, offset: Int, count: Int) {
        if (count <= 0) return
        synchronized(lock) {
            var src = offset
            var remaining = count
            while (remaining > 0) {
                // Each pass copies at most up to the end of the array and then wraps. A count
                // larger than the capacity overwrites older samples and keeps only the newest
                // ones.
                val toCopy = minOf(remaining, capacitySamples - writeIdx)
                System.arraycopy(data, src, buf, writeIdx, toCopy)
                writeIdx = (writeIdx + toCopy) % capacitySamples
                src += toCopy
                remaining -= toCopy
            }
            filled = minOf(capacitySamples, filled + count)
        }
    }

    /**
     * Return the [n] most-recently-written samples as a float array normalised
     * to [-1, 1]. If fewer than [n] samples have been written, returns only
     * what's present.
     */
    fun readLast(n: Int): FloatArray {
        synchronized(lock) {
            val toRead = minOf(n, filled)
            val output = FloatArray(toRead)
            // Steps back toRead slots from the write position. For example, with capacity 10,
            // writeIdx 3 and toRead 5, this starts at 8 and reads 8, 9, 0, 1, 2.
            var readIdx = (writeIdx - toRead + capacitySamples) % capacitySamples
            for (i in 0 until toRead) {
                // Divides by 32768, so -32768 maps to -1 and 32767 maps to just under 1.
                output[i] = buf[readIdx] / 32768f
                readIdx = (readIdx + 1) % capacitySamples
            }
            return output
        }
    }

    fun clear() {
        synchronized(lock) {
            // Sample data is not zeroed; setting filled to 0 is enough to hide the old samples
            // from readLast.
            writeIdx = 0
            filled = 0
        }
    }
}
