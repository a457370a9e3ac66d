/*
 * Draws a header band on a canvas: a fill strip across the top, a thin arc-colored line near its
 * upper edge, a faint shadow line at its lower edge, and a vertical gradient from that edge to the
 * bottom. The band height, inset, is derived from the density, so it scales with screen density.
 * Later draws paint over earlier ones.
 */
package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.overlay.OverlayUtilsKt;
import compose.canvas.Brush;
import compose.canvas.Color2;
import drawing.DrawScope;
import geometry.Size2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;

public final class RingCanvasDraw implements Function1 {

    public final long $arcColor;
    public final long $fillColor;
    public final long $shadowColor;

    public RingCanvasDraw(long fillColor, long arcColor, long shadowColor) {
        this.$fillColor = fillColor;
        this.$arcColor = arcColor;
        this.$shadowColor = shadowColor;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // inset is 9 times the density. At density 2.5 the strip is 22.5 px tall, and the shadow
        // line and gradient start at y = 22.5.
        float inset = drawScope.getDensity() * 9;
        long size = SizeKt.Size(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)), inset);
        DrawScope.drawRect(drawScope, $fillColor, 0L, size, 0f, null, 120);
        long lineStart = OffsetKt.Offset(0f, 0.5f);
        long lineEnd = OverlayUtilsKt.rightOffset(drawScope, 0.5f);
        // The top line is drawn at y = 0.5 from the left edge to rightOffset, with a stroke width
        // equal to the density.
        DrawScope.drawLine(drawScope, $arcColor, lineStart, lineEnd, drawScope.getDensity(), 0, null, 0, 496);
        long shadowStart = OffsetKt.Offset(0f, inset);
        long shadowEnd = OverlayUtilsKt.rightOffset(drawScope, inset);
        // The shadow line uses shadowColor at 18% alpha along y = inset.
        DrawScope.drawLine(drawScope, Color2.withAlpha($shadowColor, 0.18f), shadowStart, shadowEnd,
                drawScope.getDensity(), 0, null, 0, 496);
        Color2[] colors = {new Color2(Color2.withAlpha($shadowColor, 0.1f)), new Color2(Color2.ContentColor)};
        // The gradient runs from shadowColor at 10% alpha at y = inset to ContentColor at the full
        // height. It fills the rectangle that starts at (0, inset) and takes the size sizeBelow
        // returns.
        DrawScope.drawBrushRect(drawScope, Brush.verticalGradient(ArraysKt.asList(colors),
                inset, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)), 8), OffsetKt.Offset(0f, inset), OverlayUtilsKt.sizeBelow(drawScope, inset, Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope))), 0f, null, 0, 120);
        return Unit.INSTANCE;
    }
}
