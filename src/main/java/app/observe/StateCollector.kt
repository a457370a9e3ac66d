/*
 * Builds a pointer-input handler that runs the block on each tap.
 */
package app.observe

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

fun StateCollector(block: () -> Unit): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = { block() })
}
