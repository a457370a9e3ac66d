package app.voice

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import app.ui.screens3.PlaybackCompletionListener
import app.ui.screens3.SortComparator
import java.io.File
import java.io.FileOutputStream
import java.util.PriorityQueue

/**
 * Plays a spoken reply that arrives as numbered audio chunks, strictly in index order: a chunk
 * waits in [queue] until every lower index has played or been skipped. Once the reply's chunk
 * count is known ([setTotalChunks]) and the last one has played, onAllComplete runs, once.
 * State changes run on the main looper.
 */
class WakeAudioPlayer(
    private val context: Context,
    private val onAllComplete: () -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())

    /** Chunks received and not yet played, lowest index first (SortComparator kind 20). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val queue = PriorityQueue<AudioChunk>(11, SortComparator(20) as Comparator<AudioChunk>)

    /** True while a chunk is playing. */
    @JvmField
    var playing = false

    /**
     * Hears each chunk: (index, duration in ms) when it starts playing, (index, -1) when it has
     * finished.
     */
    @JvmField
    var onChunkStarted: ((Int, Int) -> Unit)? = null

    /** Hears the index of each chunk as it starts playing. */
    var onChunkPlaying: ((Int) -> Unit)? = null

    /** The player of the chunk now playing, null between chunks. */
    var mediaPlayer: MediaPlayer? = null
        private set

    private var tempFile: File? = null
    private val skipped = HashSet<Int>()
    private var nextIndex = 0
    private var expectedChunks = 0
    private var totalKnown = false
    private var completed = false
    private var released = false

    /** Queues a received chunk; playback starts at once when it is the next one due. */
    fun enqueueChunk(index: Int, data: ByteArray) {
        handler.post {
            if (released) return@post
            queue.add(AudioChunk(index, data))
            if (!playing) playNext()
        }
    }

    /** Marks the chunk at index as never coming (it failed), so playback moves past it. */
    fun skipChunk(index: Int) {
        handler.post {
            if (released || index < nextIndex) return@post
            skipped.add(index)
            if (!playing) playNext()
        }
    }

    /** A chunk that failed on the way still counts as received at its index. */
    fun markChunkReceived(index: Int) = skipChunk(index)

    /** Sets how many chunks the reply has; completion waits until that many have been consumed. */
    fun setTotalChunks(count: Int) {
        handler.post {
            if (released) return@post
            expectedChunks = count
            totalKnown = true
            maybeComplete()
        }
    }

    /** Same as [setTotalChunks]. */
    fun setExpectedChunks(count: Int) = setTotalChunks(count)

    /**
     * Plays the next chunk when it is the one due; otherwise playback pauses until it arrives or
     * is skipped, and completion is checked.
     */
    fun playNext() {
        if (released) return
        while (nextIndex in skipped) {
            skipped.remove(nextIndex)
            nextIndex++
        }
        val chunk = queue.peek()
        if (chunk == null || chunk.index != nextIndex) {
            playing = false
            maybeComplete()
            return
        }
        queue.poll()
        playing = true
        // Advanced before playback, so a chunk that fails still counts as consumed.
        nextIndex++
        try {
            releasePlayer()
            val file = File.createTempFile("chunk_${chunk.index}_", ".audio", context.cacheDir)
            FileOutputStream(file).use { it.write(chunk.data) }
            tempFile = file
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(file.absolutePath)
            // Completion (PlaybackCompletionListener kind 2): onChunkStarted hears (index, -1), then the player is
            // released and the next chunk played.
            player.setOnCompletionListener(PlaybackCompletionListener(2, this, chunk))
            player.setOnErrorListener { _, _, _ ->
                releasePlayer()
                playNext()
                true
            }
            player.prepare()
            player.start()
            onChunkPlaying?.invoke(chunk.index)
            onChunkStarted?.invoke(chunk.index, player.duration)
        } catch (e: Exception) {
            releasePlayer()
            // A chunk that cannot be played is passed over.
            playNext()
        }
    }

    /** Runs onAllComplete once every expected chunk has been played or skipped. */
    fun maybeComplete() {
        if (released || completed || playing || !totalKnown || queue.isNotEmpty()) return
        if (nextIndex >= expectedChunks) {
            completed = true
            onAllComplete()
        }
    }

    /** Releases the current chunk's player and its temporary file. */
    fun releasePlayer() {
        mediaPlayer?.let { runCatching { it.release() } }
        mediaPlayer = null
        tempFile?.let { runCatching { it.delete() } }
        tempFile = null
    }

    /** Abandons the reply: playback stops, queued chunks are dropped, and nothing completes later. */
    fun reset() {
        released = true
        playing = false
        queue.clear()
        skipped.clear()
        releasePlayer()
    }

    /** Same as [reset]. */
    fun stop() = reset()
}
