package app.voice

import kotlinx.coroutines.delay
import app.ui.kit.PieceUtils

suspend fun PlaybackPoller(
    p: WakeAudioPlayer, s: PagedListState
) {
    while_loop@ while (true) {
        // Stops once another player becomes the active one.
        if (p !== s.player) break
        val eMs = s.pages[s.lastIndex]
        val cumEnd = s.offsets[s.lastIndex]
        val dTimeMsc = try { if (p.playing) p.mediaPlayer?.currentPosition else null } catch (e: Exception) { null }
        if (eMs != null && cumEnd != null && dTimeMsc != null && dTimeMsc >= 0) {
            val ms = cumEnd + PieceUtils.countFittingSentences(eMs, dTimeMsc, s.pending)
            // Progress is only reported when it grows, so it never moves backwards.
            if (ms > s.activeIndex) {
                s.activeIndex = ms
                s.onUpdate(ms)
            }
        }
        delay(40)
    }
}

/**
 * The launched block of [PlaybackPoller] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class PlaybackPoller(
    private val p: WakeAudioPlayer,
    private val s: PagedListState,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        PlaybackPoller(p, s)
    }
}
