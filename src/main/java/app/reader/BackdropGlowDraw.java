/*
 * Paints a backdrop in three layers: a solid color over the whole area, then the gradient brush
 * over it, and, when showGlow is set, a radial glow. Each layer paints over the ones before it, so
 * the glow sits above both fills. The constructor captures the colors, brush and flag, and every
 * call reads them again, so one instance draws the same backdrop each time it is invoked.
 */
package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import compose.canvas.Brush;
import compose.canvas.Color2;
import drawing.DrawScope;
import geometry.Size2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;

public final class BackdropGlowDraw implements Function1 {

    public final long $color;
    public final androidx.compose.ui.graphics.Brush $gradient;
    public final long $glowColor;
    public final boolean $showGlow;

    public BackdropGlowDraw(long color, androidx.compose.ui.graphics.Brush gradient, boolean showGlow, long glowColor) {
        this.$color = color;
        this.$gradient = gradient;
        this.$showGlow = showGlow;
        this.$glowColor = glowColor;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        androidx.compose.ui.graphics.Brush gradient;
        gradient = this.$gradient;
        boolean showGlow = this.$showGlow;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        DrawScope.drawRect(drawScope, $color, 0L, 0L, 0f, null, 126);
        DrawScope.drawBrushRect(drawScope, gradient, 0L, 0L, 0f, null, 0, 126);
        if (showGlow) {
            // The radial stops blend from ContentColor at 55% of the radius to glowColor at 85%
            // alpha at the rim.
            kotlin.Pair[] stops = {new kotlin.Pair(Float.valueOf(0.55f), new Color2(Color2.ContentColor)), new kotlin.Pair(Float.valueOf(1.0f), new Color2(Color2.withAlpha(this.$glowColor, 0.85f)))};
            // The center sits halfway across and 42% down, and the radius is 0.78 of the shorter
            // side. For a 400x600 area the center is (200, 252) and the radius is 312.
            DrawScope.drawBrushRect(drawScope,
                    Brush.radialGradient(stops,
                            OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.42f), Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.78f, 8),
                    0L, 0L, 0f, null, 0, 126);
        }
        return Unit.INSTANCE;
    }
}
