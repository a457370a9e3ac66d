/*
 * Draws a monthly spending bar chart on a Compose canvas, then a dashed horizontal line at the
 * spending limit. The constructor captures the bars, the limit, the scale maximum, the progress
 * Animatable, the year and month to highlight, and a MutableState holding the selected bar index.
 * invoke reads progress and the selected index on every call, so a change in either shows on the
 * next draw. Bars sit in equal slots across the checkedDensityValue width, and their heights scale
 * by totalUsd / maxValue.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.dashboard.MonthlySpend;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import java.util.Iterator;
import java.util.List;

public final class BarChartDrawLambda implements kotlin.jvm.functions.Function1 {
    public final List bars;
    public final double limit;
    public final double maxValue;
    public final androidx.compose.animation.core.Animatable progress;
    public final int selectedRow;
    public final int selectedColumn;
    public final MutableState selectedIndex;

    public BarChartDrawLambda(List list, double limit, double maxValue, androidx.compose.animation.core.Animatable progress, int selectedRow, int selectedColumn, MutableState mutableState) {
        this.bars = list;
        this.limit = limit;
        this.maxValue = maxValue;
        this.progress = progress;
        this.selectedRow = selectedRow;
        this.selectedColumn = selectedColumn;
        this.selectedIndex = mutableState;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) drawScopeArg;
        float width = OverlayUtilsKt.checkedDensityValue(drawScope, "$this$Canvas");
        List list = this.bars;
        // Each bar gets an equal slot: a width of 300 with 5 bars gives slots of 60. An empty list
        // draws no bars, only the limit line.
        float slotWidth = width / list.size();
        // A bar takes 60% of its slot, capped by the j0 value for 24; a slot of 60 gives 36 before
        // the cap.
        float barWidth = UiUtilsKt.minFloat(slotWidth * 0.6f, compat.compose.DrawScopes.j0(drawScope, 24));
        float two = 2;
        float halfBar = barWidth / two;
        // The radius never exceeds half the bar width, so the corners cannot overlap on narrow
        // bars.
        float cornerRadius = UiUtilsKt.minFloat(halfBar, compat.compose.DrawScopes.j0(drawScope, 5));
        long corner = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius);
        Iterator it = list.iterator();
        int i = 0;
        double limitValue;
        double max;
        while (true) {
            boolean hasNext = it.hasNext();
            // limit and maxValue are read before the exit test, so both hold their values after
            // the loop, where the limit line needs them.
            limitValue = this.limit;
            max = this.maxValue;
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                z7.a_2.G0();
                throw null;
            }
            MonthlySpend spend = (MonthlySpend) next;
            // Bars grow one after another as the progress animation advances.
            float animated = ((Number) this.progress.getValue()).floatValue() * 1.6f;
            float index = i;
            // Each bar starts index / size * 0.6 later on the scaled progress. With progress 0.5,
            // 5 bars and index 2: 0.8 - 0.24 = 0.56, so remaining is 0.44. The largest start
            // offset stays below 0.6, so every bar is complete once progress reaches 1 (scaled
            // 1.6).
            float remaining = 1.0f - UiUtilsKt.coerceInFloat(animated - index / list.size() * 0.6f, 0.0f, 1.0f);
            // 1 - remaining² eases the growth out; the example above gives 0.8064 of the full
            // height. The 2.0 floor keeps a zero-spend bar visible as a sliver.
            float barHeight = UiUtilsKt.coerceAtLeastFloat(F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) * (float) (spend.totalUsd / max) * (1.0f - remaining * remaining), 2.0f);
            int highlighted;
            // Highlighting matches year and month against selectedRow and selectedColumn, while
            // selectedIndex matches by position; the two are independent.
            if (spend.year == this.selectedRow && spend.month == this.selectedColumn) {
                highlighted = 1;
            } else {
                highlighted = 0;
            }
            State state = this.selectedIndex;
            // With a bar selected, the other bars are dimmed.
            float alpha;
            if ((Integer) state.getValue() != null) {
                Integer value = (Integer) state.getValue();
                if (value == null || value.intValue() != i) {
                    alpha = 0.4f;
                } else {
                    alpha = 1.0f;
                }
            } else {
                alpha = 1.0f;
            }
            long color;
            // Spending above the limit always takes the accent colour, even on a highlighted or
            // selected bar; the dimming alpha still applies to it.
            if (spend.totalUsd > limitValue) {
                color = ExpenseBadgesKt.accentColor3Value();
            } else if (highlighted == 0) {
                Integer value = (Integer) state.getValue();
                if (value == null || value.intValue() != i) {
                    color = G0.v_2.c(G0.v_2.d, 0.5f);
                } else {
                    color = G0.v_2.d;
                }
            } else {
                color = G0.v_2.d;
            }
            // Centres the bar in its slot: with slot 60 and bar 36, bar 2 starts at 120 + 18 =
            // 138.
            float left = index * slotWidth + (slotWidth - barWidth) / two;
            // The colour's G0.v_2.e value is multiplied by alpha. Each bar's top is placed
            // barHeight above the F0.f_2.b value, which is the same reference for every bar.
            I0.d_2.G0(drawScope, G0.v_2.c(color, G0.v_2.e(color) * alpha),
                    androidx.compose.ui.geometry.OffsetKt.Offset(left, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - barHeight), UiUtilsKt.packFloatsRaw(barWidth, barHeight), corner, null, 240);
            if (highlighted != 0) {
                // A highlighted bar gets one extra mark, positioned from its top y and its centre
                // x (left + halfBar).
                I0.d_2.t(drawScope, G0.v_2.d, compat.compose.DrawScopes.j0(drawScope, two), OverlayUtilsKt.packRelativeOffset(drawScope, 6, F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - barHeight, left + halfBar), null, 0, 120);
            }
            i = nextIndex;
        }
        // Dashed line marking the limit.
        float limitY = (1.0f - (float) (limitValue / max)) * F0.f_2.b(compat.compose.DrawScopes.f(drawScope));
        long lineColor = G0.v_2.c(G0.v_2.d, 0.75f);
        long start = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, limitY);
        long end = OverlayUtilsKt.packSizeFromDensity(drawScope, limitY);
        float strokeWidth = compat.compose.DrawScopes.j0(drawScope, 1);
        float dash = 4;
        // Dash and gap are both the j0 value for 4, with phase 0.
        I0.d_2.p0(drawScope, lineColor, start, end, strokeWidth, 0, androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect(new float[]{compat.compose.DrawScopes.j0(drawScope, dash), compat.compose.DrawScopes.j0(drawScope, dash)}, 0.0f), 0, 464);
        return kotlin.Unit.INSTANCE;
    }
}
