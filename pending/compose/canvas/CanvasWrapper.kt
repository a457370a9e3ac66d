package compose.canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.Canvas as GraphicsCanvas
import androidx.compose.ui.graphics.nativeCanvas

abstract class CanvasWrapper protected constructor() {
    companion object {
        val placeholderCanvas: Canvas = Canvas()
        fun wrap(canvas: Canvas): AndroidCanvasWrapper =
            AndroidCanvasWrapper().also { it.canvas = canvas }
        /**
         * Throws ClassCastException for any wrapper that isn't an AndroidCanvasWrapper.
         */
        fun unwrap(wrapper: GraphicsCanvas): Canvas =
            (wrapper as AndroidCanvasWrapper).canvas
    }
}
