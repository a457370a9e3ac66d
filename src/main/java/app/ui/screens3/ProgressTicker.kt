/*
 * Handles one drag gesture over a letter scrubber. The first press, and each later position of the
 * first pointer, passes its y coordinate to scrubLetter along with the shared letter list, offsets
 * and callback state. Moves are consumed so parent handlers skip them, and statusText is cleared
 * once every pointer has lifted.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.ProgressTicker(
    fabConfig: State<List<Char>>,
    shown: MutableFloatState,
    streamOffset: MutableFloatState,
    statusText: MutableState<Char?>,
    nodeTree: State<(Char) -> Unit>,
) {
    val down = awaitFirstDown()
    // The press itself is scrubbed before any movement, so a tap that never moves still reaches
    // scrubLetter.
    scrubLetter(fabConfig, shown, streamOffset, statusText, nodeTree, down.position.y)
    var changes = awaitPointerEvent(PointerEventPass.Main).changes
    // Follow the first pointer until all pointers are released
    while (true) {
        val change = changes.firstOrNull()
        if (change != null) {
            scrubLetter(fabConfig, shown, streamOffset, statusText, nodeTree, change.position.y)
            change.consume()
        }
        // The current batch is scrubbed before this check, so the position in the release event is
        // still handled.
        if (changes.isNullOrEmpty() || changes.none { it.pressed }) break
        changes = awaitPointerEvent(PointerEventPass.Main).changes
    }
    // Reached only after a full release. If the coroutine is cancelled mid-drag, this reset is
    // skipped.
    statusText.value = null
}
