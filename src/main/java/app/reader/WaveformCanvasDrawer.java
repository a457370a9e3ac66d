/*
 * Paints a small background with 13 thin vertical lines and an optional horizontal marker. The
 * rectangle is drawn first, then the lines, then the marker, so each lies on top of the one
 * before. All colours and the marker switch are fixed at construction.
 */
package app.reader;

import app.overlay.OverlayUtilsKt;
import drawing.DrawScope;
import geometry.Size2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;

public final class WaveformCanvasDrawer implements Function1 {
    public final long baseColor;
    public final long lineColor;
    public final boolean showMarker;
    public final long markerColor;

    public WaveformCanvasDrawer(long j, long j2, boolean z, long j3) {
        this.baseColor = j;
        this.lineColor = j2;
        this.showMarker = z;
        this.markerColor = j3;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        // A corner radius of 3, converted to pixels, used for both axes.
        float radiusPx = compat.compose.DrawScopeCalls.toPx(Canvas, 3);
        long radiusSize = SizeKt.Size(radiusPx, radiusPx);
        DrawScope.drawRect(Canvas, this.baseColor, 0L, 0L, radiusSize, null, 246);
        for (int i = 1; i < 14; i++) {
            float xPos = Size2.width(compat.compose.DrawScopeCalls.getSize(Canvas)) - compat.compose.DrawScopeCalls.toPx(Canvas, (float) 4.5) / 14 * i - 0.5f;
            float inset = 2;
            // Each line starts at y = toPx(2) and ends at the point packRelativeOffset builds from
            // the inset, the canvas height and the same x, with a stroke width of 0.6.
            DrawScope.drawLine(Canvas, this.lineColor, OffsetKt.Offset(xPos, compat.compose.DrawScopeCalls.toPx(Canvas, inset)), OverlayUtilsKt.packRelativeOffset(Canvas, inset, Size2.height(compat.compose.DrawScopeCalls.getSize(Canvas)), xPos), 0.6f, 0, null, 0, 496);
        }
        if (this.showMarker) {
            float y = 1.0f;
            // Drawn only when showMarker is true, the marker runs from 2 to width − 2 (both
            // converted to pixels) at y = 1, with a stroke of toPx(2).
            DrawScope.drawLine(Canvas, this.markerColor, OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(Canvas, 2), y), OffsetKt.Offset(Size2.width(compat.compose.DrawScopeCalls.getSize(Canvas)) - compat.compose.DrawScopeCalls.toPx(Canvas, 2), y), compat.compose.DrawScopeCalls.toPx(Canvas, 2), 0, null, 0, 496);
        }
        return Unit.INSTANCE;
    }
}
