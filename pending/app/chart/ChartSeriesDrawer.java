package app.chart;

import F0.Offset;
import F0.Size;
import G0.Color;
import I0.DrawScope;
import I0.Stroke;
import android.support.v4.media.session.b_2;
import i7.Unit;
import j7.CollectionsKt;
import app.collections.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import w7.Function1;

/**
 * kind 1 (the progress-first constructor) draws a partly revealed polyline and a dashed level
 * line. kind 0 draws a stepped series with a dotted fill and an end marker.
 */
public final class ChartSeriesDrawer implements Function1 {
    public final long color;
    public final List values;
    public final float progress;
    public final int kind;

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            default: {
                DrawScope drawScope = (DrawScope)receiver;
                Intrinsics.f(drawScope, "$this$Canvas");
                float progress = this.progress;
                // The argument is 0 at progress 0.08 and 1 at 0.68. For example, progress 0.38
                // gives 0.5.
                float revealed = o5.c_2.N((progress - 0.08F) / 0.6F, 0.0F, 1.0F);
                List values = this.values;
                // At least two points are always drawn, so values needs two or more entries. With
                // 10 values at 0.5 revealed, 5 points are drawn.
                int count = Math.max(2, (int) (values.size() * revealed));
                G0.i_2 path = G0.S.j();
                for (int index = 0; index < count; index++) {
                    // x divides by size - 1, so the last of all values lands on the right edge.
                    float x = Size.e(drawScope.f()) * index / (values.size() - 1);
                    float height = Size.b(drawScope.f());
                    // Values are taken as fractions of canvas height from the top: 0.25 on a
                    // canvas 200 high gives y 50.
                    float y = ((Number) values.get(index)).floatValue() * height;
                    if (index == 0) {
                        path.i(x, y);
                    } else {
                        path.h(x, y);
                    }
                }
                long color = this.color;
                // The series colour is used only once more than 30 points are revealed. With fewer
                // points the stroke uses Color.d.
                DrawScope.H(drawScope, path, count > 30 ? color : Color.d, 0.0F,
                        new Stroke(drawScope.j0((float) 2.5), 0.0F, 1, 0, null, 26), 52);
                // The line sits at 0.45 of the height when the argument is 0 and at 0.9 when it is
                // 1. The argument goes from 0 to 1 as progress moves from 0.42 to 0.72.
                float lineY = Size.b(drawScope.f()) * (o5.c_2.N((progress - 0.42F) / 0.3F, 0.0F, 1.0F) * 0.45F + 0.45F);
                // Dashed horizontal line drawn as short segments
                for (float x = 0.0F; x < Size.e(drawScope.f()); x = drawScope.j0(16) + x) {
                    DrawScope.p0(drawScope, Color.c(color, 0.7F), b_2.m(x, lineY),
                            b_2.m(Math.min(drawScope.j0(10) + x, Size.e(drawScope.f())), lineY),
                            drawScope.j0((float) 1.5), 0, null, 0, 496);
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        long color = this.color;
        DrawScope drawScope = (DrawScope)receiver;
        Intrinsics.f(drawScope, "$this$Canvas");
        List values = this.values;
        double max = CollectionsKt.w1(values);
        // min is never above 0, so zero always lies inside the scaled range.
        double min = Math.min(0.0, CollectionsKt.y1(values));
        double range = max - min;
        Double positiveRange = range;
        // A zero or NaN range falls back to a span of 1.0. For example, all values 0 gives span 1.
        if (!(range > 0.0)) {
            positiveRange = null;
        }
        double span = positiveRange != null ? positiveRange.doubleValue() : 1.0;
        // Each value gets an equal slot. endX = size * step leaves j0(5) free at the right edge.
        float step = (Size.e(drawScope.f()) - drawScope.j0(5)) / values.size();
        G0.i_2 path = G0.S.j();
        Iterator iterator = values.iterator();
        int index = 0;
        // Step line: a vertical segment at each change of value
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // index only goes negative after int overflow, and that path ends in an exception.
            if (index < 0) {
                z7.a_2.G0();
                throw null;
            }
            double value = ((Number) item).doubleValue();
            if (index == 0) {
                path.i(0.0F, ArtImageKt.scaledY(drawScope, min, span, value));
            } else {
                float x = index * step;
                path.h(x, ArtImageKt.scaledY(drawScope, min, span, ((Number) values.get(index - 1)).doubleValue()));
                path.h(x, ArtImageKt.scaledY(drawScope, min, span, value));
            }
            index = next;
        }
        float endX = values.size() * step;
        path.h(endX, ArtImageKt.scaledY(drawScope, min, span, ((Number) CollectionsKt.s1(values)).doubleValue()));
        G0.i_2 area = G0.S.j();
        G0.O_2.a(area, path);
        area.h(endX, Size.b(drawScope.f()));
        area.h(0.0F, Size.b(drawScope.f()));
        area.e();
        a4.m_2 drawContext = drawScope.n0();
        long savedSize = drawContext.R();
        // Paired with J().r() and g0(savedSize) after the try. On a throw, L0.L_2.v gets the same
        // savedSize before the rethrow.
        drawContext.J().e();
        try {
            // Dot pattern clipped to the area under the line
            ((A.f_2) drawContext.R).F(area, 1);
            float spacing = drawScope.j0(3);
            ArrayList dots = new ArrayList<>();
            float start = spacing / 3;
            for (float y = start; y < Size.b(drawScope.f()); y += spacing) {
                for (float x = start; x < endX; x += spacing) {
                    dots.add(new Offset(b_2.m(x, y)));
                }
            }
            // Dots are drawn before the stroke so the line sits on top.
            DrawScope.b0(drawScope, dots, Color.c(color, 0.55F), drawScope.j0((float) 1.2));
        } catch (Throwable throwable) {
            L0.L_2.v(drawContext, savedSize);
            throw throwable;
        }
        drawContext.J().r();
        drawContext.g0(savedSize);
        DrawScope.H(drawScope, path, color, 0.0F, new Stroke(drawScope.j0((float) 1.5), 0.0F, 2, 0, null, 18), 52);
        long end = b_2.m(endX, ArtImageKt.scaledY(drawScope, min, span, ((Number) CollectionsKt.s1(values)).doubleValue()));
        float pulse = o5.c_2.J(this.progress / 0.7F, 1.0F);
        // Halo alpha falls from 0.27 at pulse 0 to 0 at pulse 1.
        DrawScope.t(drawScope, Color.c(color, (1 - pulse) * 0.27F), L0.L_2.y(pulse, 1.3F, 0.6F, drawScope.j0((float) 4.5)),
                end, null, 0, 120);
        DrawScope.t(drawScope, color, drawScope.j0((float) 2.2), end, null, 0, 120);
        return Unit.INSTANCE;
    }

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
