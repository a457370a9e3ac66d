/*
 * One Function1 class serves two lambdas, chosen by variant. Variant 0 expects a
 * GraphicsLayerScope and sets alpha and vertical translation from the selected flag and
 * selectionProgress. Any other variant expects a DrawScope and makes a fixed series of calls laid
 * out around a centre point, tinted from the active theme scheme. Both branches read
 * selectionProgress on each invocation, so output follows the state's current float.
 */
package app.ui.forge;


import androidx.compose.runtime.State;

import app.theme.ThemeColors;

import app.overlay.OverlayUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;

public final class IconDrawer implements Function1 {
    // 0 applies the graphics layer transform; any other value draws the icon on the canvas
    public final int variant;
    public final boolean $selected;
    public final State $selectionProgress;

    public IconDrawer(boolean z, State state, int i) {
        this.variant = i;
        this.$selected = z;
        this.$selectionProgress = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                // Selection caps alpha at 1 and no selection at 0.62, then progress scales it.
                // Unselected at progress 0.5 gives 0.31.
                graphicsLayerScope.setAlpha((this.$selected ? 1.0f : 0.62f) * ((Number) this.$selectionProgress.getValue()).floatValue());
                // Offset shrinks as progress rises: progress 0 gives 18, progress 1 gives 0.
                graphicsLayerScope.setTranslationY((1 - ((Number) this.$selectionProgress.getValue()).floatValue()) * 18.0f);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                State state = this.$selectionProgress;
                float floatValue = ((Number) state.getValue()).floatValue();
                boolean z = this.$selected;
                long center = compat.compose.DrawScopes.t0(drawScope);
                // minDimension, called r below, is the scale unit for every later radius and
                // offset.
                float minDimension = (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) / 2) - compat.compose.DrawScopes.j0(drawScope, 2);
                // Selected uses primaryAccent and unselected uses neutralMid. Every later colour
                // argument is derived from this one value.
                long j = z ? ThemeColors.activeScheme.primaryAccent : ThemeColors.activeScheme.neutralMid;
                // The first three calls share the centre. They take r, r and 0.68r, with factors
                // 0.08, 0.9 or 0.45 depending on selection, and 0.3.
                I0.d_2.t(drawScope, G0.v_2.c(j, 0.08f), minDimension, center, null, 0, 120);
                I0.d_2.t(drawScope, G0.v_2.c(j, z ? 0.9f : 0.45f), minDimension, center, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, (float) 1.6d), 0.0f, 0, 0, null, 30), 0, 104);
                long withAlpha = G0.v_2.c(j, 0.3f);
                float f = 0.68f * minDimension;
                I0.d_2.t(drawScope, withAlpha, f, center, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1), 0.0f, 0, 0, null, 30), 0, 104);
                // The three inner calls are skipped at zero progress, because each of their sizes
                // is multiplied by floatValue.
                if (floatValue > 0.0f) {
                    // With r = 40 and progress 0.5, this size is 0.28 × 40 × 0.5 = 5.6. It sits at
                    // 0.18r left of and 0.1r above the centre.
                    float f2 = 0.28f * minDimension * floatValue;
                    float x = F0.c_2.e(center) - (0.18f * minDimension);
                    float y = F0.c_2.f(center) - (0.1f * minDimension);
                    long m = OffsetKt.Offset(x, y);
                    long withAlpha1 = G0.v_2.c(j, 0.85f);
                    I0.d_2.t(drawScope, withAlpha1, f2, m, null, 0, 120);
                    // Second inner size is 0.2r × progress, at 0.22r right of and 0.16r above the
                    // centre.
                    float f3 = 0.2f * minDimension * floatValue;
                    long withAlpha2 = G0.v_2.c(j, 0.6f);
                    float x2 = F0.c_2.e(center) + (0.22f * minDimension);
                    long m2 = OffsetKt.Offset(x2, F0.c_2.f(center) - (0.16f * minDimension));
                    I0.d_2.t(drawScope, withAlpha2, f3, m2, null, 0, 120);
                    float f4 = 0.22f * minDimension * floatValue;
                    long withAlpha3 = G0.v_2.c(j, 0.72f);
                    float x3 = F0.c_2.e(center) + (0.05f * minDimension);
                    I0.d_2.t(drawScope, withAlpha3, f4, OverlayUtilsKt.packedSizeFromAffine(minDimension, 0.24f, F0.c_2.f(center), x3), null, 0, 120);
                }
                // px sits one r plus a j0(9) gap left of the centre. The vertical span runs from
                // 0.8r above the centre (y3) to 0.85r below it (y4).
                float x4 = F0.c_2.e(center) - minDimension;
                float px = x4 - compat.compose.DrawScopes.j0(drawScope, 9);
                float y3 = F0.c_2.f(center) - (0.8f * minDimension);
                float y4 = F0.c_2.f(center) + (0.85f * minDimension);
                float px2 = compat.compose.DrawScopes.j0(drawScope, (float) 1.4d);
                long withAlpha4 = G0.v_2.c(j, 0.55f);
                // This segment starts 0.45r below y3, so the left column leaves room for the
                // strokes drawn above it.
                long m3 = OffsetKt.Offset(px, 0.45f * minDimension + y3);
                I0.d_2.p0(drawScope, withAlpha4, m3, OffsetKt.Offset(px, y4), px2, 1, null, 0, 480);
                // Runs for i = -1, 0 and 1, giving three strokes spaced j0(2.5) apart around px.
                // Each is drawn at 0.8 of the base width.
                int i = -1;
                while (i < 2) {
                    float f5 = i;
                    float px3 = compat.compose.DrawScopes.j0(drawScope, (float) 2.5d) * f5 + px;
                    I0.d_2.p0(drawScope, withAlpha4, OffsetKt.Offset(px3, y3), OverlayUtilsKt.packedSizeFromAffine(minDimension, 0.35f, y3, (f5 * compat.compose.DrawScopes.j0(drawScope, (float) 2.5d)) + px), px2 * 0.8f, 1, null, 0, 480);
                    i++;
                }
                I0.d_2.p0(drawScope, withAlpha4, OverlayUtilsKt.packedSizeFromAffine(minDimension, 0.35f, y3, px - compat.compose.DrawScopes.j0(drawScope, (float) 2.5d)), OffsetKt.Offset(px + compat.compose.DrawScopes.j0(drawScope, (float) 2.5d), 0.45f * minDimension + y3), px2 * 0.8f, 1, null, 0, 480);
                // x5 mirrors px on the right: centre plus r plus the same j0(9) gap.
                float x5 = F0.c_2.e(center) + minDimension + compat.compose.DrawScopes.j0(drawScope, 9);
                I0.d_2.p0(drawScope, withAlpha4, OffsetKt.Offset(x5, y3), OffsetKt.Offset(x5, y4), px2, 1, null, 0, 480);
                // Last call uses 1.6 times the base width, the heaviest stroke in this branch.
                I0.d_2.p0(drawScope, withAlpha4, OffsetKt.Offset(x5, y3), OverlayUtilsKt.packedSizeFromAffine(minDimension, 0.55f, y3, compat.compose.DrawScopes.j0(drawScope, (float) 2.8d) + x5), px2 * 1.6f, 1, null, 0, 480);
                return Unit.INSTANCE;
        }
    }
}
