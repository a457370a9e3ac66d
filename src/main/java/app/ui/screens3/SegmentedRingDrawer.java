/*
 * Canvas draw lambda for a ring chart. It draws a faint backdrop disk and an inner guide circle,
 * then an outer arc swept to sweepProgress, then three inner rings each filled to its own animated
 * value. The outer arc is split into three colored segments, whose shares come from the three
 * counts weighted 4, 4 and 9. When those weights give no positive sum, or empty is set, a single
 * arc in fillColor is drawn instead. The three ColorPalette colors are reused for the inner rings
 * in the same order.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.List;

import app.motion.Easing;
import app.util.Pair2;
import kotlin.Unit;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import app.geometry.Size2;
import app.math.UiUtilsKt;
import app.anim.Lerp;
import compose.canvas.Color2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class SegmentedRingDrawer implements Function1 {
    /**
     * Base color for the backdrop disk, the guide circle and the outer track, each drawn at a low
     * alpha.
     */
    public final long baseColor;
    public final float firstCount;
    public final float secondCount;
    public final float thirdCount;
    /**
     * When true, the outer arc is drawn in fillColor as one piece, even if the counts would give
     * segments.
     */
    public final boolean empty;
    public final long fillColor;
    /**
     * Read on each draw. Its value times 360 is the outer sweep in degrees, so 0.5 fills half the
     * circle.
     */
    public final State sweepProgress;
    /**
     * Fill fractions of the three inner rings, matched to coral, amber and light green in that
     * order.
     */
    public final State firstValue;
    public final State secondValue;
    public final State thirdValue;

    public SegmentedRingDrawer(long baseColor, float firstCount, float secondCount, float thirdCount, boolean empty, long fillColor, State sweepProgress, State firstValue, State secondValue, State thirdValue) {
        this.baseColor = baseColor;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
        this.empty = empty;
        this.fillColor = fillColor;
        this.sweepProgress = sweepProgress;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    /**
     * Every arc starts at -90 degrees, which is 12 o'clock in Compose's drawing angles, and runs
     * clockwise.
     */
    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float width = Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope));
        // The radius depends on width only: half the width minus 8dp. A 200px-wide canvas at
        // density 1 gives 92px. The canvas height is not consulted.
        float radius = (width / (float) 2) - compat.compose.DrawScopeCalls.toPx(drawScope, 8);
        long center = compat.compose.DrawScopeCalls.getCenter(drawScope);
        float strokeWidth = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 9);
        long color = this.baseColor;
        DrawScope.drawCircle$default(drawScope, Color2.withAlpha(color, 0.05f), radius, center, null, 0, 120);
        DrawScope.drawCircle$default(drawScope, Color2.withAlpha(color, 0.12f), radius * 0.74f, center, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1), 0.0f, 0, 0, null, 30), 0, 104);
        long trackColor = Color2.withAlpha(color, 0.08f);
        // All outer arcs share one bounding square of side 2 × radius around the center. Its
        // top-left is rebuilt from the same values before each arc.
        long topLeft = Easing.packOffset(radius, Offset.y(center) - radius, center);
        float diameter = radius * (float) 2;
        long arcSize = UiUtilsKt.packFloatsRaw(diameter, diameter);
        DrawStyle drawStyle = compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30);
        // Full-circle track at 0.08 alpha, drawn beneath the filled sweep.
        DrawScope.drawArc$default(drawScope, trackColor, -90.0f, 360.0f, false, topLeft, arcSize, drawStyle, 832);
        // Counts 10, 5 and 2 give weights 40, 20 and 18, for a total of 78. The segment shares are
        // then about 0.513, 0.256 and 0.231.
        float firstWeight = this.firstCount * 4.0f;
        float secondWeight = this.secondCount * 4.0f;
        float thirdWeight = this.thirdCount * 9.0f;
        float totalWeight = firstWeight + secondWeight + thirdWeight;
        Float total = Float.valueOf(totalWeight);
        // The negated comparison also maps a NaN sum to null, so NaN takes the single-arc path
        // just as zero does.
        if (!(totalWeight > 0.0f)) {
            total = null;
        }
        float sweep = ((Number) this.sweepProgress.getValue()).floatValue() * 360.0f;
        if (total == null || this.empty) {
            long topLeft2 = Easing.packOffset(radius, Offset.y(center) - radius, center);
            long arcSize2 = UiUtilsKt.packFloatsRaw(diameter, diameter);
            DrawScope.drawArc$default(drawScope, this.fillColor, -90.0f, sweep, false, topLeft2, arcSize2, compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26), 832);
        } else {
            float divisor = totalWeight;
            ColorPalette.INSTANCE.getClass();
            List list = ArraysKt.asList(new Pair2[]{new Pair2(Float.valueOf(firstWeight / divisor), new Color2(ColorPalette.coral)), new Pair2(Float.valueOf(secondWeight / divisor), new Color2(ColorPalette.amber)), new Pair2(Float.valueOf(thirdWeight / divisor), new Color2(ColorPalette.lightGreen))});
            long startColor = ((Color2) ((Pair2) CollectionsKt.first(list)).second).value;
            long topLeft3 = Easing.packOffset(radius, Offset.y(center) - radius, center);
            long arcSize3 = UiUtilsKt.packFloatsRaw(diameter, diameter);
            DrawStyle drawStyle2 = compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26);
            // Two 0.1-degree marks are drawn in the first and last segment colors: one at the
            // start of the sweep and one just before its end. They use the same stroke style as
            // the single fill arc, and the segments painted afterwards cover them.
            DrawScope.drawArc$default(drawScope, startColor, -90.0f, 0.1f, false, topLeft3, arcSize3, drawStyle2, 832);
            long endColor = ((Color2) ((Pair2) CollectionsKt.last(list)).second).value;
            // For a sweep of 180, the end mark spans 89.9 to 90 degrees, ending exactly where the
            // last segment ends.
            float endStart = (sweep - 90.0f) - 0.1f;
            long topLeft4 = Easing.packOffset(radius, Offset.y(center) - radius, center);
            long arcSize4 = UiUtilsKt.packFloatsRaw(diameter, diameter);
            DrawStyle drawStyle3 = compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26);
            DrawScope.drawArc$default(drawScope, endColor, endStart, 0.1f, false, topLeft4, arcSize4, drawStyle3, 832);
            Iterator it = list.iterator();
            // The segments are chained, each starting where the previous one stopped. With the
            // shares above and a sweep of 180, they start at -90, 2.3 and 48.5 and end at 90. A
            // zero count gives a zero-length segment.
            float startAngle = -90.0f;
            while (it.hasNext()) {
                Pair2 pair = (Pair2) it.next();
                float fraction = ((Number) pair.first).floatValue();
                long segmentColor = ((Color2) pair.second).value;
                float segmentSweep = fraction * sweep;
                long topLeft5 = Easing.packOffset(radius, Offset.y(center) - radius, center);
                long arcSize5 = UiUtilsKt.packFloatsRaw(diameter, diameter);
                DrawStyle drawStyle4 = compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30);
                DrawScope.drawArc$default(drawScope, segmentColor, startAngle, segmentSweep, false, topLeft5, arcSize5, drawStyle4, 832);
                startAngle += segmentSweep;
            }
        }
        Float firstProgress = Float.valueOf(((Number) this.firstValue.getValue()).floatValue());
        ColorPalette.INSTANCE.getClass();
        List rings = ArraysKt.asList(new Pair2[]{new Pair2(firstProgress, new Color2(ColorPalette.coral)), new Pair2(Float.valueOf(((Number) this.secondValue.getValue()).floatValue()), new Color2(ColorPalette.amber)), new Pair2(Float.valueOf(((Number) this.thirdValue.getValue()).floatValue()), new Color2(ColorPalette.lightGreen))});
        Iterator it2 = rings.iterator();
        int index = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair2 pair2 = (Pair2) next;
            float progress = ((Number) pair2.first).floatValue();
            long ringColor = ((Color2) pair2.second).value;
            // Each ring's radius comes from its index and the outer radius through Lerp.lerp with
            // 0.12 and 0.62, so it depends on the ring's position in the list.
            float ringRadius = Lerp.lerp(index, 0.12f, 0.62f, radius);
            float ringStroke = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 5.5d);
            long ringTrackColor = Color2.withAlpha(ringColor, 0.16f);
            long ringTopLeft = Easing.packOffset(ringRadius, Offset.y(center) - ringRadius, center);
            long ringSize = UiUtilsKt.packFloatsRaw(ringRadius * 2.0f, 2.0f * ringRadius);
            DrawStyle drawStyle5 = compat.compose.Strokes.stroke(ringStroke, 0.0f, 0, 0, null, 30);
            // Each ring first gets a full-circle track in its own color at 0.16 alpha, with a
            // 5.5dp stroke.
            DrawScope.drawArc$default(drawScope, ringTrackColor, -90.0f, 360.0f, false, ringTopLeft, ringSize, drawStyle5, 832);
            long ringTopLeft2 = Easing.packOffset(ringRadius, Offset.y(center) - ringRadius, center);
            long ringSize2 = UiUtilsKt.packFloatsRaw(ringRadius * 2.0f, 2.0f * ringRadius);
            DrawStyle drawStyle6 = compat.compose.Strokes.stroke(ringStroke, 0.0f, 1, 0, null, 26);
            // A progress of 0.25 sweeps 90 degrees, from 12 o'clock to 3 o'clock. The value is
            // used as given, with no clamping.
            DrawScope.drawArc$default(drawScope, ringColor, -90.0f, progress * 360.0f, false, ringTopLeft2, ringSize2, drawStyle6, 832);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
