/*
 * Draws a stacked daily bar chart on a Compose canvas, one cell per slot, where each item is a
 * day's calories split by protein, carbs and fat. Bar heights scale by calories over maxLevel and
 * grow with the progress animation, staggered so later bars start later. Days with no meals get a
 * thin baseline marker instead of a bar. After the bars, a dashed goal line is drawn at the level
 * given by index, and a vertical indicator marks the highlighted cell.
 */
package app.ui.screens3;

import app.motion.Easing;
import kotlin.jvm.functions.Function1;
import app.util.Pair2;
import kotlin.Unit;
import app.lists.ListUtils;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import compose.canvas.Brush;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.PathEffect;
import drawing.DrawScope;
import geometry.Size2;
import java.util.List;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class BarChartDrawer implements Function1 {
    public final int count;
    public final int index;
    public final float maxLevel;
    public final List items;
    public final Integer highlight;
    public final float progress;

    public BarChartDrawer(int count, int index, float maxLevel, List items, Integer highlight, float progress) {
        this.count = count;
        this.index = index;
        this.maxLevel = maxLevel;
        this.items = items;
        this.highlight = highlight;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object value) {
        androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
        // Cell width is the value from checkedDensityValue split evenly over count slots, so count
        // must be non-zero.
        float cellWidth = OverlayUtilsKt.checkedDensityValue(scope, "$this$Canvas") / this.count;
        // Bars take two thirds of a cell but are capped at 26dp; for example, a 60px cell at
        // density 1 gives min(39.6, 26) = 26px.
        float barWidth = UiUtilsKt.minFloat(0.66f * cellWidth, compat.compose.DrawScopeCalls.toPx(scope, 26));
        // Add a visible gap only when there is room between bars.
        float barGap = barWidth > compat.compose.DrawScopeCalls.toPx(scope, 7) ? compat.compose.DrawScopeCalls.toPx(scope, 1.5f) : 0.0f;
        // The goal line's y position, measured from the top: height 200, index 1500 and maxLevel
        // 3000 give 200 × (1 − 0.5) = 100.
        float chartBottom = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(scope)) * (1.0f - (this.index / this.maxLevel));
        int barIndex = 0;
        for (Object item : this.items) {
            int nextIndex = barIndex + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE into negative values.
            if (barIndex < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            app.dashboard.IntakeDay bar = (app.dashboard.IntakeDay) item;
            // Centres the bar in its cell: with a 60px cell and a 26px bar, bar i starts at 60i +
            // 17.
            float barX = cellWidth * barIndex + ((cellWidth - barWidth) / 2);
            Integer num = this.highlight;
            // With no highlight every bar is opaque; otherwise only the highlighted bar stays
            // opaque and the rest drop to 0.38.
            float barAlpha = (num == null || num.intValue() == barIndex) ? 1.0f : 0.38f;
            if (bar.meals == 0) {
                // For empty entries, draw a thin marker at the baseline.
                long sourceColor = Color2.Default;
                long baseColor = Color2.withAlpha(sourceColor, 0.16f * barAlpha);
                long packed = OverlayUtilsKt.packRelativeOffset(scope, 3, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(scope)), barX);
                long size = UiUtilsKt.packFloatsRaw(barWidth, compat.compose.DrawScopeCalls.toPx(scope, 3));
                float radiusPx = compat.compose.DrawScopeCalls.toPx(scope, 1.5f);
                long corner = CornerRadiusKt.CornerRadius(radiusPx, radiusPx);
                DrawScope.drawRoundRect(scope, baseColor, packed, size, corner, null, 240);
            } else {
                // Staggered start: bar i begins once 1.6·progress exceeds 0.6·i/count. With count
                // 7, the last bar (i = 6) is full only at progress ≥ about 0.946; bar 0 at
                // progress 0.5 has pulse 0.2.
                float pulse = 1.0f - UiUtilsKt.coerceInFloat(1.6f * this.progress - ((barIndex / (float) this.count) * 0.6f), 0.0f, 1.0f);
                // Quadratic ease-out, 1 − (1 − t)²; pulse 0.2 gives 0.96.
                float easedProgress = 1.0f - (pulse * pulse);
                float h = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(scope));
                // Full bar height is the calories share of maxLevel, scaled by the eased
                // animation.
                float size = (bar.calories / this.maxLevel) * h * easedProgress;
                // Macros are weighted by energy per gram (4, 4, 9). Protein 20, carbs 50 and fat
                // 10 give 80, 200 and 90, so the shares are about 0.22, 0.54 and 0.24.
                float w = 4.0f * bar.protein;
                float w2 = 4.0f * bar.carbs;
                float w3 = 9.0f * bar.fat;
                float totalWeight = w + w2 + w3;
                // Segments are stacked upwards from the bottom of the canvas.
                float segmentTop = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(scope));
                Iterable segments;
                // With no macro energy the whole bar is one default-coloured segment, which also
                // avoids dividing by zero.
                if (totalWeight <= 0.0f) {
                    segments = ListUtils.singletonList(new Pair2(new Color2(Color2.Default), 1.0f));
                } else {
                    ColorPalette.INSTANCE.getClass();
                    segments = ListUtils.asList(
                            new Pair2(new Color2(ColorPalette.coral), w / totalWeight),
                            new Pair2(new Color2(ColorPalette.amber), w2 / totalWeight),
                            new Pair2(new Color2(ColorPalette.lightGreen), w3 / totalWeight)
                    );
                }
                // Corners are at most 4dp and never exceed half the bar width.
                float radius = UiUtilsKt.minFloat(barWidth / 2, compat.compose.DrawScopeCalls.toPx(scope, 4));
                long corner2 = CornerRadiusKt.CornerRadius(radius, radius);

                for (Object entry : segments) {
                    Pair2 segment = (Pair2) entry;
                    Color2 segmentColor = (Color2) segment.first;
                    float share = ((Number) segment.second).floatValue();
                    float segmentHeight = share * size;
                    // The gap is taken off the drawn height only, while segmentTop still moves by
                    // the full share, so a barGap-tall space separates stacked segments.
                    float drawHeight = UiUtilsKt.maxFloat(segmentHeight - barGap, 0.0f);

                    // Segments thinner than half a pixel are skipped, but their height still
                    // advances segmentTop.
                    if (drawHeight > 0.5f) {
                        long fillColor = Color2.withAlpha(segmentColor.value, barAlpha);
                        long topLeft = OffsetKt.Offset(barX, segmentTop - drawHeight);
                        long barSize2 = UiUtilsKt.packFloatsRaw(barWidth, drawHeight);
                        DrawScope.drawRoundRect(scope, fillColor, topLeft, barSize2,
                                corner2, null, 240);
                    }

                    segmentTop -= segmentHeight;
                }
            }
            barIndex = nextIndex;
        }

        // The goal line is drawn only for a positive index: a 1dp line dashed 4dp on and 4dp off
        // at chartBottom.
        if (this.index > 0) {
            long goalColor = Color2.withAlpha(Color2.Default, 0.75f);
            long goalStart = OffsetKt.Offset(0.0f, chartBottom);
            long goalEnd = OverlayUtilsKt.packSizeFromDensity(scope, chartBottom);
            float stroke = compat.compose.DrawScopeCalls.toPx(scope, 1);
            PathEffect p = Brush.dashEffect(new float[]{compat.compose.DrawScopeCalls.toPx(scope, 4), compat.compose.DrawScopeCalls.toPx(scope, 4)});
            DrawScope.drawLine(scope, goalColor, goalStart, goalEnd, stroke, 0, p, 0, 464);
        }

        if (this.highlight != null) {
            float bandWidth = cellWidth / 2;
            // The indicator sits at the centre of the highlighted cell; for example, a 60px cell
            // and highlight 2 give x = 150.
            float nextRowOffset = cellWidth * this.highlight.intValue() + bandWidth;
            long indicatorColor = Color2.withAlpha(Color2.Default, 0.35f);
            long indicatorStart = OffsetKt.Offset(nextRowOffset, 0.0f);
            long indicatorEnd = drawing.Lerp.offsetAt(scope, nextRowOffset);
            float indicatorWidth = compat.compose.DrawScopeCalls.toPx(scope, 1);
            DrawScope.drawLine(scope, indicatorColor, indicatorStart, indicatorEnd, indicatorWidth, 0, null, 0, 496);
        }
        return Unit.INSTANCE;
    }
}
