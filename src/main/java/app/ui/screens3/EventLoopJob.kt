package app.ui.screens3

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Consumes every pointer change in the initial pass, forever. */
val eventLoopJob: suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // The Initial pass reaches this node before its children, so consuming here blocks them.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        for (change in event.changes) {
            change.consume()
        }
    }
}
