/*
 * Draws a seeded pattern on a canvas. A few centers are placed at fractions of the canvas width
 * and height. Around each center, closed wavy ring paths are stroked at growing radii until the
 * radius reaches 1.1 times a size measure, and then one more draw is made at the center. Every
 * count, position, wave count and phase comes from the object built from seed, read in a fixed
 * order, and one stroke is shared by all rings.
 */
package app.ui.screens3;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ParticleRingRenderer implements Function1 {
    public final int seed;
    public final long color;

    public ParticleRingRenderer(int seed, long color) {
        this.seed = seed;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        A7.e_2 random = P0.c_2.F(this.seed);
        int iNextInt = random.d(0, 2) + 2;
        ArrayList arrayList = new ArrayList(iNextInt);
        for (int i2 = 0; i2 < iNextInt; i2++) {
            float width = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
            // The horizontal position is (b * 0.8 + 0.15) times the width and the vertical one is
            // (b * 0.9 + 0.1) times the height. With b returning 0.5, that is 55% across and 55%
            // down.
            float f = (random.b() * 0.8f + 0.15f) * width;
            float height = F0.f_2.b(compat.compose.DrawScopes.f(drawScope));
            long offset = androidx.compose.ui.geometry.OffsetKt.Offset(f, (random.b() * 0.9f + 0.1f) * height);
            arrayList.add(F0.c_2.box(offset));
        }
        int iNextInt2 = random.d(0, 4) + 2;
        float fNextFloat = random.b() * 0.1f + 0.05f;
        float minDimension = F0.f_2.d(compat.compose.DrawScopes.f(drawScope));
        float fMinDimension = (random.b() * 0.04f + 0.07f) * minDimension;
        float fMaxDimension = F0.f_2.c(compat.compose.DrawScopes.f(drawScope)) * 1.1f;
        androidx.compose.ui.graphics.drawscope.Stroke stroke = compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1), 0.0f, 0, 0, null, 30);
        int i4 = 0;
        for (Object obj2 : arrayList) {
            int i5 = i4 + 1;
            if (i4 < 0) {
                z7.a_2.G0();
                throw null;
            }
            long center = F0.c_2.unbox(obj2);
            float fNextFloat2 = random.b() * 2.0f * 3.1415927f;
            float radius = L0.L_2.y(i4, 0.3f, 0.4f, fMinDimension);
            int ring = 0;
            long ringColor;
            while (true) {
                // ringColor is assigned before the bound test, so it holds the color even when no
                // ring fits; the center draw after the loop uses it.
                ringColor = this.color;
                if (!(radius < fMaxDimension)) {
                    break;
                }
                androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                int i8 = 0;
                float ringIndex;
                // Trace a closed wavy ring of 90 segments around the center
                while (true) {
                    // This is the angle in radians from 0 to 2π. i8 runs from 0 through 90
                    // inclusive, giving 91 points, so the last point lands back on the starting
                    // angle before close.
                    float f3 = (float) i8 / 90 * 2.0f * 3.1415927f;
                    ringIndex = ring;
                    // The sine phase puts iNextInt2 waves around one ring, adds a per-center
                    // offset fNextFloat2, and shifts by 0.35 radians per ring, so neighbouring
                    // rings ripple out of step.
                    float wavyRadius = L0.L_2.y(fNextFloat, (float) Math.sin(0.35f * ringIndex + (iNextInt2 * f3 + fNextFloat2)), 1.0f, radius);
                    float centerX = F0.c_2.e(center);
                    double d = f3;
                    float pointX = (float) Math.cos(d) * wavyRadius + centerX;
                    float centerY = F0.c_2.f(center);
                    long point = k6.i0_2.g(wavyRadius, (float) Math.sin(d), centerY, pointX);
                    float x = F0.c_2.e(point);
                    float y = F0.c_2.f(point);
                    if (i8 == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                    if (i8 == 90) {
                        break;
                    }
                    i8++;
                }
                path.close();
                // The value passed with ringColor is 0.2 minus 0.008 per ring, floored at 0.05.
                // Ring 0 gives 0.2 and ring 10 gives 0.12; from ring 19 (0.048) on, it stays at
                // 0.05.
                I0.d_2.H(drawScope, path, G0.v_2.c(ringColor, kotlin.ranges.RangesKt.coerceAtLeast(0.2f - ringIndex * 0.008f, 0.05f)), 0.0f, stroke, 52);
                radius += fMinDimension;
                ring++;
            }
            I0.d_2.t(drawScope, G0.v_2.c(ringColor, 0.55f), compat.compose.DrawScopes.j0(drawScope, 2), center, null, 0, 120);
            i4 = i5;
        }
        return Unit.INSTANCE;
    }
}
