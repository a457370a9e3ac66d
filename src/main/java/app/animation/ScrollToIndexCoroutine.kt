package app.animation

import androidx.compose.foundation.ScrollState

/**
 * Jumps to a point 120 pixels above the given offset, never above the top.
 */
suspend fun scrollToIndexCoroutine(progress: ScrollState, index: Int) {
    // Example: offset 300 scrolls to 180, and offset 50 clamps to 0.
    progress.scrollTo(
        (index - 120).coerceAtLeast(0))
}
