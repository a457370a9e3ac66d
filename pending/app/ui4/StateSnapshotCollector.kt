/*
 * Watches a Compose state through snapshotFlow and passes each new value to a
 * SnapshotValueCollector, then ends the session for artStyle when collection stops.
 */
package app.ui4

import androidx.compose.runtime.snapshotFlow
import app.collect.SnapshotValueCollector
import app.editor.EditorCallback
import app.editor.EditorHandle
import app.state3.ClipState
import kotlinx.coroutines.CoroutineScope

class StateSnapshotCollector(
    private val artStyle: ArtStyle,
    private val state: androidx.compose.runtime.State<Any?>,
    private val callback: EditorCallback,
    private val clip: ClipState,
    private val measurer: EditorHandle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // snapshotFlow emits the current value first and after that only values that differ
            // from the last one emitted.
            val flow = snapshotFlow { state.value }
            flow.collect(SnapshotValueCollector(artStyle, callback, clip, measurer, 3))
        } finally {
            // Runs whether collection finishes or fails.
            endSession(artStyle)
        }
    }
}
