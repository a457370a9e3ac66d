package app.chart;

import app.draw.Lerp;
import app.theme.ThemeColors;
import G0.V_2;
import G0.v_2;
import F0.f_2;
import I0.d_2;
import I0.h_2;
import s1.h_2;
import w7.c_2;
import i7.A_2;
import app.collections.l_2;
import Y.e_2;
import z7.a_2;

/* Graphics-layer, draw and offset blocks that all read one animated value; the variant picks the block. */
public final class GraphicsLayerBlock implements c_2 {
    public final int variant;
    public final e_2 $animatedAlpha;

    /**
     * There is no range check on variant: any int is accepted, and unknown values fall through to
     * the default branch.
     */
    public GraphicsLayerBlock(int variant, e_2 animatedAlpha) {
        this.variant = variant;
        this.$animatedAlpha = animatedAlpha;
    }

    /**
     * Each branch casts obj to the scope its variant expects, so passing the wrong kind of object
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                V_2 graphicsLayerScope = (V_2) obj;
                l_2.f(graphicsLayerScope, "$this$graphicsLayer");
                e_2 animated = this.$animatedAlpha;
                // Only variants 0, 19, 20 and 27 pass the value through o5.c_2.N with bounds 0 and
                // 1; every other variant passes it unchanged.
                graphicsLayerScope.b(o5.c_2.N(((Number) animated.d()).floatValue(), 0.0f, 1.0f));
                graphicsLayerScope.I(graphicsLayerScope.a() * 18 * (1.0f - ((Number) animated.d()).floatValue()));
                return A_2.a;
            // Variants 1, 8 and 23 run identical steps, as do 13, 17 and 26. Each is a separate
            // branch, so editing one leaves the others unchanged.
            case 1:
                V_2 graphicsLayerScope2 = (V_2) obj;
                l_2.f(graphicsLayerScope2, "$this$graphicsLayer");
                e_2 animated2 = this.$animatedAlpha;
                graphicsLayerScope2.n(((Number) animated2.d()).floatValue());
                graphicsLayerScope2.o(((Number) animated2.d()).floatValue());
                return A_2.a;
            case 2:
                d_2 drawScope = (d_2) obj;
                l_2.f(drawScope, "$this$drawBehind");
                ThemeColors.INSTANCE.getClass();
                long colorWithAlpha = v_2.c(ThemeColors.activeScheme.J, 0.85f);
                // px scales f_2.e of the size by v, so v = 0.5 gives half of it. The colour goes
                // through v_2.c with a fixed 0.85, so it does not follow v.
                float px = f_2.e(drawScope.f()) * ((Number) this.$animatedAlpha.d()).floatValue();
                d_2.O(drawScope, colorWithAlpha, 0L, Lerp.withWidth(drawScope, px), 0.0f, null, 122);
                return A_2.a;
            case 3:
                V_2 graphicsLayerScope3 = (V_2) obj;
                l_2.f(graphicsLayerScope3, "$this$graphicsLayer");
                e_2 animated3 = this.$animatedAlpha;
                graphicsLayerScope3.b(((Number) animated3.d()).floatValue());
                graphicsLayerScope3.I((1.0f - ((Number) animated3.d()).floatValue()) * 36.0f);
                return A_2.a;
            case 4:
                V_2 graphicsLayerScope4 = (V_2) obj;
                l_2.f(graphicsLayerScope4, "$this$graphicsLayer");
                e_2 animated4 = this.$animatedAlpha;
                graphicsLayerScope4.I((1.0f - ((Number) animated4.d()).floatValue()) * 700.0f);
                graphicsLayerScope4.k(((1.0f - ((Number) animated4.d()).floatValue()) * (-5.0f)) - 0.6f);
                return A_2.a;
            case 5:
                V_2 graphicsLayerScope5 = (V_2) obj;
                l_2.f(graphicsLayerScope5, "$this$graphicsLayer");
                graphicsLayerScope5.E(graphicsLayerScope5.i0.a() * ((Number) this.$animatedAlpha.d()).floatValue());
                return A_2.a;
            case 6:
                V_2 graphicsLayerScope6 = (V_2) obj;
                l_2.f(graphicsLayerScope6, "$this$graphicsLayer");
                e_2 animated5 = this.$animatedAlpha;
                graphicsLayerScope6.n(((Number) animated5.d()).floatValue());
                graphicsLayerScope6.o(((Number) animated5.d()).floatValue());
                graphicsLayerScope6.k(-8.0f);
                return A_2.a;
            case 7:
                V_2 graphicsLayerScope7 = (V_2) obj;
                l_2.f(graphicsLayerScope7, "$this$graphicsLayer");
                graphicsLayerScope7.I((1.0f - ((Number) this.$animatedAlpha.d()).floatValue()) * 900.0f);
                return A_2.a;
            case 8:
                V_2 graphicsLayerScope8 = (V_2) obj;
                l_2.f(graphicsLayerScope8, "$this$graphicsLayer");
                e_2 animated6 = this.$animatedAlpha;
                graphicsLayerScope8.n(((Number) animated6.d()).floatValue());
                graphicsLayerScope8.o(((Number) animated6.d()).floatValue());
                return A_2.a;
            case 9:
                V_2 graphicsLayerScope9 = (V_2) obj;
                l_2.f(graphicsLayerScope9, "$this$graphicsLayer");
                e_2 animated7 = this.$animatedAlpha;
                graphicsLayerScope9.b(((Number) animated7.d()).floatValue());
                // This maps v in 0..1 onto 0.86..1.0; for example, v = 0.5 gives 0.93. The same
                // number goes to n and o, so the two always stay equal.
                float floatValue = (((Number) animated7.d()).floatValue() * 0.14f) + 0.86f;
                graphicsLayerScope9.n(floatValue);
                graphicsLayerScope9.o(floatValue);
                return A_2.a;
            case 10:
                V_2 graphicsLayerScope10 = (V_2) obj;
                l_2.f(graphicsLayerScope10, "$this$graphicsLayer");
                e_2 animated8 = this.$animatedAlpha;
                graphicsLayerScope10.b(((Number) animated8.d()).floatValue());
                graphicsLayerScope10.I(graphicsLayerScope10.a() * 24 * (1.0f - ((Number) animated8.d()).floatValue()));
                return A_2.a;
            case 11:
                V_2 graphicsLayerScope11 = (V_2) obj;
                l_2.f(graphicsLayerScope11, "$this$graphicsLayer");
                e_2 animated9 = this.$animatedAlpha;
                graphicsLayerScope11.b(((Number) animated9.d()).floatValue());
                graphicsLayerScope11.I(graphicsLayerScope11.a() * 18 * (1.0f - ((Number) animated9.d()).floatValue()));
                return A_2.a;
            case 12:
                // Progress ring: a faint full-circle track, then an arc sweeping clockwise from the top.
                d_2 drawScope2 = (d_2) obj;
                l_2.f(drawScope2, "$this$Canvas");
                float strokeWidth = drawScope2.j0(4);
                float halfWidth = f_2.d(drawScope2.f()) / 2;
                // The radius is half of f_2.d of the size, minus one stroke width. If that half is
                // smaller than the stroke width, f comes out negative.
                float f = halfWidth - strokeWidth;
                ThemeColors.INSTANCE.getClass();
                d_2.t(drawScope2, v_2.c(ThemeColors.activeScheme.i, 0.08f), f, drawScope2.t0(), new h_2(strokeWidth, 0.0f, 0, 0, null, 30), 0, 104);
                // The arc's bounding square has its top-left corner at the center minus f on both
                // axes and a side of 2f, so it lines up with the track circle of radius f. The
                // sweep is v * 360 degrees starting at -90; for example, v = 0.25 gives a
                // 90-degree arc.
                d_2.J0(drawScope2, ThemeColors.activeScheme.i, -90.0f, ((Number) this.$animatedAlpha.d()).floatValue() * 360.0f, false, android.support.v4.media.session.b_2.m(F0.c_2.e(drawScope2.t0()) - f, F0.c_2.f(drawScope2.t0()) - f), o5.c_2.u(f * 2, f * 2), new h_2(strokeWidth, 0.0f, 1, 0, null, 26), 832);
                return A_2.a;
            case 13:
                V_2 graphicsLayerScope12 = (V_2) obj;
                l_2.f(graphicsLayerScope12, "$this$graphicsLayer");
                graphicsLayerScope12.b(((Number) this.$animatedAlpha.d()).floatValue());
                return A_2.a;
            case 14:
                V_2 graphicsLayerScope13 = (V_2) obj;
                l_2.f(graphicsLayerScope13, "$this$graphicsLayer");
                e_2 animated10 = this.$animatedAlpha;
                graphicsLayerScope13.b(((Number) animated10.d()).floatValue());
                float floatValue2 = (((Number) animated10.d()).floatValue() * 0.1f) + 0.9f;
                graphicsLayerScope13.n(floatValue2);
                graphicsLayerScope13.o(floatValue2);
                return A_2.a;
            case 15:
                V_2 graphicsLayerScope14 = (V_2) obj;
                l_2.f(graphicsLayerScope14, "$this$graphicsLayer");
                e_2 animated11 = this.$animatedAlpha;
                graphicsLayerScope14.b(((Number) animated11.d()).floatValue());
                graphicsLayerScope14.I(graphicsLayerScope14.a() * 12 * (1.0f - ((Number) animated11.d()).floatValue()));
                return A_2.a;
            case 16:
                V_2 graphicsLayerScope15 = (V_2) obj;
                l_2.f(graphicsLayerScope15, "$this$graphicsLayer");
                e_2 animated12 = this.$animatedAlpha;
                graphicsLayerScope15.b(((Number) animated12.d()).floatValue());
                graphicsLayerScope15.I(graphicsLayerScope15.a() * 16 * (1.0f - ((Number) animated12.d()).floatValue()));
                return A_2.a;
            case 17:
                V_2 graphicsLayerScope16 = (V_2) obj;
                l_2.f(graphicsLayerScope16, "$this$graphicsLayer");
                graphicsLayerScope16.b(((Number) this.$animatedAlpha.d()).floatValue());
                return A_2.a;
            case 18:
                V_2 graphicsLayerScope17 = (V_2) obj;
                l_2.f(graphicsLayerScope17, "$this$graphicsLayer");
                e_2 animated13 = this.$animatedAlpha;
                graphicsLayerScope17.b((((Number) animated13.d()).floatValue() * 0.65f) + 0.35f);
                // This maps v = 0 to 1.04 and v = 1 to 1.0, moving opposite to the value above,
                // which runs from 0.35 at v = 0 to 1.0 at v = 1.
                float floatValue3 = 1.04f - (0.04f * ((Number) animated13.d()).floatValue());
                graphicsLayerScope17.n(floatValue3);
                graphicsLayerScope17.o(floatValue3);
                return A_2.a;
            case 19:
                V_2 graphicsLayerScope18 = (V_2) obj;
                l_2.f(graphicsLayerScope18, "$this$graphicsLayer");
                e_2 animated14 = this.$animatedAlpha;
                graphicsLayerScope18.n((0.4f * ((Number) animated14.d()).floatValue()) + 0.6f);
                graphicsLayerScope18.o((0.4f * ((Number) animated14.d()).floatValue()) + 0.6f);
                graphicsLayerScope18.b(o5.c_2.N(((Number) animated14.d()).floatValue(), 0.0f, 1.0f));
                return A_2.a;
            case 20:
                V_2 graphicsLayerScope19 = (V_2) obj;
                l_2.f(graphicsLayerScope19, "$this$graphicsLayer");
                e_2 animated15 = this.$animatedAlpha;
                // This is 90 at v = 0 and falls linearly to 0 at v = 1.
                graphicsLayerScope19.j(90.0f * (1.0f - ((Number) animated15.d()).floatValue()));
                graphicsLayerScope19.b(o5.c_2.N(((Number) animated15.d()).floatValue(), 0.0f, 1.0f));
                graphicsLayerScope19.d(graphicsLayerScope19.i0.a() * 16.0f);
                return A_2.a;
            case 21:
                V_2 graphicsLayerScope20 = (V_2) obj;
                l_2.f(graphicsLayerScope20, "$this$graphicsLayer");
                graphicsLayerScope20.I(graphicsLayerScope20.i0.a() * ((Number) this.$animatedAlpha.d()).floatValue());
                return A_2.a;
            case 22:
                V_2 graphicsLayerScope21 = (V_2) obj;
                l_2.f(graphicsLayerScope21, "$this$graphicsLayer");
                e_2 animated16 = this.$animatedAlpha;
                graphicsLayerScope21.b(((Number) animated16.d()).floatValue());
                graphicsLayerScope21.I(graphicsLayerScope21.a() * 18 * (1.0f - ((Number) animated16.d()).floatValue()));
                return A_2.a;
            case 23:
                V_2 graphicsLayerScope22 = (V_2) obj;
                l_2.f(graphicsLayerScope22, "$this$graphicsLayer");
                e_2 animated17 = this.$animatedAlpha;
                graphicsLayerScope22.n(((Number) animated17.d()).floatValue());
                graphicsLayerScope22.o(((Number) animated17.d()).floatValue());
                return A_2.a;
            case 24:
                l_2.f((s1.b_2) obj, "$this$offset");
                // Unlike every other variant, this one returns a new h_2 built from the value
                // instead of A_2.a, so the caller has to use the result.
                return new h_2(a_2.j(a_2.A0(((Number) this.$animatedAlpha.d()).floatValue()), 0));
            case 25:
                V_2 graphicsLayerScope23 = (V_2) obj;
                l_2.f(graphicsLayerScope23, "$this$graphicsLayer");
                e_2 animated18 = this.$animatedAlpha;
                graphicsLayerScope23.b(((Number) animated18.d()).floatValue());
                graphicsLayerScope23.I(graphicsLayerScope23.i0.a() * (26.0f * (1.0f - ((Number) animated18.d()).floatValue())));
                float floatValue4 = (((Number) animated18.d()).floatValue() * 0.06f) + 0.94f;
                graphicsLayerScope23.n(floatValue4);
                graphicsLayerScope23.o(floatValue4);
                return A_2.a;
            case 26:
                V_2 graphicsLayerScope24 = (V_2) obj;
                l_2.f(graphicsLayerScope24, "$this$graphicsLayer");
                graphicsLayerScope24.b(((Number) this.$animatedAlpha.d()).floatValue());
                return A_2.a;
            case 27:
                V_2 graphicsLayerScope25 = (V_2) obj;
                l_2.f(graphicsLayerScope25, "$this$graphicsLayer");
                e_2 animated19 = this.$animatedAlpha;
                // The value is read once here, so the scale, the bounded value and the offset all
                // use the same reading. For example, v = 0.5 gives 0.95 and 20 * a().
                float floatValue5 = ((Number) animated19.d()).floatValue();
                float f2 = (0.1f * floatValue5) + 0.9f;
                graphicsLayerScope25.n(f2);
                graphicsLayerScope25.o(f2);
                graphicsLayerScope25.b(o5.c_2.N(floatValue5, 0.0f, 1.0f));
                graphicsLayerScope25.I(graphicsLayerScope25.a() * 40 * (1.0f - floatValue5));
                return A_2.a;
            // Every variant outside 0 to 27, including negative ones, lands here and is treated as
            // a graphicsLayer block.
            default:
                V_2 graphicsLayerScope26 = (V_2) obj;
                l_2.f(graphicsLayerScope26, "$this$graphicsLayer");
                graphicsLayerScope26.k(((Number) this.$animatedAlpha.d()).floatValue());
                return A_2.a;
        }
    }
}
