/*
 * Canvas draw callback for a circular progress ring: a faint full circle in the track color, then
 * a clockwise arc from the top whose sweep is progress / total of 360 degrees.
 */
package app.coach;


import kotlin.Unit;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import app.overlay.OverlayUtilsKt;

import compose.canvas.Color2;

import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;

public final class RingProgressDrawer implements Function1 {
    public final int progress;
    public final long trackColor;
    public final int total;

    public RingProgressDrawer(long trackColor, int progress, int total) {
        this.trackColor = trackColor;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float strokePx = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 5);
        long color = this.trackColor;
        long fadedColor = Color2.withAlpha(color, 0.14f);
        // The stroke is centred on the arc path, so insetting the top-left by half its width keeps
        // it inside the canvas.
        float half = strokePx / 2;
        long topLeft = OffsetKt.Offset(half, half);
        long arcSize = OverlayUtilsKt.arcSize(drawScope, strokePx, AnimationUtil.strokeInset(drawScope, strokePx));
        DrawStyle drawStyle = compat.compose.Strokes.stroke(strokePx, 0.0f, 0, 0, null, 30);
        // Track circle: a full 360 degrees at 14% alpha of the track color.
        DrawScope.drawArc(drawScope, fadedColor, 0.0f, 360.0f, false, topLeft, arcSize, drawStyle, 832);
        int progress = this.progress;
        // At a progress of 5 or below, the arc uses a fixed color instead of the track color.
        long progressColor = progress <= 5 ? ColorKt.Color(4292429102L) : color;
        // Progress 3 of 12 gives 1080 / 12 = 90 degrees, measured from -90 (twelve o'clock).
        // Because the division is in float, a total of 0 gives a non-finite sweep rather than an
        // exception.
        float sweep = 360.0f * progress;
        long topLeft2 = OffsetKt.Offset(half, half);
        DrawScope.drawArc(drawScope, progressColor, -90.0f, sweep / this.total, false, topLeft2, OverlayUtilsKt.arcSize(drawScope, strokePx, AnimationUtil.strokeInset(drawScope, strokePx)), compat.compose.Strokes.stroke(strokePx, 0.0f, 1, 0, null, 26), 832);
        return Unit.INSTANCE;
    }
}
