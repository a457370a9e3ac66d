package app.chart

import androidx.compose.foundation.gestures.awaitEachGesture as eachGesture
import androidx.compose.ui.input.pointer.PointerInputScope as DragLayout
import androidx.compose.runtime.MutableState
import kotlin.math.floor

class SnapPositionCoroutine(
    private  val steps      : Int,
    private  val expanded   : Boolean,
    private  val onPosition : (Any?) -> Unit,
    private  val sliderState: MutableState<Any?>,
) {
    suspend fun run(h: DragLayout) {
        // With zero steps, computeSnapIndex would call coerceIn(0, -1), which throws, so no
        // gesture is installed.
        if (steps == 0) return
        // The edge band is 36dp when expanded and 2dp otherwise.
        val edgePx  = h.density * (if (expanded) 36f else 2f)
        val stepPx  = h.density * 10
        // Each press runs the compiled gesture block (ChatMessage), which is sparkLayoutTracker with these arguments.
        @Suppress("UNCHECKED_CAST")
        h.eachGesture { sparkLayoutTracker(onPosition, edgePx, h, stepPx, steps, sliderState as MutableState<Int?>) }}
    /**
     * Example: trackStart 10, width 210, thumbRadius 0, steps 4, x 110 gives floor(100 / 200 * 4)
     * = 2.
     */
    companion object {
        /** Index of the grid cell the thumb x falls in, clamped to 0..steps - 1. */
        @JvmStatic
        fun computeSnapIndex(trackStart: Float, layout: DragLayout, thumbRadius: Float, steps: Int, x: Float) =
            floor((x - trackStart) / (layout.size.width - trackStart - thumbRadius) * steps).toInt().coerceIn(0, steps - 1)
    }
}
