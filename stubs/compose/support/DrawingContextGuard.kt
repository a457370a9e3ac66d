// Stands in for the cleanup of DrawScope.withTransform under the invented name
// compose.support.DrawingContextGuard: restore puts back the canvas state and the saved size
// (a packed Size long) after a transformed block.
package compose.support

import androidx.compose.ui.graphics.drawscope.DrawContext
import compat.compose.size

object DrawingContextGuard {
    @JvmStatic fun restore(context: DrawContext, savedSize: Long) {
        context.canvas.restore()
        context.size = size(savedSize)
    }
}
