/*
 * A Compose Canvas draw lambda with two layouts picked by mode, each driven by two animated values
 * read at draw time. Mode 0 draws three rounded bars that fill in turn as primaryState advances,
 * with a cursor at the growing end while secondaryState exceeds 0.5. Any other mode draws a ring,
 * a 90-degree arc whose start angle comes from primaryState, and a centre dot whose radius scales
 * with secondaryState.
 */
package app.overlay;

import java.util.List;
import androidx.compose.animation.core.InfiniteTransition;

import app.math.UiUtilsKt;
import app.theme.ThemeColors;

public final class OverlayCanvasDrawer implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the bar layout; every other value selects the ring layout.
     */
    public final int mode;
    public final InfiniteTransition.TransitionAnimationState primaryState;
    public final InfiniteTransition.TransitionAnimationState secondaryState;

    public OverlayCanvasDrawer(InfiniteTransition.TransitionAnimationState primaryState, InfiniteTransition.TransitionAnimationState secondaryState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Stacked bars filled one after another by primaryState; a cursor marks the bar in progress.
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Relative lengths of the three bars, applied to both the track and the filled
                // part.
                List<Float> levels = kotlin.collections.CollectionsKt.listOf(new Float[]{0.95f, 0.7f, 0.85f});
                float barThickness = compat.compose.DrawScopes.j0(drawScope, 3);
                // Splits the space left after all bar thicknesses into equal gaps, one fewer than
                // the bars, so the bars spread evenly from edge to edge.
                float gap = (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - (levels.size() * barThickness)) / (levels.size() - 1);
                // Each bar owns an equal slice of the primary progress range, here one third.
                float segment = 1.0f / levels.size();
                int i = 0;
                for (Object entry : levels) {
                    int next = i + 1;
                    if (i < 0) {
                        z7.a_2.G0();
                        throw null;
                    }
                    float level = ((Number) entry).floatValue();
                    InfiniteTransition.TransitionAnimationState progressState = this.primaryState;
                    // Maps this bar's slice onto 0..1. With primary at 0.5, bar 0 gives 1.5
                    // clamped to 1, bar 1 gives 0.5, and bar 2 goes negative and clamps to 0.
                    float progress = UiUtilsKt.coerceInFloat((((Number) progressState.getValue()).floatValue() - (i * segment)) / segment, 0.0f, 1.0f);
                    float filledWidth = F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) * level * progress;
                    float top = (barThickness + gap) * i;
                    // The track is drawn at full level length for every bar, so bars that have not
                    // started still show behind the fill.
                    long trackColor = G0.v_2.c(G0.v_2.d, 0.25f);
                    long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, top);
                    long trackSize = UiUtilsKt.packFloatsRaw(F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) * level, barThickness);
                    float two = 2;
                    I0.d_2.G0(drawScope, trackColor, topLeft, trackSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(barThickness / two, barThickness / two), null, 240);
                    // Skips the fill for bars whose slice has not started yet.
                    if (filledWidth > 0.0f) {
                        I0.d_2.G0(drawScope, G0.v_2.c(G0.v_2.d, 0.95f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, top), UiUtilsKt.packFloatsRaw(filledWidth, barThickness), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(barThickness / two, barThickness / two), null, 240);
                    }
                    // The cursor appears only on the bar that is currently filling, with progress
                    // strictly inside its ends, and only while the secondary value is above 0.5.
                    if (0.001f <= progress && progress <= 0.999f && ((Number) this.secondaryState.getValue()).floatValue() > 0.5f) {
                        // The cursor's horizontal position adds filledWidth, so it travels with
                        // the fill edge of this bar at this bar's top.
                        I0.d_2.O(drawScope, androidx.compose.ui.graphics.ColorKt.Color(4284142218L), OverlayUtilsKt.packRelativeOffset(drawScope, two, top, compat.compose.DrawScopes.j0(drawScope, 1) + filledWidth), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopes.j0(drawScope, two), compat.compose.DrawScopes.j0(drawScope, 4) + barThickness), 0.0f, null, 120);
                    }
                    i = next;
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Faint ring, a rotating arc on it and a pulsing centre dot.
                InfiniteTransition.TransitionAnimationState sweepState = this.primaryState;
                InfiniteTransition.TransitionAnimationState pulseState = this.secondaryState;
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float extent = OverlayUtilsKt.checkedDensityValue(scope, "$this$Canvas");
                float half = 2;
                // The centre sits at half of each extent; the ring radius drawn next is 0.9 of
                // half the measured size.
                long center = androidx.compose.ui.geometry.OffsetKt.Offset(extent / half, F0.f_2.b(compat.compose.DrawScopes.f(scope)) / half);
                I0.d_2.t(scope, G0.v_2.c(ThemeColors.activeScheme.accent, 0.3f), (F0.f_2.d(compat.compose.DrawScopes.f(scope)) / half) * 0.9f, center, compat.compose.Strokes.stroke(4.0f, 0.0f, 0, 0, null, 30), 0, 104);
                long ringColor = ThemeColors.activeScheme.accent;
                float startAngle = ((Number) sweepState.getValue()).floatValue();
                // The arc's bounding box is centred on the same point, with a side of 0.9 times
                // the size, so the arc lies on the ring.
                long arcTopLeft = androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center) - ((F0.f_2.d(compat.compose.DrawScopes.f(scope)) / half) * 0.9f), F0.c_2.f(center) - ((F0.f_2.d(compat.compose.DrawScopes.f(scope)) / half) * 0.9f));
                long arcSize = UiUtilsKt.packFloatsRaw(F0.f_2.d(compat.compose.DrawScopes.f(scope)) * 0.9f, F0.f_2.d(compat.compose.DrawScopes.f(scope)) * 0.9f);
                androidx.compose.ui.graphics.drawscope.Stroke arcStroke = compat.compose.Strokes.stroke(6.0f, 0.0f, 0, 0, null, 30);
                // Sweeps a fixed 90 degrees from the animated start angle.
                I0.d_2.J0(scope, ringColor, startAngle, 90.0f, false, arcTopLeft, arcSize, arcStroke, 832);
                long pulseColor = G0.v_2.c(ThemeColors.activeScheme.accent, 0.5f);
                float pulseRadius = (F0.f_2.d(compat.compose.DrawScopes.f(scope)) / half) * 0.4f;
                // The dot's radius is the pulse value times 0.4 of half the size, so it reaches
                // that full radius when the value is 1.
                I0.d_2.t(scope, pulseColor, ((Number) pulseState.getValue()).floatValue() * pulseRadius, center, null, 0, 120);
                return kotlin.Unit.INSTANCE;
        }
    }
}
