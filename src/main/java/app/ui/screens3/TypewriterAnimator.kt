package app.ui.screens3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TypewriterAnimator(
    private val text: String,
    private val state: MutableState<Int>,
) {
    // Reveals one more character per tick, holds longer on the full text, then starts over.
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        // The first wait depends on the current value, so a state already at full length starts
        // with the long hold.
        val pause = if (state.value >= text.length) 1400L else 140L
        delay(pause)
        while (true) {
            // After full length the count wraps to 0. For "abc" the counts run 0..3, then 0 again.
            state.value = if (state.value >= text.length) 0 else (state.value + 1)
            delay(if (state.value >= text.length) 1400L else 140L)
        }
    }
}
