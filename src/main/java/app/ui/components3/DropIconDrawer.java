/*
 * Draws a round icon into a canvas draw scope. When filled, it draws a faded disc, a solid outline
 * and a check mark, all in fillColor; otherwise it draws only an outline in strokeColor. The
 * stroke width is 1.5 converted to pixels. Each circle's radius is half the smaller side minus
 * half the stroke, so the stroke stays inside the bounds.
 */
package app.ui.components3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Size2;
import kotlin.jvm.internal.Intrinsics;

public final class DropIconDrawer implements Function1 {
    public final boolean filled;
    public final long fillColor;
    public final long strokeColor;

    /**
     * Argument order differs from field order: fillColor, then strokeColor, then filled.
     */
    public DropIconDrawer(long fillColor, long strokeColor, boolean filled) {
        this.filled = filled;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) o;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float strokeWidth = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1.5);
        if (this.filled) {
            long color = this.fillColor;
            // The disc uses the same color at 0.18 alpha, so it sits faintly behind the solid
            // outline drawn next.
            long fadedColor = Color2.withAlpha(color, 0.18F);
            float minDimension = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope));
            float half = 2;
            float halfStroke = strokeWidth / half;
            // On a 24 by 24 pixel canvas with a 3 pixel stroke, the radius is 24 / 2 - 3 / 2 =
            // 10.5.
            DrawScope.drawCircle(drawScope, fadedColor, minDimension / half - halfStroke, 0L, null, 0, 124);
            DrawScope.drawCircle(drawScope, color, Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope)) / half - halfStroke, 0L, compat.compose.Strokes.stroke(strokeWidth, 0.0F, 0, 0, null, 30), 0, 108);
            float width = Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope));
            float height = Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope));
            // check mark
            Path checkPath = ColorFactory.newPath();
            // Points are fractions of width and height; on 24 by 24 they fall at (6.72, 12.48),
            // (10.8, 16.32) and (17.76, 8.16).
            checkPath.moveTo(0.28F * width, 0.52F * height);
            checkPath.lineTo(0.45F * width, 0.68F * height);
            checkPath.lineTo(width * 0.74F, height * 0.34F);
            DrawScope.drawPath(drawScope, checkPath, color, 0.0F, compat.compose.Strokes.stroke(strokeWidth, 0.0F, 1, 0, null, 26), 52);
        } else {
            float minDimension = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(drawScope));
            float half = 2;
            DrawStyle outline = compat.compose.Strokes.stroke(strokeWidth, 0.0F, 0, 0, null, 30);
            // The unfilled state ignores fillColor and draws only this outline.
            DrawScope.drawCircle(drawScope, this.strokeColor, minDimension / half - strokeWidth / half, 0L, outline, 0, 108);
        }

        return Unit.INSTANCE;
    }
}
