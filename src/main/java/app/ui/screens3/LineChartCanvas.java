/*
 * Draws an animated line chart from a list of numbers onto a Compose DrawScope. It scans the
 * values for their min and max and widens that range to take in an optional target pair. With a
 * target it paints a shaded band; without one it draws a baseline at value 0. The animation value,
 * scaled by the last index, controls how far the line has been drawn and which points show dots.
 * Once the animation is nearly done, a haloed marker is added on the last point.
 */
package app.ui.screens3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import app.geometry.Size2;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import app.math.UiUtilsKt;
import androidx.compose.animation.core.Animatable;
import app.theme.ThemeColors;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LineChartCanvas implements Function1 {
    public final /* synthetic */ ArrayList values;
    public final /* synthetic */ boolean zeroBased;
    public final /* synthetic */ Pair target;
    public final /* synthetic */ long lineColor;
    public final /* synthetic */ Animatable animProgress;
    public final /* synthetic */ long fillColor;
    public final /* synthetic */ long dotColor;

    public LineChartCanvas(ArrayList values, boolean zeroBased, Pair target, long lineColor, Animatable animProgress,
            long fillColor, long dotColor) {
        this.values = values;
        this.zeroBased = zeroBased;
        this.target = target;
        this.lineColor = lineColor;
        this.animProgress = animProgress;
        this.fillColor = fillColor;
        this.dotColor = dotColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;

        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");

        ArrayList arrayList = this.values;
        Iterator thisItr = arrayList.iterator();

        // An empty values list throws NoSuchElementException here, so callers must pass at least
        // one value.
        if (!thisItr.hasNext()) throw new NoSuchElementException();

        float minValue = ((Number) thisItr.next()).floatValue();

        while (thisItr.hasNext()) minValue = Math.min(minValue, ((Number) thisItr.next()).floatValue());

        Iterator thisItr2 = arrayList.iterator();

        if (!thisItr2.hasNext()) throw new NoSuchElementException();

        float maxValue = ((Number) thisItr2.next()).floatValue();

        while (thisItr2.hasNext()) maxValue = Math.max(maxValue, ((Number) thisItr2.next()).floatValue());

        Ref.FloatRef scaleMin = new Ref.FloatRef();

        // When zeroBased is set, the scale starts at 0 whatever the data holds. Otherwise it
        // starts at the smaller of the data minimum and the target's first value.
        scaleMin.element = zeroBased ? 0.0f : Math.min(minValue, target != null ? ((Number) target.getFirst()).floatValue() : minValue);

        Ref.FloatRef scaleMax = new Ref.FloatRef();

        scaleMax.element = Math.max(maxValue, target != null ? ((Number) target.getSecond()).floatValue() : maxValue);

        // Keep the vertical range at least one unit tall
        if (scaleMax.element - scaleMin.element < 1) {
            scaleMax.element += 1;
            scaleMin.element = UiUtilsKt.maxFloat(scaleMin.element - 1, 0.0f);
        }

        float topPadding = compat.compose.DrawScopeCalls.toPx(Canvas, 6);

        if (target != null) {
            ThemeColors.INSTANCE.getClass();

            long targetBand = Color2.withAlpha(ThemeColors.activeScheme.accent, 0.12f);

            float bandWidth = Size2.width(compat.compose.DrawScopeCalls.getSize(Canvas));
            // The band's top edge is placed at the target's second value and its bottom edge at
            // the first. The band height is yMin - yMax, and it spans the full canvas width.
            float yMax = PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax, ((Number) target.getSecond()).floatValue());
            long offset = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, yMax);
            float yMin = PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax, ((Number) target.getFirst()).floatValue());
            long bandSize = UiUtilsKt.packFloatsRaw(bandWidth, yMin - yMax);
            float cornerRadius = compat.compose.DrawScopeCalls.toPx(Canvas, 4);

            drawing.DrawScope.drawRoundRect(Canvas, targetBand, offset,
                    bandSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius),
                    null, 240);
        } else drawing.DrawScope.drawLine(Canvas, this.lineColor, androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax, 0.0f)),
                androidx.compose.ui.geometry.OffsetKt.Offset(Size2.width(compat.compose.DrawScopeCalls.getSize(Canvas)), PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax, 0.0f)),
                compat.compose.DrawScopeCalls.toPx(Canvas, 1), 0, null, 0, 496);

        int lastIndex = arrayList.size() - 1;
        // progress is measured in points. For example, 5 values at animation 0.6 give 0.6 × 4 =
        // 2.4.
        float progress = ((Number) animProgress.getValue()).floatValue() * ((float) lastIndex);

        Path path = ColorFactory.createPath();
        int i = 0;

        for (int size = arrayList.size(); i < size; i++) {
            // Points are added while i ≤ progress + 1. At 2.4, indices 0 to 3 are drawn and index
            // 4 stops the loop.
            if (((float) i) > 1.0f + progress) break;

            int i2 = i - 1;
            // t is the share of the segment from point i-1 to point i that has been revealed. At
            // progress 2.4, index 3 gets t 0.4, so the path ends 40% of the way from point 2 to
            // point 3. Earlier indices get t 1 and sit on their exact points.
            float t = UiUtilsKt.coerceInFloat(progress - ((float) i2), 0.0f, 1.0f);
            float x = i == 0 ? PermissiveScreenKt.stepOffset(topPadding, Canvas, arrayList, 0) : (PermissiveScreenKt.stepOffset(topPadding, Canvas, arrayList, i) - PermissiveScreenKt.stepOffset(topPadding, Canvas, arrayList, i2))
                    * t + PermissiveScreenKt.stepOffset(topPadding, Canvas, arrayList, i2);

            float y = i == 0 ? PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax, ((Number) arrayList.get(0)).floatValue()) : (PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax, ((Number) arrayList.get(i)).floatValue()) - PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax, ((Number) arrayList.get(i2)).floatValue()))
                    * t + PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax, ((Number) arrayList.get(i2)).floatValue());

            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }

        // The path is drawn as a stroke in fillColor at 0.85 alpha, not as a filled area.
        drawing.DrawScope.drawPath(Canvas, path, Color2.withAlpha(this.fillColor, 0.85f), 0.0f,
                compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(Canvas, 2), 0.0f, 1, 1, null, 18), 52);

        int i3 = 0;

        for (Object v2 : arrayList) {
            int i4 = i3 + 1;

            // The index counter throws if it ever wraps past Integer.MAX_VALUE.
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            float v = ((Number) v2).floatValue();

            // Small dots go only on points the animation has passed, and never on the last point.
            // The last point gets the larger marker below.
            if (((float) i3) <= progress && i3 < arrayList.size() - 1) drawing.DrawScope.drawCircle(Canvas, Color2.withAlpha(this.fillColor, 0.5f),
                    compat.compose.DrawScopeCalls.toPx(Canvas, 2), androidx.compose.ui.geometry.OffsetKt.Offset(PermissiveScreenKt.stepOffset(topPadding,
                                Canvas, arrayList, i3),
                            PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax, v)),
                    null, 0, 120);

            i3 = i4;
        }

        // The end marker waits until the animation reaches 0.98. It is drawn as a faint wide
        // circle under a solid smaller one, both in dotColor.
        if (((Number) animProgress.getValue()).floatValue() >= 0.98f) {
            long off = androidx.compose.ui.geometry.OffsetKt.Offset(PermissiveScreenKt.stepOffset(topPadding, Canvas, arrayList, arrayList.size() - 1),
                    PermissiveScreenKt.interpolateY(Canvas, topPadding, scaleMin, scaleMax,
                            ((Number) CollectionsKt.last(arrayList)).floatValue()));

            drawing.DrawScope.drawCircle(Canvas, Color2.withAlpha(this.dotColor, 0.25f), compat.compose.DrawScopeCalls.toPx(Canvas, 8), off,
                    null, 0, 120);

            drawing.DrawScope.drawCircle(Canvas, this.dotColor, compat.compose.DrawScopeCalls.toPx(Canvas, 4), off, null, 0, 120);
        }

        return Unit.INSTANCE;
    }
}
