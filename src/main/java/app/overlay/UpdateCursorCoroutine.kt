package app.overlay

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/** Scroll to the top of the line that holds word number [t]. */
internal suspend fun updateCursorCoroutine(
    text: String,
    t: Int,
    editor: ScrollState,
    state: MutableState<TextLayoutResult?>
) {
    val laid = state.value ?: return
    // Words are runs of non-whitespace; t counts from 1, so t = 3 picks words[2].
    val words = Regex("\\S+").findAll(text).toList()
    // Negative t or no words gives 0; the result is clamped to the scroll range.
    val target =
        if (t < 0 || words.isEmpty()) {
            0
        } else {
            // t of 0 maps to the first word, t past the end to the last.
            laid.getLineForOffset(words[(t - 1).coerceIn(0, words.lastIndex)].range.first).let {
                laid.multiParagraph.getLineTop(it).toInt()
            }
        }.coerceIn(0, editor.maxValue)
    if (target != editor.value) {
        editor.animateScrollTo(target, tween(durationMillis = 520, easing = FastOutSlowInEasing))
    }
}
