/*
 * Animates a scroll so that the line holding a chosen word sits at the baseline, and it only ever
 * scrolls down.
 */
package app.island

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal suspend fun ScrollToLineEffect(
    visibleLine: Int,
    scrollState: ScrollState,
    text: String,
    baseline: Float,
    layoutResult: MutableState<TextLayoutResult?>
) {
    val layout = layoutResult.value ?: return
    // A negative line scrolls to the end.
    val target = (if (visibleLine < 0) scrollState.maxValue else {
        val words = Regex("""\S+""").findAll(text).toList()
        if (words.isEmpty()) 0
        else {
            // visibleLine counts words from 1 and is clamped to the text. The target is that
            // word's line top minus baseline, plus 0.9 of the first line's top, then clamped to
            // the scroll range.
            val lineIndex = layout.getLineForOffset(words[
                (visibleLine - 1).coerceIn(0, words.lastIndex)].range.first)
            val diff = layout.getLineTop(lineIndex) - baseline
            (diff + layout.getLineTop(0) * 0.9f).toInt()
        }
    }).let { it.coerceIn(0, scrollState.maxValue) }
    if (target > scrollState.value)
        scrollState.animateScrollTo(target, tween(durationMillis = 320, easing = androidx.compose.animation.core.FastOutSlowInEasing))
}
