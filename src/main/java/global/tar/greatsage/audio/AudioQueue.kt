/*
 * Plays numbered audio byte chunks one at a time in strict index order, whatever order they arrive
 * in. Every public call posts its work to the main looper, so the queue, counters and player are
 * touched on one thread. Each chunk is written to a cache temp file and played with MediaPlayer.
 * Completion or an error moves on to the next index, and the callback fires once markDone has been
 * called and playback has run out.
 */
package global.tar.greatsage.audio

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.util.PriorityQueue

class AudioQueue(
    private val context: Context,
    private val onAllComplete: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ordered by index, so peek yields the lowest. A gap, such as holding chunk 3 while nextIndex
     * is 2, stalls playback until chunk 2 arrives or is skipped.
     */
    private val queue = PriorityQueue<AudioChunk>(compareBy { it.index })
    private var nextIndex = 0
    private var done = false
    private var playing = false
    private var mediaPlayer: MediaPlayer? = null
    private var tempFile: File? = null
    private var receivedAudioCount = 0
    private var pendingAudioCount = 0
    private val skippedIndices = HashSet<Int>()

    data class AudioChunk(val index: Int, val data: ByteArray)

    fun enqueue(index: Int, data: ByteArray) {
        handler.post {
            receivedAudioCount++
            queue.add(AudioChunk(index, data))
            if (!playing) playNext()
        }
    }

    fun skip(index: Int) {
        handler.post {
            // A skip is recorded and takes effect once playback reaches its index.
            if (index >= nextIndex) {
                skippedIndices.add(index)
                if (!playing) playNext()
            }
        }
    }

    fun markDone(expectedAudioChunks: Int) {
        handler.post {
            done = true
            pendingAudioCount = expectedAudioChunks
            checkComplete()
        }
    }

    fun stop() {
        handler.post {
            queue.clear()
            done = true
            playing = false
            cleanup()
        }
    }

    fun isPlaying(): Boolean = playing

    private fun playNext() {
        // Moves past recorded skips before peeking: with nextIndex 2 and skips {2, 3}, nextIndex
        // becomes 4.
        while (skippedIndices.remove(nextIndex)) nextIndex++
        val chunk = queue.peek()
        if (chunk == null || chunk.index != nextIndex) {
            playing = false
            checkComplete()
            return
        }

        queue.poll()
        playing = true
        nextIndex++

        try {
            // Releases the previous player and deletes its file before this chunk's file replaces
            // them.
            cleanup()
            tempFile = File.createTempFile("chunk_${chunk.index}_", ".mp3", context.cacheDir)
            tempFile?.let { file ->
                FileOutputStream(file).use { it.write(chunk.data) }
            }

            mediaPlayer = MediaPlayer().apply {
                setDataSource(tempFile?.absolutePath)
                setOnCompletionListener {
                    cleanup()
                    playNext()
                }
                setOnErrorListener { _, _, _ ->
                    cleanup()
                    playNext()
                    true
                }
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cleanup()
            // A chunk that fails to write, load or start is dropped, because nextIndex was already
            // advanced.
            playNext() // skip bad chunk, keep going
        }
    }

    private fun checkComplete() {
        if (done && !playing && queue.isEmpty()) {
            // With a known chunk count, wait until every chunk has been played or skipped
            if (pendingAudioCount == 0 || nextIndex >= pendingAudioCount) {
                onAllComplete()
            }
        }
    }

    private fun cleanup() {
        try { mediaPlayer?.release() } catch (_: Exception) {}
        mediaPlayer = null
        try { tempFile?.delete() } catch (_: Exception) {}
        tempFile = null
    }
}
