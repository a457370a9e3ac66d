/*
 * Acts as one of three functions chosen by kind: 0 draws a progress ring over a node's content, 1
 * turns an integer step into a noisy wave height, and any other kind turns a double into a peak
 * that is highest halfway to value. value and range mean different things in each case.
 */
package app.ui.components3;

import F0.f_2;
import G0.v_2;
import I0.d_2;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import app.animation.QuestRefusalScreen;
import app.scene.PixelScene;
import kotlin.Unit;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;

public final class RingProgressDrawer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final int value;
    public final int range;

    public RingProgressDrawer(int value, int range, int kind) {
        this.kind = kind;
        this.value = value;
        this.range = range;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                drawScope.drawContent();
                int current = this.value;
                int total = this.range;
                // Raising the divisor to at least 1 keeps a range of 0 from dividing by zero; e.g.
                // value 3 and range 4 give progress 0.75 and a 270° arc that starts at the top
                // (-90°).
                int max = Math.max(total, 1);
                float progress = RangesKt.coerceIn(((float) current) / max, 0.0f, 1.0f);
                // Below the target the color input is capped at 0.999, so tallyColor gets 1.0 only
                // once value reaches range.
                long color = QuestRefusalScreen.tallyColor(current < total ? RangesKt.coerceAtMost(progress, 0.999f) : 1.0f);
                float stroke = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 2.4);
                androidx.compose.ui.graphics.drawscope.CanvasDrawScope canvas = drawScope.getCanvasDrawScope();
                // The arc box is shrunk by one stroke width and shifted by half a stroke so the
                // stroke stays inside the bounds.
                long arcSize = SizeKt.Size(f_2.e(compat.compose.DrawScopeCalls.getSize(canvas)) - stroke, f_2.b(compat.compose.DrawScopeCalls.getSize(canvas)) - stroke);
                float halfStroke = stroke / 2;
                long topLeft = OffsetKt.Offset(halfStroke, halfStroke);
                d_2.J0(drawScope, v_2.c(v_2.d, 0.14f), 0.0f, 360.0f, false, topLeft, arcSize, compat.compose.Strokes.stroke(stroke, 0.0f, 0, 0, null, 30), 832);
                if (progress > 0.0f) {
                    d_2.J0(drawScope, color, -90.0f, progress * 360.0f, false, topLeft, arcSize, compat.compose.Strokes.stroke(stroke, 0.0f, 1, 0, null, 26), 832);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                double step = (double) ((Integer) obj).intValue();
                // Example: at step 0 the sine term is 0 and the result is noise × 16 + value − 4;
                // at step range/2 the sine is 1 and 6 is subtracted.
                return ((PixelScene.smoothNoise(21, 0.02 * step) * 16.0d) + ((double) (this.value - 4))) - (Math.sin((step / ((double) this.range)) * 3.141592653589793d) * ((double) 6));
            }
            default: {
                double doubleValue = ((Double) obj).doubleValue();
                double center = ((double) this.value) / 2.0;
                double falloff = ((double) 1) - (Math.abs(doubleValue - center) / center);
                // Example: value 10 and range 5 give center 5, so 5 maps to 5, 2.5 to 2.5, and 0
                // or 10 to 0; inputs outside 0..value give negative results.
                return Double.valueOf(falloff * this.range);
            }
        }
    }
}
