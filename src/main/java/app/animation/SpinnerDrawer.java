/*
 * Draws a circular progress indicator as a Canvas block: a ring of 36 dots that turns with
 * progress, a faint track circle inside it, and an arc over the track. The arc's length and start
 * depend on whether the spinner is complete, dimmed or running. When complete, a faint filled disk
 * is added inside the track. Every colour is read from colorState at draw time and faded to
 * different alphas.
 */
package app.animation;

import androidx.compose.runtime.State;

import kotlin.Unit;
import compose.canvas.Color2;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import easing.Easing;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import geometry.Size2;
import app.overlay.OverlayUtilsKt;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import A.f_2;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerDrawer implements Function1 {
    public final boolean complete;
    public final boolean dimmed;
    public final float progress;
    public final float scale;
    public final State colorState;

    public SpinnerDrawer(boolean complete, boolean dimmed, float progress, float scale, State colorState) {
        this.complete = complete;
        this.dimmed = dimmed;
        this.progress = progress;
        this.scale = scale;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long center = compat.compose.DrawScopes.t0(drawScope);
        float minSide = Size2.minSide(compat.compose.DrawScopeCalls.getSize(drawScope));
        float two = 2;
        // The dots sit 3 dp inside half the shorter side: on a 100×80 canvas at density 1 that is
        // 40 − 3 = 37.
        float radius = (minSide / two) - compat.compose.DrawScopeCalls.toPx(drawScope, 3);
        boolean isComplete = this.complete;
        boolean isDimmed = this.dimmed;
        // Complete or dimmed spinners stop turning; only a running one rotates the dot ring by
        // progress.
        float rotation = (isComplete || isDimmed) ? 0.0f : this.progress;
        DrawContext drawContext = drawScope.getDrawContext();
        long saved = compat.compose.DrawScopeCalls.getSize(drawContext);
        drawContext.getCanvas().save();
        State state = this.colorState;
        try {
            A.f_2.of(drawContext).rotate(center, rotation);
            // 36 ticks around the ring; every third one is brighter and larger
            for (int index = 0; index < 36; index++) {
                // Angles step by 2π/36, ten degrees apart; index 3 gives π/6, a major dot.
                float angle = ((float) index) / 36 * 2.0f * 3.1415927f;
                boolean major = index % 3 == 0;
                long tickColor = Color2.withAlpha(((Color2) state.getValue()).value, major ? 0.6f : 0.2f);
                float tickRadius = compat.compose.DrawScopeCalls.toPx(drawScope, major ? 1.8f : 1.1f);
                float x = Offset.x(center) + (((float) Math.cos(angle)) * radius);
                long position = OverlayUtilsKt.packedSizeFromAffine((float) Math.sin(angle), radius, Offset.y(center), x);
                DrawScope.drawCircle$default(drawScope,
                        tickColor,
                        tickRadius,
                        position,
                        null, 0, 120);
            }
        } catch (Throwable th) {
            Oscillator.restoreSafely(drawContext, saved);
            throw th;
        }
        // Restoring here limits the rotate call to the dots, so the track and arc below are drawn
        // unrotated. The running arc instead gets its own turn from rotation * 1.5 in its start
        // angle.
        Oscillator.restoreSafely(drawContext, saved);
        // The track sits 9 dp inside the dots; in the example above its radius is 28 and the arc's
        // bounding box is 56 wide.
        float ringRadius = radius - compat.compose.DrawScopeCalls.toPx(drawScope, 9);
        DrawScope.drawCircle$default(drawScope, Color2.withAlpha(((Color2) state.getValue()).value, 0.1f), ringRadius, center, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, 3), 0.0f, 0, 0, null, 30), 0, 104);
        // Complete wins over dimmed: a full 360 sweep when complete, a fixed 300 when dimmed,
        // otherwise 40 plus 220 times scale, so scale 0.5 gives 150.
        float sweep = isComplete ? 360.0f : isDimmed ? 300.0f : 40.0f + (this.scale * 220.0f);
        float diameter = two * ringRadius;
        DrawScope.drawArc$default(drawScope,
                ((Color2) state.getValue()).value, isComplete ? -90.0f : isDimmed ? -40.0f : (rotation * 1.5f) - 90.0f,
                sweep, false,
                Easing.interpolate(ringRadius, Offset.x(center) - ringRadius, center),
                UiUtilsKt.packFloatsRaw(diameter, diameter),
                compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, 3), 0.0f, 1, 0, null, 26), 832);
        if (isComplete) {
            DrawScope.drawCircle$default(drawScope,
                    Color2.withAlpha(((Color2) state.getValue()).value, 0.12f), ringRadius - compat.compose.DrawScopeCalls.toPx(drawScope, 3),
                    center,
                    null, 0, 120);
        }
        return Unit.INSTANCE;
    }
}
