/*
 * Draws one of two small series charts on a Compose Canvas; which one depends on the constructor
 * that set kind. Kind 0 draws a step line scaled by scaledY from a baseline of min(0, y1 value)
 * over a span taken from the w1 value. It fills the region under the line with a dot grid between
 * a canvas save and restore, strokes the line, and places markers at the last point that pulse
 * with progress. Any other kind draws a polyline whose values are used directly as fractions of
 * the height, revealing more points as progress grows. It also draws a dashed horizontal line that
 * moves down as progress advances.
 */
package app.chart;

import F0.c_2;
import F0.f_2;
import G0.v_2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.Unit;
import j7.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;

public final class ChartSeriesDrawer implements Function1 {
    public final long color;
    public final List values;
    public final float progress;
    /**
     * Set to 0 by the (values, color, progress) constructor and to 1 by the (progress, values,
     * color) one. invoke treats every value other than 0 like 1.
     */
    public final int kind;

    @Override
    public final Object invoke(Object receiver) {
        // Every kind except 0 takes the default branch. The case 0 label falls out of the switch
        // into the step-chart code below it.
        switch (this.kind) {
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope)receiver;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float progress = this.progress;
                // revealed is 0 until progress reaches 0.08 and 1 from 0.68 on. With 10 values and
                // progress 0.38 it is 0.5, so count = 5 points.
                float revealed = kotlin.ranges.RangesKt.coerceIn((progress - 0.08F) / 0.6F, 0.0F, 1.0F);
                List values = this.values;
                // At least two points are always drawn, so values needs two or more entries. With
                // fewer, get(1) throws, and with a single value the x divisor size - 1 is zero.
                int count = Math.max(2, (int) (values.size() * revealed));
                androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                for (int index = 0; index < count; index++) {
                    // x spreads the indices over the full f_2.e extent, so the last index lands on
                    // that edge once revealed is 1. y is the value times the f_2.b extent, so
                    // values are read as fractions of it.
                    float x = f_2.e(compat.compose.DrawScopes.f(drawScope)) * index / (values.size() - 1);
                    float height = f_2.b(compat.compose.DrawScopes.f(drawScope));
                    float y = ((Number) values.get(index)).floatValue() * height;
                    if (index == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                long color = this.color;
                // The stroke uses the series colour for any number of revealed points.
                I0.d_2.H(drawScope, path, color, 0.0F,
                        compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, (float) 2.5), 0.0F, 1, 0, null, 26), 52);
                // lineY moves from 0.45 to 0.9 of the f_2.b extent as progress goes from 0.42 to
                // 0.72, and stays there afterwards.
                float lineY = f_2.b(compat.compose.DrawScopes.f(drawScope)) * (kotlin.ranges.RangesKt.coerceIn((progress - 0.42F) / 0.3F, 0.0F, 1.0F) * 0.45F + 0.45F);
                // Dashed horizontal line drawn as short segments
                for (float x = 0.0F; x < f_2.e(compat.compose.DrawScopes.f(drawScope)); x = compat.compose.DrawScopes.j0(drawScope, 16) + x) {
                    I0.d_2.p0(drawScope, v_2.c(color, 0.7F), OffsetKt.Offset(x, lineY),
                            OffsetKt.Offset(Math.min(compat.compose.DrawScopes.j0(drawScope, 10) + x, f_2.e(compat.compose.DrawScopes.f(drawScope))), lineY),
                            compat.compose.DrawScopes.j0(drawScope, (float) 1.5), 0, null, 0, 496);
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        long color = this.color;
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope)receiver;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        List values = this.values;
        double max = CollectionsKt.w1(values);
        // min is never above 0, so a series with only positive values is measured up from zero.
        double min = Math.min(0.0, CollectionsKt.y1(values));
        double range = max - min;
        Double positiveRange = range;
        // A range that is zero, negative or NaN falls back to a span of 1.0, so an all-zero series
        // still hands scaledY a non-zero span.
        if (!(range > 0.0)) {
            positiveRange = null;
        }
        double span = positiveRange != null ? positiveRange.doubleValue() : 1.0;
        // Each value gets an equal step of (f_2.e extent - j0(5)) / size; the j0(5) is left over
        // at the right, past endX.
        float step = (f_2.e(compat.compose.DrawScopes.f(drawScope)) - compat.compose.DrawScopes.j0(drawScope, 5)) / values.size();
        androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
        Iterator iterator = values.iterator();
        int index = 0;
        // Step line: a vertical segment at each change of value
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // Reachable only if index overflows past Integer.MAX_VALUE.
            if (index < 0) {
                z7.a_2.G0();
                throw null;
            }
            double value = ((Number) item).doubleValue();
            if (index == 0) {
                path.moveTo(0.0F, ArtImageKt.scaledY(drawScope, min, span, value));
            } else {
                float x = index * step;
                // The segment runs at the previous value's height to the new x, then goes straight
                // to the new value, which gives the step shape.
                path.lineTo(x, ArtImageKt.scaledY(drawScope, min, span, ((Number) values.get(index - 1)).doubleValue()));
                path.lineTo(x, ArtImageKt.scaledY(drawScope, min, span, value));
            }
            index = next;
        }
        // endX = size * step, one full step past the last value's x, so the last value keeps its
        // own horizontal run. values must be non-empty, because last(values) throws otherwise.
        float endX = values.size() * step;
        path.lineTo(endX, ArtImageKt.scaledY(drawScope, min, span, ((Number) kotlin.collections.CollectionsKt.last(values)).doubleValue()));
        androidx.compose.ui.graphics.Path area = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
        // After G0.O_2.a(area, path), area runs down to the bottom at endX and back to x 0, then
        // closes under the line.
        G0.O_2.a(area, path);
        area.lineTo(endX, f_2.b(compat.compose.DrawScopes.f(drawScope)));
        area.lineTo(0.0F, f_2.b(compat.compose.DrawScopes.f(drawScope)));
        area.close();
        androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
        long savedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
        // Saving first limits whatever F(area, 1) applies to the dots. The stroke and markers are
        // drawn after the restore. On a throw, the catch calls L0.L_2.v with savedSize and
        // rethrows.
        drawContext.getCanvas().save();
        try {
            // Dot pattern clipped to the area under the line
            A.f_2.of(drawContext).F(area, 1);
            float spacing = compat.compose.DrawScopes.j0(drawScope, 3);
            ArrayList dots = new ArrayList<>();
            // Dots start a third of the pitch in, at a pitch of j0(3), and the columns stop before
            // endX.
            float start = spacing / 3;
            for (float y = start; y < f_2.b(compat.compose.DrawScopes.f(drawScope)); y += spacing) {
                for (float x = start; x < endX; x += spacing) {
                    dots.add(c_2.box(OffsetKt.Offset(x, y)));
                }
            }
            I0.d_2.b0(drawScope, dots, v_2.c(color, 0.55F), compat.compose.DrawScopes.j0(drawScope, (float) 1.2));
        } catch (Throwable throwable) {
            L0.L_2.v(drawContext, savedSize);
            throw throwable;
        }
        drawContext.getCanvas().restore();
        compat.compose.DrawScopeCalls.setSize(drawContext, savedSize);
        I0.d_2.H(drawScope, path, color, 0.0F, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, (float) 1.5), 0.0F, 2, 0, null, 18), 52);
        long end = OffsetKt.Offset(endX, ArtImageKt.scaledY(drawScope, min, span, ((Number) kotlin.collections.CollectionsKt.last(values)).doubleValue()));
        // As in ChartAxisDrawer, pulse reaches 1 at progress 0.7, fading the outer circle's factor
        // (1 - pulse) * 0.27 to 0. Here there is no endReveal, so both circles show from the
        // start.
        float pulse = kotlin.ranges.RangesKt.coerceAtMost(this.progress / 0.7F, 1.0F);
        I0.d_2.t(drawScope, v_2.c(color, (1 - pulse) * 0.27F), L0.L_2.y(pulse, 1.3F, 0.6F, compat.compose.DrawScopes.j0(drawScope, (float) 4.5)),
                end, null, 0, 120);
        I0.d_2.t(drawScope, color, compat.compose.DrawScopes.j0(drawScope, (float) 2.2), end, null, 0, 120);
        return Unit.INSTANCE;
    }

    /**
     * The two constructors differ only in parameter order and the kind they set.
     */
    public ChartSeriesDrawer(List values, long color, float progress) {
        this.kind = 0;
        this.values = values;
        this.color = color;
        this.progress = progress;
    }

    public ChartSeriesDrawer(float progress, List values, long color) {
        this.kind = 1;
        this.progress = progress;
        this.values = values;
        this.color = color;
    }

}
