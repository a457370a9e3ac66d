/*
 * Draw callback for a Canvas: for each DrawScope it receives, it draws 60 ticks around the centre
 * under a rotation, then two ring passes inset from the edge, a sweep from -90 degrees that
 * follows sweepProgress, and a pulse driven by glowLevel. The animation and state objects are read
 * on every call, so each redraw reflects their current values. The ticks are drawn between canvas
 * save() and Oscillator.restore; the ring, sweep and pulse come after that restore.
 */
package app.anim;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressRingDrawer implements Function1 {
    public final long baseColor;
    /**
     * Animated float that raises both ring values and drives the pulse; the pulse is skipped at or
     * below 0.01.
     */
    public final androidx.compose.animation.core.Animatable glowLevel;
    /**
     * Its value is the tick rotation whenever pausedState is false.
     */
    public final androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState fadeAnimation;
    /**
     * Holds a Boolean; when true the ticks get rotation 0 instead of the animated value.
     */
    public final MutableState pausedState;
    /**
     * Fraction of the 60 ticks drawn lit; e.g. 0.5 lights ticks 0 to 29, and 0 lights none.
     */
    public final float progressThreshold;
    public final androidx.compose.animation.core.Animatable sweepProgress;
    /**
     * When true the ticks take ThemeColors.activeScheme.accent instead of baseColor; the ring,
     * sweep and pulse use baseColor either way.
     */
    public final boolean useAccentColor;

    public ProgressRingDrawer(long baseColor, androidx.compose.animation.core.Animatable glowLevel, androidx.compose.animation.core.Animatable sweepProgress, MutableState pausedState, androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState fadeAnimation, float progressThreshold, boolean useAccentColor) {
        this.baseColor = baseColor;
        this.glowLevel = glowLevel;
        this.sweepProgress = sweepProgress;
        this.pausedState = pausedState;
        this.fadeAnimation = fadeAnimation;
        this.progressThreshold = progressThreshold;
        this.useAccentColor = useAccentColor;
    }

    @Override
    public final Object invoke(Object obj) {
        long baseColor = this.baseColor;
        androidx.compose.animation.core.Animatable glowLevel = this.glowLevel;
        androidx.compose.animation.core.Animatable sweepProgress = this.sweepProgress;
        State pausedState = this.pausedState;
        androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState fadeAnimation = this.fadeAnimation;
        float progressThreshold = this.progressThreshold;
        boolean useAccentColor = this.useAccentColor;
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long center = compat.compose.DrawScopes.t0(drawScope);
        float radius = F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2;
        // Pausing pins the ticks at rotation 0 rather than at the last animated angle.
        float rotation = ((Boolean) pausedState.getValue()).booleanValue() ? 0.0f : ((Number) fadeAnimation.getValue()).floatValue();
        androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
        long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
        drawContext.getCanvas().save();
        // Restoring in finally runs even if a tick draw throws, using the size captured before
        // save().
        try {
            A.f_2.of(drawContext).Q(center, rotation);
            // 60 tick marks around the ring; those below the threshold are highlighted.
            for (int i = 0; i < 60; i++) {
                float fraction = i / 60.0f;
                // Tick 0 sits at -π/2 (-90 degrees) and each step adds 6 degrees; e.g. i=15 gives
                // fraction 0.25 and angle 0.
                float angle = ((2.0f * fraction) * 3.1415927f) - 1.5707964f;
                // Strict less-than: with threshold 0.25, tick 15 (fraction exactly 0.25) stays
                // unlit.
                boolean lit = fraction < progressThreshold;
                long tickBase;
                if (useAccentColor) {
                    tickBase = ThemeColors.activeScheme.accent;
                } else {
                    tickBase = baseColor;
                }
                long tickColor = G0.v_2.c(tickBase, lit ? 0.95f : 0.16f);
                float tickRadius = compat.compose.DrawScopes.j0(drawScope, lit ? 2.2f : 1.4f);
                float centerX = F0.c_2.e(center);
                float cos = (float) Math.cos(angle);
                float tickX = Oscillator.orbitX(radius, compat.compose.DrawScopes.j0(drawScope, 4), cos, centerX);
                float centerY = F0.c_2.f(center);
                float sin = (float) Math.sin(angle);
                // The y coordinate is (radius less j0(4)) times sin plus centerY; x comes from
                // Oscillator.orbitX with the same radius, inset and cos.
                I0.d_2.t(drawScope, tickColor, tickRadius, androidx.compose.ui.geometry.OffsetKt.Offset(tickX, (radius - compat.compose.DrawScopes.j0(drawScope, 4)) * sin + centerY), null, 0, 120);
            }
        } finally {
            Oscillator.restore(drawContext, previousSize);
        }
        float ringRadius = radius - compat.compose.DrawScopes.j0(drawScope, 16);
        // Both glow-scaled values rise linearly: at glow 0 they are 0.06 and 0.22, at glow 1 they
        // are 0.16 and 0.72.
        I0.d_2.t(drawScope, G0.v_2.c(baseColor, (((Number) glowLevel.getValue()).floatValue() * 0.1f) + 0.06f), ringRadius, center, null, 0, 120);
        I0.d_2.t(drawScope, G0.v_2.c(baseColor, (((Number) glowLevel.getValue()).floatValue() * 0.5f) + 0.22f), ringRadius, center, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1.5f), 0.0f, 0, 0, null, 30), 0, 104);
        // Near-zero progress skips the sweep; it starts at -90 degrees, matching tick 0, and e.g.
        // 0.25 progress gives a 90 degree sweep.
        if (((Number) sweepProgress.getValue()).floatValue() > 0.001f) {
            float sweepAngle = ((Number) sweepProgress.getValue()).floatValue() * 360.0f;
            long topLeft = q0.i_2.i(ringRadius, F0.c_2.e(center) - ringRadius, center);
            float diameter = ringRadius * 2;
            // The diameter is packed twice, so the sweep's bounds are square and centred on the
            // ring.
            I0.d_2.J0(drawScope, baseColor, -90.0f, sweepAngle, false, topLeft, UiUtilsKt.packFloatsRaw(diameter, diameter), compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 4), 0.0f, 1, 0, null, 26), 832);
        }
        if (((Number) glowLevel.getValue()).floatValue() > 0.01f) {
            long pulseColor = G0.v_2.c(baseColor, ((Number) glowLevel.getValue()).floatValue() * 0.35f);
            // The pulse radius is ringRadius plus j0(14) x (1 - glow): at glow 1 it sits on the
            // ring, and at glow 0.5 it adds half of j0(14).
            float fade = 1.0f - ((Number) glowLevel.getValue()).floatValue();
            I0.d_2.t(drawScope, pulseColor, (compat.compose.DrawScopes.j0(drawScope, 14) * fade) + ringRadius, center, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 2), 0.0f, 0, 0, null, 30), 0, 104);
        }
        return Unit.INSTANCE;
    }
}
