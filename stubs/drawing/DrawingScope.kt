// Stand-in for DrawScope's gradient draw calls under the readable names of drawing.DrawingScope.
@file:Suppress("unused")

package drawing

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawScope as UiDrawScope

/** Circle, round-rect, line and rect draws with brushes, packed values and the default mask last. */
object DrawingScope {
    @JvmStatic fun drawCircle(scope: UiDrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, blendMode: Int, mask: Int) =
        DrawScope.drawCircle(scope, color, radius, center, style, blendMode, mask)
    @JvmStatic fun drawCircle(scope: UiDrawScope, brush: Brush, radius: Float, center: Long, style: DrawStyle?, blendMode: Int, mask: Int) =
        DrawScope.drawCircle(scope, brush, radius, center, style, blendMode, mask)
    @JvmStatic fun drawRoundRect(scope: UiDrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) =
        DrawScope.drawRoundRect(scope, color, topLeft, size, cornerRadius, style, mask)
    @JvmStatic fun drawGradientRoundRect(scope: UiDrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) =
        DrawScope.drawRoundRect(scope, brush, topLeft, size, cornerRadius, style, mask)
    @JvmStatic fun drawGradientLine(scope: UiDrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float, mask: Int) =
        DrawScope.drawLine(scope, brush, start, end, strokeWidth, cap, alpha, mask)
    @JvmStatic fun drawGradientRect(scope: UiDrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) =
        DrawScope.drawRect(scope, brush, topLeft, size, alpha, style, blendMode, mask)
}
