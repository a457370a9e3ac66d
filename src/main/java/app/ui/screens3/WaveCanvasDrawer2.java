/*
 * Draws animated level bars into a Canvas draw scope, and the mode picks the style: 0 draws three
 * bars, and any other value draws seven bars plus a dot near silence. Each bar's height mixes the
 * stored level with a sine of the phase state, which is read inside the loop, and every bar is
 * centred vertically.
 */
package app.ui.screens3;

public final class WaveCanvasDrawer2 implements kotlin.jvm.functions.Function1 {
    public final int mode;
    /**
     * Mode 0 clamps this to 0..1; the other mode multiplies it by 4 before clamping, so any level
     * of 0.25 or more gives full strength there.
     */
    public final float level;
    /**
     * Used for the mode-0 bars and for the dot; the seven bars use barColor instead.
     */
    public final long color;
    public final androidx.compose.runtime.State phase;

    public WaveCanvasDrawer2(float f, int i, long j, androidx.compose.runtime.State animatedFloat) {
        this.mode = i;
        this.level = f;
        this.color = j;
        this.phase = animatedFloat;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                float fJ0 = compat.compose.DrawScopes.j0(Canvas, (float) 2.5d);
                // fE is the gap: three bars of width fJ0 and two gaps of fE add up to the F0.f_2.e
                // value, so bar i starts at i*(fJ0+fE) and the last bar ends at that value.
                float fE = (F0.f_2.e(compat.compose.DrawScopes.f(Canvas)) - (3 * fJ0)) / 2.0f;
                for (int i = 0; i < 3; i++) {
                    float fFloatValue = ((Number) this.phase.getValue()).floatValue();
                    // Each bar is 1.1 radians further along the wave, and the result always lies
                    // in 0..1.
                    float fSin = (((float) Math.sin((i * 1.1f) + fFloatValue)) * 0.5f) + 0.5f;
                    // The factor ranges from 0.28 to 1.0. Level 0 with fSin 0 gives 0.28, level 0
                    // with fSin 1 gives 0.532, and level 1 with fSin 1 gives (0.65+0.35)*0.72+0.28
                    // = 1.0.
                    float fBarHeight = ((((fSin * 0.4f) + 0.6f) * (kotlin.ranges.RangesKt.coerceIn(this.level, 0.0f, 1.0f) * 0.65f) + (0.35f * fSin)) * 0.72f + 0.28f) * F0.f_2.b(compat.compose.DrawScopes.f(Canvas));
                    // The y offset is half the leftover height, which centres the bar.
                    long offsetM = androidx.compose.ui.geometry.OffsetKt.Offset((fJ0 + fE) * i, (F0.f_2.b(compat.compose.DrawScopes.f(Canvas)) - fBarHeight) / 2.0f);
                    long size = androidx.compose.ui.geometry.SizeKt.Size(fJ0, fBarHeight);
                    // A radius of half the width gives fully rounded ends.
                    float fRadius = fJ0 / 2.0f;
                    I0.d_2.G0(Canvas, this.color, offsetM, size, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(fRadius, fRadius), null, 240);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas2 = (androidx.compose.ui.graphics.drawscope.DrawScope) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas2, "$this$Canvas");
                int i2 = 7;
                float fEJ0 = compat.compose.DrawScopes.j0(Canvas2, 4);
                // Seven bars need six gaps, hence the divisor 7 - 1.
                float fE2 = (F0.f_2.e(compat.compose.DrawScopes.f(Canvas2)) - (7 * fEJ0)) / (7 - 1);
                for (int i3 = 0; i3 < 7; i3++) {
                    float f = i3;
                    float f2 = (i2 - 1) / 2.0f;
                    // Bars in the middle are taller than those at the edges
                    float f3 = 1.0f - ((Math.abs(f - f2) / f2) * 0.55f);
                    float fFloatValue2 = ((Number) this.phase.getValue()).floatValue();
                    // The phase step is 0.9 radians per bar, and the factor stays within 0.25..1.
                    float fWave = (((float) Math.sin((0.9f * f) + fFloatValue2)) + 1.0f) / 2.0f * 0.75f + 0.25f;
                    // The square root lifts quiet input; for example, level 0.0625 gives 0.5. The
                    // result is clamped between the bar width and the full F0.f_2.b value, so a
                    // bar is never shorter than it is wide.
                    float fBarHeight2 = kotlin.ranges.RangesKt.coerceIn(((((float) Math.sqrt(kotlin.ranges.RangesKt.coerceIn(this.level * 4.0f, 0.0f, 1.0f))) * 0.82f * f3 * fWave) + 0.18f) * F0.f_2.b(compat.compose.DrawScopes.f(Canvas2)), fEJ0, F0.f_2.b(compat.compose.DrawScopes.f(Canvas2)));
                    long barColor = G0.v_2.c(G0.v_2.d, 0.92f);
                    long offsetM2 = androidx.compose.ui.geometry.OffsetKt.Offset((fEJ0 + fE2) * f, (F0.f_2.b(compat.compose.DrawScopes.f(Canvas2)) - fBarHeight2) / 2.0f);
                    long jPackFloatsRaw = androidx.compose.ui.geometry.SizeKt.Size(fEJ0, fBarHeight2);
                    float f4 = fEJ0 / 2.0f;
                    I0.d_2.G0(Canvas2, barColor, offsetM2, jPackFloatsRaw, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(f4, f4), null, 240);
                }
                // Near silence a small dot is drawn as well
                if (this.level < 0.02f) {
                    // A level of 0.01, or any negative level, adds the dot; 0.02 does not. The
                    // bars are drawn in both cases.
                    float fJ02 = compat.compose.DrawScopes.j0(Canvas2, 2.0f);
                    long jM2 = androidx.compose.ui.geometry.OffsetKt.Offset(k6.i0_2.y(Canvas2, 2.0f), F0.f_2.b(compat.compose.DrawScopes.f(Canvas2)) / 2.0f);
                    I0.d_2.t(Canvas2, this.color, fJ02, jM2, null, 0, 120);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
