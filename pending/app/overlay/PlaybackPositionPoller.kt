/*
 * Repeatedly turns the media player position for the session's latest chunk into a highlighted
 * word index. It stops once the manager's session id no longer matches the one it was built with.
 */
package app.overlay

import app.ui.kit.PieceUtils
import kotlinx.coroutines.delay

/** Polls the playback position every 40 ms while the session is current and moves the highlight. */
class PlaybackPositionPoller(
    private val sessionId: Int,
    private val session: SageOverlayManager,
) {
    suspend fun run() {
        while (true) {
            // This check runs on every pass, so a newer session ends this loop within one tick.
            if (sessionId != session.sessionId) return
            val audioSnapshot = session.audioPlayer
            val chunkIndex = session.lastChunkIndex
            val timings = session.chunkWordTimings[chunkIndex]
            val offset = session.chunkWordOffsets[chunkIndex]
            var positionMs = -1
            if (audioSnapshot != null) {
                try {
                    if (audioSnapshot.isPrepared) {
                        val player = audioSnapshot.mediaPlayer
                        if (player != null) {
                            positionMs = player.currentPosition
                        }
                    }
                } catch (_: Exception) {}
            }
            if (timings != null && offset != null && positionMs >= 0) {
                // The index from indexAt is relative to this chunk's timings, and the chunk offset
                // shifts it. For example, 3 plus an offset of 120 highlights word 123.
                session.setHighlightedWord(PieceUtils.indexAt(timings, positionMs, session.highlightLeadMs) + offset)
            }
            delay(40L)
        }
    }
}
