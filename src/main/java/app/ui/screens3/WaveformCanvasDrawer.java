/*
 * Draws a per-day spending chart on a Compose canvas, with one equal slot for each day from 1
 * through count. A day with no entry in spendByDay gets a short placeholder bar, stronger for days
 * up to activeCount. A day with entries gets stacked rounded segments, one per DaySpend, scaled
 * against maxUsd and grown in by the anim state. When a day is selected, only that day keeps full
 * opacity; an optional dashed marker line and a cursor dot are drawn last.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;


import app.dashboard.DaySpend;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;

import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;

import drawing.DrawScope;
import geometry.Size2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

public final class WaveformCanvasDrawer implements Function1 {
    public final int $activeCount;
    public final State $anim$delegate;
    public final int $count;
    public final Function1 $colorFor;
    public final Double $marker;
    public final double $maxUsd;
    public final MutableState $selected$delegate;
    public final boolean $showCursor;
    public final Map $spendByDay;

    public WaveformCanvasDrawer(int i, Map map, int i2, State e_, Double d, double d2, boolean z, MutableState state, Function1 c_) {
        this.$count = i;
        this.$spendByDay = map;
        this.$activeCount = i2;
        this.$anim$delegate = e_;
        this.$marker = d;
        this.$maxUsd = d2;
        this.$showCursor = z;
        this.$selected$delegate = state;
        this.$colorFor = c_;
    }

    @Override
    public final Object invoke(Object obj) {
        float intValue;
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        // Slot width is the value checkedDensityValue returns for this scope divided by count, and
        // day i starts at (i − 1) times it. With 300 and count 30, each slot is 10 wide and day 4
        // starts at 30.
        float rawDensityValue = OverlayUtilsKt.checkedDensityValue(drawScope, "$this$Canvas") / ((float) this.$count);
        // Bars take 70% of a slot, leaving 15% on each side. For a slot of 10 the bar is 7 wide
        // and inset by 1.5.
        float f = 0.7f * rawDensityValue;
        // One dp in pixels, taken off each stacked segment to leave a gap.
        float rawDensityValue2 = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1);
        // When count is below 1 the day loop is skipped and only the marker and cursor can be
        // drawn.
        if (1 <= this.$count) {
            int i = 1;
            while (true) {
                float intValue2 = ((float) (i - 1)) * rawDensityValue;
                float f2 = (rawDensityValue - f) / 2.0f;
                State state = this.$selected$delegate;
                // With no selection every day is fully opaque; otherwise only the selected day
                // keeps 1.0 and the rest drop to 0.35.
                if (!(((Integer) state.getValue()) != null)) {
                    intValue = 1.0f;
                } else {
                    Integer num = (Integer) state.getValue();
                    intValue = (num == null || num.intValue() != i) ? 0.35f : 1.0f;
                }
                List<DaySpend> list = (List) this.$spendByDay.get(Integer.valueOf(i));
                if (list == null) {
                    // Placeholder alpha is 0.3 for days up to activeCount and 0.12 after, times
                    // the selection alpha. For example, a later day while another day is selected
                    // gets 0.12 × 0.35 ≈ 0.04.
                    long copy = Color2.copy(Color2.base, intValue * (((float) i) <= ((float) this.$activeCount) ? 0.3f : 0.12f));
                    long packRelativeOffset = OverlayUtilsKt.packRelativeOffset(drawScope, (float) 2, Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope)), intValue2 + f2);
                    long packInt = UiUtilsKt.packFloatsRaw(f, compat.compose.DrawScopeCalls.toPx(drawScope, (float) 2));
                    float px = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1);
                    DrawScope.drawRoundRect(drawScope, copy, packRelativeOffset, packInt, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(px, px), null, 240);
                } else {
                    // Staggered grow-in. For anim value a, t = clamp(1.6a − 0.6·i/count, 0, 1) and
                    // f3 = 1 − (1 − t)², an ease-out. For a = 0.5 on the last day, t = 0.2 and f3
                    // = 0.36. Since i/count never exceeds 1, every day reaches full height once a
                    // reaches 1.
                    float coerceInFloat = 1.0f - UiUtilsKt.coerceInFloat((((Number) this.$anim$delegate.getValue()).floatValue() * 1.6f) - (((float) i) / ((float) this.$count)) * 0.6f, 0.0f, 1.0f);
                    float f3 = 1.0f - (coerceInFloat * coerceInFloat);
                    // Running baseline: it starts at the full size value and moves back by each
                    // segment's height, so segments stack in list order.
                    float widthOf = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope));
                    for (DaySpend daySpend : list) {
                        // Segment length is the spend's share of maxUsd times the size and the
                        // grow factor. At full growth, usd equal to maxUsd spans the whole extent.
                        float widthOf2 = (Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope)) * ((float) (daySpend.usd / this.$maxUsd))) * f3;
                        // The 1 dp gap is subtracted here, and maxFloat with 1.5 sets a floor so
                        // very small spends still get a visible sliver.
                        float maxFloat = UiUtilsKt.maxFloat(widthOf2 - rawDensityValue2, 1.5f);
                        // The category colour is mixed with the base colour at 0.2, then given the
                        // selection alpha.
                        long copy2 = Color2.copy(ColorFactory.mix(((Color2) this.$colorFor.invoke(daySpend.category)).value, 0.2f, Color2.base), intValue);
                        long Offset = androidx.compose.ui.geometry.OffsetKt.Offset(intValue2 + f2, widthOf - maxFloat);
                        long packInt2 = UiUtilsKt.packFloatsRaw(f, maxFloat);
                        // The corner radius is at most half the bar width, so narrow bars don't
                        // get corners wider than the bar.
                        float minFloat = UiUtilsKt.minFloat(f / 2.0f, compat.compose.DrawScopeCalls.toPx(drawScope, (float) 2.5d));
                        DrawScope.drawRoundRect(drawScope, copy2, Offset, packInt2, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(minFloat, minFloat), null, 240);
                        // The baseline moves by the length before the gap was taken off, so the
                        // gap stays between segments instead of building up.
                        widthOf -= widthOf2;
                    }
                }
                if (i == this.$count) {
                    break;
                }
                i++;
            }
        }
        Double d = this.$marker;
        if (d != null) {
            double doubleValue = d.doubleValue();
            // Marker position is size × (1 − marker / maxUsd), the same scale as the bars. A
            // marker at half of maxUsd sits midway.
            float widthOf3 = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope)) * (((float) 1.0f) - ((float) (doubleValue / this.$maxUsd)));
            // Dashed horizontal marker line at the given amount
            DrawScope.drawLine(drawScope, Color2.copy(Color2.base, 0.75f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, widthOf3), OverlayUtilsKt.packSizeFromDensity(drawScope, widthOf3), compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1), 0, Brush.dashEffect(new float[]{compat.compose.DrawScopeCalls.toPx(drawScope, (float) 4), compat.compose.DrawScopeCalls.toPx(drawScope, (float) 4)}), 0, 464);
        }
        // Cursor x is the centre of slot activeCount. With a slot of 10 and activeCount 5, x = 45.
        float f5 = (((float) this.$activeCount) - 0.5f) * rawDensityValue;
        if (this.$showCursor) {
            // The cursor dot has a 2 dp radius and sits 3 dp along the other axis from the origin.
            DrawScope.drawCircle(drawScope, Color2.base, compat.compose.DrawScopeCalls.toPx(drawScope, (float) 2), androidx.compose.ui.geometry.OffsetKt.Offset(f5, compat.compose.DrawScopeCalls.toPx(drawScope, (float) 3)), null, 0, 120);
        }
        return Unit.INSTANCE;
    }
}
