/*
 * Draws a step chart onto a Compose Canvas when invoked with its DrawScope. It draws dashed grid
 * lines at the ticks from niceTicks, optional value labels on the left and thinned labels along
 * the bottom, an optional dashed upper-bound line, a step line with a dot grid under it, markers
 * at the last point and a tooltip for a selected point. Every y position goes through chartY with
 * the same top, height, lowest and highest, so all these parts share one vertical scale. The line
 * and fill are drawn inside a clip whose right edge follows animationProgress, and the markers and
 * tooltip are drawn after that clip is restored. animationProgress and selectedIndex are read on
 * each draw; everything else is fixed in the constructor.
 */
package app.chart;

import androidx.compose.runtime.MutableState;
import F0.c_2;
import F0.f_2;
import G0.v_2;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import app.typography.TextStyle2;
import compat.compose.TextLayouts;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import j7.CollectionsKt;
import kotlin.Unit;
import m6.d1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ChartAxisDrawer implements Function1 {
    /**
     * Read on each draw. Its value sets the clip's right edge, and once it passes 0.9 it also
     * fades in the markers at the last point.
     */
    public final androidx.compose.animation.core.Animatable animationProgress;
    public final long color;
    public final Function1 labelFormatter;
    /**
     * Label for each index, used along the bottom axis and in the tooltip. An index past the end
     * of the list gets an empty string.
     */
    public final ArrayList labels;
    public final TextMeasurer textMeasurer;
    public final TextStyle labelStyle;
    /**
     * Holds an Integer index into values, or null. Null skips the marker and tooltip. A non-null
     * index must lie within values, because values.get is called on it without a check.
     */
    public final MutableState selectedIndex;
    public final long selectedColor;
    /**
     * When non-null, it widens the min..max range to include itself and gets a dashed line at its
     * height. When null, the range comes from the values alone.
     */
    public final Double upperBound;

    public final boolean startAtZero;
    public final boolean showLabels;
    /**
     * Separate from animationProgress. It only drives the pulse at the last point, which reaches
     * its full value at 0.7.
     */
    public final float progress;
    public final List values;
    /**
     * Used as the point count. Zero draws nothing. Otherwise it sets the x spacing (index / kind *
     * width) and the number of bottom labels that are considered.
     */
    public final int kind;

    @Override
    public final Object invoke(Object receiver) {
        long color = this.color;
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) receiver;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        int count = this.kind;
        // With kind 0 the method skips straight to returning Unit. For any other value, values
        // must be non-empty, because last(values) throws on an empty list.
        if (count != 0) {
            boolean showLabels = this.showLabels;
            // The left and bottom insets grow when labels are shown; the top and right insets are
            // fixed.
            float left = compat.compose.DrawScopes.j0(drawScope, showLabels ? (float) 36 : 2);
            float right = compat.compose.DrawScopes.j0(drawScope, 10);
            float top = compat.compose.DrawScopes.j0(drawScope, 10);
            float bottom = compat.compose.DrawScopes.j0(drawScope, showLabels ? (float) 22 : 4);
            // width and height are the f_2.e and f_2.b results for the draw size, less the insets
            // on each side.
            float width = f_2.e(compat.compose.DrawScopes.f(drawScope)) - left - right;
            float height = f_2.b(compat.compose.DrawScopes.f(drawScope)) - top - bottom;
            List values = this.values;
            double maxValue = CollectionsKt.w1(values);
            Double upperBound = this.upperBound;
            // A null upperBound contributes -Double.MAX_VALUE here and Double.MAX_VALUE to the
            // minimum, so it never moves either end. A bound of 120 with values spanning 40..100
            // lifts max to 120 and leaves min at 40.
            double max = Math.max(maxValue, upperBound != null ? upperBound.doubleValue() : -1.7976931348623157E308);
            double minValue = CollectionsKt.y1(values);
            double boundForMin = upperBound != null ? upperBound.doubleValue() : Double.MAX_VALUE;
            double min = Math.min(minValue, boundForMin);
            // Forces the baseline to zero and keeps max at zero or above, so an all-negative
            // series ends up with max 0.
            if (this.startAtZero) {
                min = 0.0;
                max = Math.max(0.0, max);
            }
            List ticks = ArtImageKt.niceTicks(min, max);
            double lowest = ((Number) kotlin.collections.CollectionsKt.first(ticks)).doubleValue();
            Object lastTick = kotlin.collections.CollectionsKt.last(ticks);
            // If the last tick is not above the first (for example a single tick of 5.0), highest
            // becomes lowest + 1, here 6.0. This keeps highest above lowest for finite ticks.
            Double highestTick = (Double) (!(((Number) lastTick).doubleValue() > lowest) ? null : lastTick);
            double highest = highestTick != null ? highestTick.doubleValue() : 1.0 + lowest;
            // Dash pattern shared by every grid line: j0(2) on, then j0(4) off.
            androidx.compose.ui.graphics.PathEffect gridDash = androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect(new float[]{compat.compose.DrawScopes.j0(drawScope, 2), compat.compose.DrawScopes.j0(drawScope, 4)}, 0.0f);
            Function1 labelFormatter = this.labelFormatter;
            TextStyle labelStyle = this.labelStyle;
            TextMeasurer textMeasurer = this.textMeasurer;
            // Horizontal grid lines with value labels on the left
            Iterator tickIterator = ticks.iterator();
            while (tickIterator.hasNext()) {
                double tick = ((Number) tickIterator.next()).doubleValue();
                float y = ArtImageKt.chartY(top, height, lowest, highest, tick);
                I0.d_2.p0(drawScope, v_2.c(v_2.d, 0.14F), OffsetKt.Offset(left, y), OffsetKt.Offset(left + width, y),
                        compat.compose.DrawScopes.j0(drawScope, 1), 0, gridDash, 0, 464);
                if (showLabels) {
                    // Each tick is passed to labelFormatter as a boxed Double. The text is
                    // right-aligned so its right edge sits j0(6) left of the plot, and it is
                    // vertically centred on the grid line.
                    TextLayoutResult layout = compat.compose.TextMeasures.measure(textMeasurer, (String) labelFormatter.invoke(tick), labelStyle, 0, 1020);
                    float labelRight = left - compat.compose.DrawScopes.j0(drawScope, 6);
                    // The high 32 bits of the packed size are used as the horizontal extent and
                    // the low 32 bits as the vertical one, here and in every other packedSize use
                    // below.
                    long layoutSize = TextLayouts.packedSize(layout);
                    A3.f_2.X(drawScope, layout,
                            OffsetKt.Offset(labelRight - (int) (layoutSize >> 32), y - (int) (layoutSize & 0xffffffffL) / 2.0F),
                            0.0F, 250);
                }
            }
            // Drawn after the grid so it lies on top, with 0.45 in place of the grid's 0.14 and a
            // longer j0(5)/j0(4) dash.
            if (upperBound != null) {
                double bound = upperBound.doubleValue();
                I0.d_2.p0(drawScope, v_2.c(v_2.d, 0.45F),
                        OffsetKt.Offset(left, ArtImageKt.chartY(top, height, lowest, highest, bound)),
                        OffsetKt.Offset(left + width, ArtImageKt.chartY(top, height, lowest, highest, bound)), compat.compose.DrawScopes.j0(drawScope, 1), 0,
                        androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect(new float[]{compat.compose.DrawScopes.j0(drawScope, 5), compat.compose.DrawScopes.j0(drawScope, 4)}, 0.0f), 0, 464);
            }
            float pointCount = count;
            // The number of label slots is floor(width / j0(70)), but at least 2. The step is the
            // point count divided by the slots, rounded up, and at least 1. With 30 points and
            // width worth 4.6 slots: slots = 4 and labelStep = ceil(30 / 4) = 8.
            int labelStep = Math.max(1, (int) (float) Math.ceil(pointCount / Math.max(2.0F, (float) Math.floor(width / compat.compose.DrawScopes.j0(drawScope, 70)))));
            ArrayList labels = this.labels;
            // Labels along the x axis, always including the last point
            int index = 0;
            while (index < count && showLabels) {
                int lastIndex = count - 1;
                boolean isLast = index == lastIndex;
                // The last index always gets a label. Multiples of labelStep get one only when at
                // least labelStep points remain before the last, so no regular label crowds it.
                // With 30 points and step 8 this gives 0, 8, 16 and 29, and skips 24.
                if (isLast || index % labelStep == 0 && lastIndex - index >= labelStep) {
                    Object label = "";
                    // An index beyond labels yields an empty string rather than an exception.
                    if (index >= 0 && index < labels.size()) {
                        label = labels.get(index);
                    }
                    TextLayoutResult layout = compat.compose.TextMeasures.measure(textMeasurer, (String) label, labelStyle, 0, 1020);
                    long layoutSize = TextLayouts.packedSize(layout);
                    float x;
                    // The last label is right-aligned to the plot's right edge. The others start
                    // at the point's x, which uses index / pointCount and so stays short of that
                    // edge.
                    if (isLast) {
                        x = left + width - (int) (layoutSize >> 32);
                    } else {
                        x = index / pointCount * width + left;
                    }
                    A3.f_2.X(drawScope, layout,
                            d1_2.j(drawScope, 3, f_2.b(compat.compose.DrawScopes.f(drawScope)) - compat.compose.DrawScopes.j0(drawScope, 6) - (int) (layoutSize & 0xffffffffL), x),
                            0.0F, 250);
                }
                index++;
            }
            // Builds the step line. Each value's x is position / pointCount * width + left. From
            // the second value on, a segment runs at the previous value's height to the new x,
            // then goes straight to the new value.
            androidx.compose.ui.graphics.Path line = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
            Iterator valueIterator = values.iterator();
            int position = 0;
            while (valueIterator.hasNext()) {
                Object item = valueIterator.next();
                int next = position + 1;
                // Reachable only if position overflows past Integer.MAX_VALUE; it never goes
                // negative otherwise.
                if (position < 0) {
                    z7.a_2.G0();
                    throw null;
                }
                double value = ((Number) item).doubleValue();
                float x = position / pointCount * width + left;
                float y = ArtImageKt.chartY(top, height, lowest, highest, value);
                if (position == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, ArtImageKt.chartY(top, height, lowest, highest, ((Number) values.get(position - 1)).doubleValue()));
                    line.lineTo(x, y);
                }
                position = next;
            }
            float chartRight = left + width;
            // Carries the last value's level on to the plot's right edge. With kind 10 and width
            // 200, the last of ten values sits only 180 past left.
            line.lineTo(chartRight, ArtImageKt.chartY(top, height, lowest, highest, ((Number) kotlin.collections.CollectionsKt.last(values)).doubleValue()));
            // After G0.O_2.a(area, line), area runs down to chartBottom at the right edge and back
            // along the bottom to left, then closes, giving the region under the line.
            androidx.compose.ui.graphics.Path area = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
            G0.O_2.a(area, line);
            float chartBottom = top + height;
            area.lineTo(chartRight, chartBottom);
            area.lineTo(left, chartBottom);
            area.close();
            // The clip's right edge is animationProgress times revealWidth, measured from
            // revealLeft. At 0 it equals clipLeft, so the clip has no width. At 0.5 with width 200
            // it is (j0(8) + 200) / 2 past revealLeft.
            float clipLeft = left - compat.compose.DrawScopes.j0(drawScope, 2);
            float revealLeft = left - compat.compose.DrawScopes.j0(drawScope, 2);
            float revealWidth = compat.compose.DrawScopes.j0(drawScope, 8) + width;
            androidx.compose.animation.core.Animatable animationProgress = this.animationProgress;
            float clipRight = ((Number) animationProgress.getValue()).floatValue() * revealWidth + revealLeft;
            float canvasHeight = f_2.b(compat.compose.DrawScopes.f(drawScope));
            androidx.compose.ui.graphics.drawscope.DrawContext outerContext = drawScope.getDrawContext();
            long outerSize = compat.compose.DrawScopeCalls.getSize(outerContext);
            // The outer save is restored after the block, so the markers and tooltip drawn later
            // fall outside the clip. On a throw, the catch calls L0.L_2.v with the saved size and
            // rethrows.
            outerContext.getCanvas().save();
            try {
                // Reveal the chart from left to right as the animation runs
                A.f_2.of(outerContext).G(clipLeft, 0.0F, clipRight, canvasHeight, 1);
                androidx.compose.ui.graphics.drawscope.DrawContext innerContext = drawScope.getDrawContext();
                long innerSize = compat.compose.DrawScopeCalls.getSize(innerContext);
                // The inner save limits the F(area, 1) call to the dots and the O call. It is
                // restored before the line is stroked, so the stroke is affected only by the outer
                // clip.
                innerContext.getCanvas().save();
                try {
                    A.f_2.of(innerContext).F(area, 1);
                    float spacing = compat.compose.DrawScopes.j0(drawScope, 4);
                    ArrayList dots = new ArrayList<>();
                    // Dots sit on a grid of pitch j0(4), starting a quarter pitch in from left and
                    // top. With a pitch of 8 the columns fall at left + 2, left + 10, and so on.
                    float offset = spacing / 4;
                    for (float y = top + offset; y < chartBottom; y += spacing) {
                        for (float x = left + offset; x < chartRight; x += spacing) {
                            dots.add(c_2.box(OffsetKt.Offset(x, y)));
                        }
                    }
                    // All dots go to b0 in one call. The list is rebuilt on every draw and grows
                    // with width * height / pitch².
                    I0.d_2.b0(drawScope, dots, v_2.c(color, 0.55F), compat.compose.DrawScopes.j0(drawScope, (float) 1.5));
                    I0.d_2.O(drawScope, v_2.c(color, 0.09F), OffsetKt.Offset(left, top), androidx.compose.ui.geometry.SizeKt.Size(width, height),
                            0.0F, null, 120);
                } catch (Throwable throwable) {
                    innerContext.getCanvas().restore();
                    compat.compose.DrawScopeCalls.setSize(innerContext, innerSize);
                    throw throwable;
                }
                innerContext.getCanvas().restore();
                compat.compose.DrawScopeCalls.setSize(innerContext, innerSize);
                // Stroked after the inner restore but still inside the outer clip, so the line
                // reveals with the animation.
                I0.d_2.H(drawScope, line, color, 0.0F, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, (float) 1.8), 0.0F, 2, 0, null, 18), 52);
            } catch (Throwable throwable) {
                L0.L_2.v(outerContext, outerSize);
                throw throwable;
            }
            outerContext.getCanvas().restore();
            compat.compose.DrawScopeCalls.setSize(outerContext, outerSize);
            // endReveal stays 0 until animationProgress passes 0.9, then rises linearly to 1 at
            // 1.0. At 0.95 it is 0.5.
            float endReveal = kotlin.ranges.RangesKt.coerceIn((((Number) animationProgress.getValue()).floatValue() - 0.9F) / 0.1F, 0.0F, 1.0F);
            if (endReveal > 0.0F) {
                long end = OffsetKt.Offset(chartRight,
                        ArtImageKt.chartY(top, height, lowest, highest, ((Number) kotlin.collections.CollectionsKt.last(values)).doubleValue()));
                // pulse reaches 1 when progress hits 0.7. The outer circle's factor is (1 - pulse)
                // * 0.27 * endReveal, so it falls to 0 by then. With progress 0.35 and endReveal 1
                // the factor is 0.135.
                float pulse = kotlin.ranges.RangesKt.coerceAtMost(this.progress / 0.7F, 1.0F);
                I0.d_2.t(drawScope, v_2.c(color, (1 - pulse) * 0.27F * endReveal), L0.L_2.y(pulse, 1.3F, 0.6F, compat.compose.DrawScopes.j0(drawScope, 6)),
                        end, null, 0, 120);
                // The inner circle uses endReveal alone, at a fixed radius of j0(3).
                I0.d_2.t(drawScope, v_2.c(color, endReveal), compat.compose.DrawScopes.j0(drawScope, 3), end, null, 0, 120);
            }
            Number selected = (Integer) this.selectedIndex.getValue();
            if (selected != null) {
                // Marker and tooltip for the selected point
                int selectedPosition = selected.intValue();
                // The marker sits mid-step at (index + 0.5) / pointCount of the width. Index 2 of
                // 10 over width 200 lands 50 past left.
                float x = (selectedPosition + 0.5F) / pointCount * width + left;
                float y = ArtImageKt.chartY(top, height, lowest, highest, ((Number) values.get(selectedPosition)).doubleValue());
                long black = v_2.d;
                // The vertical guide spans the full plot height with a j0(2)/j0(3) dash.
                I0.d_2.p0(drawScope, v_2.c(black, 0.5F), OffsetKt.Offset(x, top), OffsetKt.Offset(x, chartBottom), compat.compose.DrawScopes.j0(drawScope, 1), 0,
                        androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect(new float[]{compat.compose.DrawScopes.j0(drawScope, 2), compat.compose.DrawScopes.j0(drawScope, 3)}, 0.0f), 0, 464);
                float radius = compat.compose.DrawScopes.j0(drawScope, (float) 3.5);
                // Two t calls share the same point and radius: first selectedColor with no stroke,
                // then color with a j0(2) stroke.
                I0.d_2.t(drawScope, this.selectedColor, radius, OffsetKt.Offset(x, y), null, 0, 120);
                I0.d_2.t(drawScope, color, compat.compose.DrawScopes.j0(drawScope, (float) 3.5), OffsetKt.Offset(x, y),
                        compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 2), 0.0F, 0, 0, null, 30), 0, 104);
                String label = (String) (selectedPosition >= 0 && selectedPosition < labels.size() ? labels.get(selectedPosition) : "");
                long labelFontSize = TextUnitKt.getSp(10.5);
                // The label text copies labelStyle with a 0.6 colour factor at 10.5 sp. The value
                // text is the value passed through labelFormatter, set in 10.5 sp semi-bold with
                // labelStyle's font family.
                TextLayoutResult labelLayout = compat.compose.TextMeasures.measure(textMeasurer, label,
                        TextStyle2.copy(labelStyle, v_2.c(black, 0.6F), labelFontSize, null, null, null, null, 0L, null, null, 0, 0L,
                        null, null, 16777212), 0, 1020);
                String valueText = (String) labelFormatter.invoke(values.get(selectedPosition));
                androidx.compose.ui.text.font.FontFamily fontFamily = labelStyle.getFontFamily();
                long valueFontSize = TextUnitKt.getSp(10.5);
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                TextLayoutResult valueLayout = compat.compose.TextMeasures.measure(textMeasurer, valueText,
                        compat.compose.TextStyleCtor.create(black, valueFontSize, fontWeight, null, fontFamily, null, 0L, null, 0, 0L, null, null, 0, 0,
                        16777176), 0, 1020);
                float gap = compat.compose.DrawScopes.j0(drawScope, 6);
                float paddingX = compat.compose.DrawScopes.j0(drawScope, 8);
                float paddingY = compat.compose.DrawScopes.j0(drawScope, 5);
                long labelDims = TextLayouts.packedSize(labelLayout);
                float labelWidth = (int) (labelDims >> 32);
                long valueDims = TextLayouts.packedSize(valueLayout);
                // The two texts sit side by side. A label 40 wide, a value 30 wide, a gap of 6 and
                // padding of 8 give a box width of 2*8 + 40 + 6 + 30 = 92.
                float boxWidth = paddingX * 2 + (labelWidth + gap + (int) (valueDims >> 32));
                int labelHeight = (int) (labelDims & 0xffffffffL);
                int valueHeight = (int) (valueDims & 0xffffffffL);
                float boxHeight = paddingY * 2 + Math.max(labelHeight, valueHeight);
                // boxX is passed through N with left and the larger of left and the canvas width
                // minus boxWidth as bounds. boxY starts j0(40) above the point.
                float boxX = kotlin.ranges.RangesKt.coerceIn(x - boxWidth / 2, left, Math.max(left, f_2.e(compat.compose.DrawScopes.f(drawScope)) - boxWidth));
                // Keeps the box from rising above the canvas top when the point is near it.
                float boxY = kotlin.ranges.RangesKt.coerceAtLeast(y - compat.compose.DrawScopes.j0(drawScope, 40), 0.0F);
                long background = androidx.compose.ui.graphics.ColorKt.Color(4279506460L);
                long boxOffset = OffsetKt.Offset(boxX, boxY);
                long boxSize = androidx.compose.ui.geometry.SizeKt.Size(boxWidth, boxHeight);
                float cornerRadius = compat.compose.DrawScopes.j0(drawScope, 8);
                // The fill is drawn first, then the border stroke over the same rounded rectangle.
                I0.d_2.G0(drawScope, background, boxOffset, boxSize, CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), null, 240);
                long border = v_2.c(black, 0.16F);
                long borderOffset = OffsetKt.Offset(boxX, boxY);
                long borderSize = androidx.compose.ui.geometry.SizeKt.Size(boxWidth, boxHeight);
                float borderRadius = compat.compose.DrawScopes.j0(drawScope, 8);
                I0.d_2.G0(drawScope, border, borderOffset, borderSize, CornerRadiusKt.CornerRadius(borderRadius, borderRadius),
                        compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1), 0.0F, 0, 0, null, 30), 224);
                float textX = boxX + paddingX;
                // Each text is centred vertically in the box on its own height, so texts of
                // different heights share one centre line. The value text starts one gap after the
                // label's width.
                A3.f_2.X(drawScope, labelLayout, OffsetKt.Offset(textX, (boxHeight - labelHeight) / 2.0F + boxY), 0.0F, 250);
                A3.f_2.X(drawScope, valueLayout, OffsetKt.Offset(textX + labelWidth + gap, (boxHeight - valueHeight) / 2.0F + boxY),
                        0.0F, 250);
            }
        }
        return Unit.INSTANCE;
    }

    public ChartAxisDrawer(int kind, boolean showLabels, List values, Double upperBound, boolean startAtZero, TextMeasurer textMeasurer, Function1 labelFormatter, TextStyle labelStyle, ArrayList labels, androidx.compose.animation.core.Animatable animationProgress, float progress, long color, MutableState selectedIndex, long selectedColor) {
        this.kind = kind;
        this.showLabels = showLabels;
        this.values = values;
        this.upperBound = upperBound;
        this.startAtZero = startAtZero;
        this.textMeasurer = textMeasurer;
        this.labelFormatter = labelFormatter;
        this.labelStyle = labelStyle;
        this.labels = labels;
        this.animationProgress = animationProgress;
        this.progress = progress;
        this.color = color;
        this.selectedIndex = selectedIndex;
        this.selectedColor = selectedColor;
    }
}
