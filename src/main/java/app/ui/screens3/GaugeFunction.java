/*
 * Gathers many small callbacks behind one Function1, each picked by kind and fed the single double
 * value. Kinds 0 and 1 draw onto a canvas: an arc gauge for a score out of 100 and a rounded bar
 * for a fraction. Kinds 2 to 11 are predicates that turn true once value exceeds a number read
 * from the element by a fixed margin. Kinds 12 to 14 map a double to a Pair or a weight, and the
 * rest blend a packed colour using weights derived from value.
 */
package app.ui.screens3;

import compose.canvas.Color2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import geometry.Size2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import drawing.Lerp;
import app.scene.Coin;
import app.scene.Drop;
import app.scene.PixelScene;
import app.pledge.PledgeRoomKt;
import app.math.UiUtilsKt;

/**
 * One Function1 covering several unrelated lambdas, chosen by kind. The type of arg depends on
 * kind: DrawScope for 0 and 1, double[] for 2 to 5 and 8 to 11, Coin for 6, Drop for 7, Double
 * for 12 to 14, and Integer for 15 and up. Passing the wrong type throws ClassCastException.
 */
public final class GaugeFunction implements Function1 {

    public final int kind;

    /**
     * Means something different per kind: a 0–100 score for 0, a fraction for 1, and the reading
     * compared against element fields for 2 to 11. It is a phase for 12, a cut-off for 13, a
     * position for 14 and a blend amount above that.
     */
    public final double value;

    public GaugeFunction(int kind, double value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                DrawScope canvasScope = (DrawScope) arg;
                Intrinsics.checkNotNullParameter(canvasScope, "$this$Canvas");
                float strokeWidth = compat.compose.DrawScopeCalls.toPx(canvasScope, 5);
                // Insetting the arc by half the stroke width keeps the stroke, which is centred on
                // the arc path, inside the canvas.
                float halfStroke = strokeWidth / 2;
                long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(halfStroke, halfStroke);
                long arcSize = UiUtilsKt.packOffset(canvasScope, strokeWidth, com.google.mediapipe.tasks.components.containers.a_2.c(canvasScope, strokeWidth));
                Stroke stroke = compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26);
                // Background track, then the progress arc on top of it.
                drawing.DrawScope.drawArc(canvasScope, DashboardScreenKt.panelFill, 135.0f, 270.0f, false, topLeft, arcSize, stroke, 832);
                double progress = this.value;
                // Scores from 50 up use sageAccent and lower ones amberAccent. The sweep clamps
                // progress / 100 to 0..1 before scaling by the 270-degree track, so 40 gives an
                // amber 108-degree arc and 150 fills the whole track.
                long color = progress >= 50.0d ? DashboardScreenKt.sageAccent : DashboardScreenKt.amberAccent;
                float sweep = UiUtilsKt.coerceInFloat((float) (progress / 100.0d), 0.0f, 1.0f) * 270.0f;
                Stroke stroke2 = compat.compose.Strokes.stroke(strokeWidth, 0.0f, 1, 0, null, 26);
                long topLeft2 = androidx.compose.ui.geometry.OffsetKt.Offset(halfStroke, halfStroke);
                long arcSize2 = UiUtilsKt.packOffset(canvasScope, strokeWidth, com.google.mediapipe.tasks.components.containers.a_2.c(canvasScope, strokeWidth));
                drawing.DrawScope.drawArc(canvasScope, color, 135.0f, sweep, false, topLeft2, arcSize2, stroke2, 832);
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope canvasScope = (DrawScope) arg;
                Intrinsics.checkNotNullParameter(canvasScope, "$this$Canvas");
                long trackColor = Color2.copy(Color2.Black, 0.12f);
                float cornerDp = 3;
                float corner = compat.compose.DrawScopeCalls.toPx(canvasScope, cornerDp);
                drawing.DrawScope.drawRoundRect(canvasScope, trackColor, 0L, 0L, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(corner, corner), null, 246);
                double progress = this.value;
                // A zero or negative value draws only the track.
                if (progress > 0.0d) {
                    long fillColor = PledgeRoomKt.getSparrowColor();
                    // The fill length is the canvas's smaller side times value, unclamped, so
                    // value is read as a fraction. On a 200 by 10 px canvas, 0.5 gives 5 px.
                    float fillLength = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(canvasScope)) * ((float) progress);
                    long fillSize = Lerp.offsetAt(canvasScope, fillLength);
                    float fillCorner = compat.compose.DrawScopeCalls.toPx(canvasScope, cornerDp);
                    drawing.DrawScope.drawRoundRect(canvasScope, fillColor, 0L, fillSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(fillCorner, fillCorner), null, 242);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                double[] entry = (double[]) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                // True when value has moved more than 1.6 past entry[2]. With value 10.0 and
                // entry[2] 8.0, the gap of 2.0 passes here but fails the 2.2 margin of kinds 5 and
                // 10.
                return Boolean.valueOf(this.value - entry[2] > 1.6d);
            }
            case 3: {
                double[] entry = (double[]) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                return Boolean.valueOf(this.value - entry[2] > 1.0d);
            }
            case 4: {
                double[] entry = (double[]) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                return Boolean.valueOf(this.value - entry[2] > 0.9d);
            }
            case 5: {
                double[] entry = (double[]) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                return Boolean.valueOf(this.value - entry[2] > 2.2d);
            }
            case 6: {
                Coin coin = (Coin) arg;
                Intrinsics.checkNotNullParameter(coin, "it");
                // Same age test as the array cases, but read from startTime with a 3.2 threshold.
                return Boolean.valueOf(this.value - coin.startTime > 3.2d);
            }
            case 7: {
                Drop drop = (Drop) arg;
                Intrinsics.checkNotNullParameter(drop, "it");
                // Drops use the widest margin here, 30, read from createdAt.
                return Boolean.valueOf(this.value - drop.createdAt > 30.0d);
            }
            case 8: {
                double[] entry = (double[]) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Kinds 8 to 11 repeat the entry[2] test with margins of 2.4, 1.4, 2.2 and 2.5.
                return Boolean.valueOf(this.value - entry[2] > 2.4d);
            }
            case 9: {
                double[] entry = (double[]) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                return Boolean.valueOf(this.value - entry[2] > 1.4d);
            }
            case 10: {
                double[] entry = (double[]) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                return Boolean.valueOf(this.value - entry[2] > 2.2d);
            }
            case 11: {
                double[] entry = (double[]) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                return Boolean.valueOf(this.value - entry[2] > 2.5d);
            }
            case 12: {
                double x = ((Double) arg).doubleValue();
                Double first = Double.valueOf(12.0d - (3.2d * x));
                double phase = this.value;
                // The first component falls linearly with x. The second oscillates around 3.4 with
                // an amplitude of 0.5·x, so x of 0 gives (12, 3.4) whatever the phase.
                return new Pair(first, Double.valueOf((Math.sin((x * 5.0d) - (phase * 7.0d)) * 0.5d * x) + 3.4d));
            }
            case 13:
                // Acts as a step: 1.0 up to value and 0.0 beyond. The 1e-9 of slack lets an arg
                // equal to value after rounding still count.
                return Double.valueOf(((Double) arg).doubleValue() <= this.value + 1.0E-9d ? 1.0d : 0.0d);
            case 14: {
                double position = ((Double) arg).doubleValue();
                double current = this.value;
                double distance = current - position;
                // Distances behind the current position wrap into the previous cycle.
                if (distance < 0.0d) {
                    distance += 1.0d;
                }
                // Decays from 1.0 at distance 0 toward 0.45. A current of 0.1 and a position of
                // 0.3 give a distance of 0.8 and a result of about 0.465.
                return Double.valueOf(Math.exp(distance * (-4.5d)) * 0.55d + 0.45d);
            }
            case 15: {
                int color = ((Integer) arg).intValue();
                double amount = this.value;
                // The inner blend weight shrinks as amount grows while the outer one grows. Amount
                // 0 gives weights of 0.08 and 0, and amount 1 gives 0 and 0.36.
                return Integer.valueOf(PixelScene.blendColor(amount * 0.36d, PixelScene.blendColor((1 - amount) * 0.08d, color, 16763024), 1183268));
            }
            case 16: {
                int color = ((Integer) arg).intValue();
                double amount = this.value;
                // Uses the same two-step blend as kind 15, with weights 0.06 and 0.34 and a
                // different final colour.
                return Integer.valueOf(PixelScene.blendColor(amount * 0.34d, PixelScene.blendColor((1 - amount) * 0.06d, color, 16763024), 1314854));
            }
            case 17: {
                int color = ((Integer) arg).intValue();
                // The weight falls as value rises: value 1 gives 0.20.
                return Integer.valueOf(PixelScene.blendColor(0.32d - (this.value * 0.12d), color, 1053742));
            }
            default: {
                int color = ((Integer) arg).intValue();
                // Kind 18, and any kind not matched above including negatives, lands here with a
                // weight of value × 0.35.
                return Integer.valueOf(PixelScene.blendColor(this.value * 0.35d, color, 13162751));
            }
        }
    }
}
