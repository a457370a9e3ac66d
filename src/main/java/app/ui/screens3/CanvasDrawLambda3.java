/*
 * Draw callback for a Compose Canvas that draws one of two pictures, chosen by mode: a five-bar
 * level meter, or a rotated ring of dots around a circular progress arc. fraction, color and
 * active are fixed when the object is built and read on every draw; only the value held in
 * progressState changes between calls. In the bar mode, active decides whether bar heights come
 * from fraction or from the state's value. In the ring mode, fraction feeds the rotation, the
 * state's value sets the arc's sweep, and active only changes the arc's alpha.
 */
package app.ui.screens3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import A.f_2;
import app.compose.util.Lerp;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import app.geometry.Offset;
import app.geometry.Size2;
import compose.canvas.Color2;
import app.motion.Easing;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.SizeKt;

/**
 * The constructor fixes mode and the type of progressState. Mode 0 expects an AnimatedFloat and
 * mode 1 an Animatable, and invoke casts according to mode.
 */
public final class CanvasDrawLambda3 implements Function1 {
    public final int mode;
    public final float fraction;
    public final long color;
    public final boolean active;
    public final Object progressState;

    public CanvasDrawLambda3(boolean active, float fraction, long color, State progressState) {
        mode = 0;
        this.active = active;
        this.fraction = fraction;
        this.color = color;
        this.progressState = progressState;
    }

    public CanvasDrawLambda3(float fraction, long color, boolean active, Animatable progressState) {
        mode = 1;
        this.fraction = fraction;
        this.color = color;
        this.active = active;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
        case 0: {
            // Five rounded bars, tallest toward the middle
            androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
            Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
            // Bar width and gap are both 3dp converted to pixels, so the meter scales with screen
            // density.
            float barWidth = compat.compose.DrawScopeCalls.toPx(Canvas, (float) 3);
            float gap = compat.compose.DrawScopeCalls.toPx(Canvas, (float) 3);
            float t = 2.0f;
            for (int i = 0; i < 5; i++) {
                float index = i;
                float middle = ((5 - 1) / t);
                // Here middle is 2, the index of the centre bar. For i = 0..4 the weights come out
                // 0.58, 0.79, 1, 0.79 and 0.58, so the centre bar reaches weight 1.
                float weight = 1.0f - ((Math.abs(index - middle) / middle) * 0.42f);
                float minHeight = compat.compose.DrawScopeCalls.toPx(Canvas, (float) 4);
                // When active, the level comes from fraction through Lerp.interpolate and is
                // clamped to 0.14..1. When inactive, it is the state's float scaled by the bar
                // weight: a value of 0.5 stays 0.5 on the centre bar and becomes 0.29 on an end
                // bar.
                float level = active ? UiUtilsKt.coerceIn(Lerp.interpolate(fraction, weight, 0.95f, 0.16f), 0.14f, 1.0f) : ((Number) ((State) progressState).getValue()).floatValue() * weight;
                float totalBarWidth = 5 * barWidth;
                // The bar height is whatever Oscillator.mix returns for the full canvas height,
                // the level and the 4dp floor, which is passed in twice.
                float barHeight = Oscillator.mix(Size2.height(compat.compose.DrawScopeCalls.getSize(Canvas)), minHeight, level, minHeight);
                // The x offset centres the group: the total width is five bars plus four gaps, and
                // half the leftover space goes on each side. With 3px bars and gaps on a 48px
                // canvas the group spans 27px, starts at 10.5, and bar i sits at 10.5 + 6i. y is
                // (height - barHeight) / 2, so each bar is centred vertically, and a corner radius
                // of half the bar width rounds its ends fully.
                DrawScope.drawRoundRect(Canvas, color, OffsetKt.Offset((index * (barWidth + gap)) + ((Size2.width(compat.compose.DrawScopeCalls.getSize(Canvas)) - (totalBarWidth + ((5 - 1) * gap))) / 2.0f), (Size2.height(compat.compose.DrawScopeCalls.getSize(Canvas)) - barHeight) / 2.0f), SizeKt.Size(barWidth, barHeight), CornerRadiusKt.CornerRadius(barWidth / 2.0f, barWidth / 2.0f), null, 240);
            }
            return Unit.INSTANCE;
        }
        default: {
            // 28 dots on a rotated circle, then a faint ring with a progress arc on top
            androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
            Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
            long center = compat.compose.DrawScopeCalls.getCenter(Canvas);
            // The radius leaves a 2dp margin inside the smaller side of the canvas, which is more
            // than the largest dot radius of 1.6dp.
            float radius = (Size2.minDimension(compat.compose.DrawScopeCalls.getSize(Canvas)) / 2.0f) - compat.compose.DrawScopeCalls.toPx(Canvas, (float) 2);
            DrawContext drawContext = Canvas.getDrawContext();
            long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
            // save is matched by Oscillator.restore on both the normal and the throwing path, so
            // the rotation covers only the dots and not the ring drawn afterwards.
            drawContext.getCanvas().save();
            try {
                A.f_2.of(drawContext).rotate(center, fraction);
                for (int i = 0; i < 28; i += 1) {
                    // Angles are spaced evenly at 2π/28 radians, starting from 0. Every fourth
                    // index (0, 4, ... 24, seven dots in all) is drawn larger and more opaque than
                    // the other 21.
                    float f = ((float) i / 28) * 2.0f * 3.1415927f;
                    boolean z = (i % 4 == 0);
                    long dotColor = Color2.copyAlpha(color, z ? 0.55f : 0.18f);
                    float dotRadius = compat.compose.DrawScopeCalls.toPx(Canvas, (float) (z ? 1.6 : 1.0));
                    double d = f;
                    DrawScope.drawCircle(Canvas, dotColor, dotRadius, OverlayUtilsKt.pointOffset((float) Math.sin(d), radius, Offset.y(center), ((float) Math.cos(d)) * radius + Offset.x(center)), null, 0, 120);
                }
            } catch (Throwable th) {
                Oscillator.restore(drawContext, previousSize);
                throw th;
            }
            Oscillator.restore(drawContext, previousSize);
            // The ring sits 6dp inside the dot circle, leaving room between the dots and the 2.5dp
            // stroke.
            float ringRadius = radius - compat.compose.DrawScopeCalls.toPx(Canvas, (float) 6);
            float strokeWidth = (float) 2.5;
            DrawScope.drawCircle(Canvas, Color2.copyAlpha(color, 0.08f), ringRadius, center, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(Canvas, strokeWidth), 0.0f, 0, 0, null, 30), 0, 104);
            // The arc starts at -90 degrees, the top, and sweeps value × 360 degrees, so a value
            // of 0.25 draws a quarter ring ending at the right. Its bounds are a square of side 2
            // × ringRadius, the ring's own size.
            DrawScope.drawArc(Canvas, Color2.copyAlpha(color, active ? 1.0f : 0.85f), -90.0f, ((Number) ((Animatable) progressState).getValue()).floatValue() * 360.0f, false, q0.i_2.i(ringRadius, Offset.x(center) - ringRadius, center), SizeKt.Size(ringRadius * 2.0f, 2.0f * ringRadius), compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(Canvas, strokeWidth), 0.0f, 1, 0, null, 26), 832);
            return Unit.INSTANCE;
        }
        }
    }
}
