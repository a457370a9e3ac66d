package session

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * The running counters of one study session, as the flashcard session writes them on every
 * recomposition for its backdrop to show. Used by FlashcardPlay: cards in the session, cleared,
 * sent again, still queued, the current run of good grades and the streak in days. Held in snapshot
 * state so the backdrop follows each change.
 */
class SessionStats {
    var total by mutableIntStateOf(0)
    var cleared by mutableIntStateOf(0)
    var again by mutableIntStateOf(0)
    var remaining by mutableIntStateOf(0)
    var run by mutableIntStateOf(0)
    var days by mutableIntStateOf(0)

    /** Share of the session's cards cleared, 0..1 (0 for an empty session). */
    val progress: Float get() = if (total > 0) (cleared.toFloat() / total).coerceIn(0f, 1f) else 0f
}
