/*
 * Canvas draw callback with two modes. When pulsing, it strokes three rings of 1.5 dp. Their radii
 * grow from 0.64 of half of f_2.d of the size toward that full half as fraction rises. Otherwise,
 * in the "judging" and "listen" states only, it strokes one 250-degree arc of 3 dp at 0.86 of that
 * half, starting at an angle set by sweep. Any other state draws nothing.
 */
package app.ui.screens3;

import app.math.UiUtilsKt;
import F0.c_2;
import F0.f_2;
import G0.v_2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;

public final class CircleDrawLambda implements Function1 {
    public final long color;
    public final float fraction;
    public final boolean pulsing;
    public final String state;
    public final float sweep;

    public CircleDrawLambda(boolean z, long j, float f3, String string, float f) {
        this.pulsing = z;
        this.color = j;
        this.fraction = f3;
        this.state = string;
        this.sweep = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope)obj;
        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        if (this.pulsing) {
            float half = 2;
            float baseRadius = f_2.d(compat.compose.DrawScopeCalls.getSize($this$Canvas)) / half * 0.64f;
            // Rings 1, 2 and 3 each get their own alpha factor and radius.
            for (int i2 = 1; i2 < 4; i2++) {
                float ring = i2;
                // Each outer ring is fainter and reaches further as the fraction grows
                long ringColor = v_2.c(this.color, 0.22f / ring);
                float spread = f_2.d(compat.compose.DrawScopeCalls.getSize($this$Canvas)) / half - baseRadius;
                // Fraction is clamped to 0..1, and ring i then sits at i/3 of the spread past the
                // base. With a half of 50 the base is 32 and the spread 18, so at fraction 0.5 the
                // rings land at 35, 38 and 41. At fraction 0 all three sit on the base.
                I0.d_2.t($this$Canvas, ringColor, UiUtilsKt.clamp(this.fraction, 0.0f, 1.0f) * ring / 3.0f * spread + baseRadius, 0L,
                        compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx($this$Canvas, (float) 1.5), 0.0f, 0, 0, null, 30), 0, 108);
            }
        } else {
            if (Intrinsics.areEqual(this.state, "judging") || Intrinsics.areEqual(this.state, "listen")) {
                float half = 2;
                float radius = f_2.d(compat.compose.DrawScopeCalls.getSize($this$Canvas)) / half * 0.86f;
                long arcColor = v_2.c(v_2.d, 0.55f);
                // Sweep is a fraction of a full turn: 0.25 starts the arc at 90 degrees.
                float startAngle = 360.0f * this.sweep;
                // The bounding square is centred on the canvas centre with a side of twice the
                // radius, so the arc stays circular.
                long topLeft = OffsetKt.Offset(c_2.e(compat.compose.DrawScopeCalls.getCenter($this$Canvas)) - radius, c_2.f(compat.compose.DrawScopeCalls.getCenter($this$Canvas)) - radius);
                float diameter = radius * half;
                I0.d_2.J0($this$Canvas, arcColor, startAngle, 250.0f, false, topLeft, SizeKt.Size(diameter, diameter),
                        compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx($this$Canvas, 3), 0.0f, 1, 0, null, 26), 832);
            }
        }
        return Unit.INSTANCE;
    }
}
