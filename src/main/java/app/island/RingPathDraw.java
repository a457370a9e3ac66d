/*
 * Draws an animated gradient outline at the canvas edge: first an optional full-canvas burst, then
 * a rounded-rectangle path that grows from its start point as $progress rises, stroked three times
 * with a rotating sweep gradient. The caller's Path in $outPath is rewound and refilled on each
 * draw, and $progress is read as it stands on every call.
 */
package app.island;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.SweepGradient;

import androidx.compose.runtime.MutableFloatState;
import app.overlay.OverlayUtilsKt;
import F0.f_2;
import androidx.compose.ui.graphics.Canvas;
import G0.v_2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingPathDraw implements Function1 {
    public final boolean $burst;
    public final float $corner;
    public final int $elapsedMillis;
    public final Path $outPath;
    public final MutableFloatState $progress;

    public RingPathDraw(int i, boolean z, float f, Path path, MutableFloatState mutableFloatState) {
        this.$elapsedMillis = i;
        this.$burst = z;
        this.$corner = f;
        this.$outPath = path;
        this.$progress = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        // Converts the milliseconds to seconds; for example, 1800 gives 1.8.
        float f = this.$elapsedMillis / 1000.0f;
        // Ramps once f leads progress: with f = 1.8, a progress of 0.9 gives 1.0 and a progress of
        // 1.35 gives 0.5. Progress at or past f gives 0.
        float fade = kotlin.ranges.RangesKt.coerceIn((f - this.$progress.getFloatValue()) / 0.9f, 0.0f, 1.0f);
        if (this.$burst) {
            // Burst strength is the smaller of a rise over the first 0.12 of progress and a ramp
            // over 0.5 of lead, so it stays 0 unless both are positive.
            I0.d_2.O(drawScope, v_2.b, 0L, 0L, Math.min(kotlin.ranges.RangesKt.coerceIn(this.$progress.getFloatValue() / 0.12f, 0.0f, 1.0f), kotlin.ranges.RangesKt.coerceIn((f - this.$progress.getFloatValue()) / 0.5f, 0.0f, 1.0f)), null, 118);
        }
        // This return comes after the burst, so the burst can show even while the outline is
        // hidden.
        if (fade <= 0.001f) {
            return Unit.INSTANCE;
        }
        float fDivideByDensity = OverlayUtilsKt.divideByDensity(drawScope, 2.0f);
        float fHeight = f_2.b(compat.compose.DrawScopes.f(drawScope)) / 2.0f;
        float strokeWidth = drawScope.getDensity() * 4.2f;
        float f2 = strokeWidth * 0.5f;
        float radius = kotlin.ranges.RangesKt.coerceAtLeast(this.$corner - f2, 0.0f);
        // rounded rectangle outline inset by half the stroke width
        Path path = new Path();
        float right = com.google.mediapipe.tasks.components.containers.a_2.c(drawScope, f2);
        float bottom = f_2.b(compat.compose.DrawScopes.f(drawScope)) - f2;
        path.moveTo(fDivideByDensity, f2);
        path.lineTo(right - radius, f2);
        float f3 = 2 * radius;
        float f4 = right - f3;
        float f5 = f2 + f3;
        // Each corner arc uses a box of 2·radius and sweeps 90 degrees, starting at -90 for the
        // top right and then at 0, 90 and 180 for the following corners.
        path.arcTo(f4, f2, right, f5, -90.0f, 90.0f, false);
        path.lineTo(right, bottom - radius);
        float f6 = bottom - f3;
        path.arcTo(f4, f6, right, bottom, 0.0f, 90.0f, false);
        float f7 = f2 + radius;
        path.lineTo(f7, bottom);
        path.arcTo(f2, f6, f5, bottom, 90.0f, 90.0f, false);
        path.lineTo(f2, f7);
        path.arcTo(f2, f2, f5, f5, 180.0f, 90.0f, false);
        path.close();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float remaining = 1.0f - kotlin.ranges.RangesKt.coerceIn(this.$progress.getFloatValue() / 1.15f, 0.0f, 1.0f);
        // Ease-out cube: a progress of 0.575 gives remaining 0.5 and a drawn fraction of 0.875,
        // and a progress of 1.15 completes the outline.
        float f8 = 1.0f - (((remaining * remaining) * remaining) * 1.0f);
        Path path2 = this.$outPath;
        path2.rewind();
        // the outline grows from the start point in both directions until it closes
        if (f8 >= 0.999f) {
            // Near completion, the whole closed path is copied instead of two open segments.
            path2.addPath(path);
        } else {
            // Each end gets half the drawn length; at 0.875, each segment covers 43.75% of the
            // perimeter, one from the start and one back from the end.
            float f9 = (f8 * length) / 2.0f;
            pathMeasure.getSegment(0.0f, f9, path2, true);
            pathMeasure.getSegment(length - f9, length, path2, true);
        }
        // Pulse factor between 0.64 and 1.0; it scales only the two glow passes.
        float fSin = (((float) Math.sin(this.$progress.getFloatValue() * 2.6f)) * 0.18f) + 0.82f;
        SweepGradient sweepGradient = new SweepGradient(fDivideByDensity, fHeight, FlowBodyKt.getIslandColors(), null);
        Matrix matrix = new Matrix();
        matrix.setRotate((this.$progress.getFloatValue() * 62.0f) - 90.0f, fDivideByDensity, fHeight);
        // Rotates 62 degrees per unit of progress, starting from -90, then scales y by the ratio
        // of f_2.b to f_2.e of the size about the same center.
        matrix.postScale(1.0f, f_2.b(compat.compose.DrawScopes.f(drawScope)) / f_2.e(compat.compose.DrawScopes.f(drawScope)), fDivideByDensity, fHeight);
        sweepGradient.setLocalMatrix(matrix);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setShader(sweepGradient);
        Canvas canvas = drawScope.getDrawContext().getCanvas();
        // wide faint glow, medium glow, then the sharp line
        paint.setStrokeWidth(7.0f * strokeWidth);
        // Alpha 25.5 is 10% of 255, and the 66.3 below is 26%, each times fade and pulse; the
        // sharp pass uses fade alone.
        paint.setAlpha((int) (25.5f * fade * fSin));
        androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(canvas).drawPath(path2, paint);
        paint.setStrokeWidth(3.2f * strokeWidth);
        paint.setAlpha((int) (66.299995f * fade * fSin));
        androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(canvas).drawPath(path2, paint);
        paint.setStrokeWidth(strokeWidth);
        paint.setAlpha((int) (255 * fade));
        androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(canvas).drawPath(path2, paint);
        return Unit.INSTANCE;
    }
}
