/*
 * Static helpers convert between Android's native Canvas and Compose's Canvas in both directions;
 * placeholderCanvas is a shared native Canvas created without a bitmap.
 */
package compose.canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.Canvas as GraphicsCanvas
import androidx.compose.ui.graphics.nativeCanvas

abstract class CanvasWrapper protected constructor() {
    companion object {
        val placeholderCanvas: Canvas = Canvas()
        @JvmStatic
        fun wrap(canvas: Canvas): GraphicsCanvas =
            androidx.compose.ui.graphics.Canvas(canvas)
        @JvmStatic
        fun unwrap(wrapper: GraphicsCanvas): Canvas =
            wrapper.nativeCanvas
    }
}
