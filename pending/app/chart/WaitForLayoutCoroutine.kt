/*
 * Runs a tap-detection loop on a pointer scope through ScopeRunner.
 */
package app.chart

import app.input.ScopeRunner
import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout

class WaitForLayoutCoroutine {
    suspend fun run(h: DragLayout) =
        ScopeRunner.detect(h, onTap = TextRenderer(1))
}
