/*
 * Draw callback for a Canvas that paints the orb base from shared Compose state: a thin outer
 * circle, every particle in the particles list, a core disc with a palette-gradient stroke, and
 * optionally a flash. energy brightens and thickens the marks, collapse pulls everything toward
 * the center, rotation turns the particles and flashProgress drives the flash; each is read on
 * every draw.
 */
package app.actions;

import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import G0.b0_2;
import G0.v_2;
import F0.f_2;
import I0.d_2;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.Unit;
import kotlin.Triple;

import androidx.compose.runtime.MutableFloatState;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Draws the glowing base of the animated assistant orb.
 * Paints orbiting particles, the inner core and an optional flash.
 */
public final class OrbCanvas implements kotlin.jvm.functions.Function1 {
    public final List particles;
    public final List palette;
    public final boolean showFlash;
    public final androidx.compose.runtime.State energy;
    public final androidx.compose.runtime.State collapse;
    public final MutableFloatState rotation;
    public final androidx.compose.runtime.State flashProgress;

    public OrbCanvas(List particles, List palette, boolean showFlash, androidx.compose.runtime.State energy, androidx.compose.runtime.State collapse, MutableFloatState rotation, androidx.compose.runtime.State flashProgress) {
        this.particles = particles;
        this.palette = palette;
        this.showFlash = showFlash;
        this.energy = energy;
        this.collapse = collapse;
        this.rotation = rotation;
        this.flashProgress = flashProgress;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long center = compat.compose.DrawScopes.t0(drawScope);
        float radius = f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2;
        // Example with radius 200 and energy 0.5: coreScale is (0.02 + 0.22) * 200 = 48; collapse
        // 0.25 gives coreRadius 36, and collapse 1 gives 0.
        float coreScale = ((((Number) this.energy.getValue()).floatValue() * 0.04f) + 0.22f) * radius;
        float coreRadius = (1.0f - ((Number) this.collapse.getValue()).floatValue()) * coreScale;
        // The outer circle shrinks only to 30% of 0.95 * radius at full collapse, while the core
        // and orbits reach zero.
        d_2.t(drawScope, v_2.c(v_2.d, (((Number) this.energy.getValue()).floatValue() * 0.08f) + 0.06f), (1.0f - (((Number) this.collapse.getValue()).floatValue() * 0.7f)) * (0.95f * radius), center, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1), 0.0f, 0, 0, null, 30), 0, 104);
        Iterator it = this.particles.iterator();
        while (it.hasNext()) {
            // Each Triple holds distance, phase and group; distance 0 puts a particle at the core
            // edge and 1 at 0.9 * radius, before the (1 - collapse) factor.
            Triple particle = (Triple) it.next();
            float distance = ((Number) particle.getFirst()).floatValue();
            float phase = ((Number) particle.getSecond()).floatValue();
            int group = ((Number) particle.getThird()).intValue();
            float orbit = (1.0f - ((Number) this.collapse.getValue()).floatValue()) * ((((0.9f * radius) - coreRadius) * distance) + coreRadius);
            // The angle in degrees is phase*18 + distance*260 + group*120 + rotation; phase 1,
            // distance 0.5, group 2 and rotation 0 give 18 + 130 + 240 = 388.
            float angle = (float) Math.toRadians(phase * 18.0 + (distance * 260.0 + group * 120.0 + ((Number) this.rotation.getValue()).floatValue()));
            float centerX = F0.c_2.e(center);
            double angleRad = angle;
            long position = OverlayUtilsKt.packedSizeFromAffine(orbit, (float) Math.sin(angleRad), F0.c_2.f(center), (((float) Math.cos(angleRad)) * orbit) + centerX);
            // Palette index group*2 + (int)(3*distance) wraps through cyclicGet. Alpha and size
            // both fall with distance: energy 1 and distance 0 give alpha 0.87 and a size of 3.0 *
            // density.
            d_2.t(drawScope, v_2.c(G0.v_2.unbox(OverlayUtilsKt.cyclicGet((group * 2) + ((int) (3 * distance)), this.palette)), UiUtilsKt.coerceInFloat(((((Number) this.energy.getValue()).floatValue() * 0.45f) + 0.55f) * ((0.75f * (1.0f - distance)) + 0.12f), 0.0f, 1.0f)), drawScope.getDensity() * ((2.2f * (1.0f - distance)) + 0.8f), position, null, 0, 120);
        }
        // Skipped once collapse drives coreRadius to 0.5 or less. The gradient list repeats the
        // first palette color at its end; CollectionsKt.first throws on an empty list, so palette
        // must not be empty here.
        if (coreRadius > 0.5f) {
            d_2.t(drawScope, v_2.b, coreRadius, center, null, 0, 120);
            d_2.q(drawScope, new b0_2(center, CollectionsKt.plus(this.palette, CollectionsKt.first(this.palette)), null), coreRadius, center, compat.compose.Strokes.stroke(drawScope.getDensity() * ((((Number) this.energy.getValue()).floatValue() * 2.5f) + 1.5f), 0.0f, 0, 0, null, 30), 0, 104);
        }
        if (this.showFlash) {
            float progress = ((Number) this.flashProgress.getValue()).floatValue();
            // The flash rises linearly to 1 at progress 0.35, then falls to 0 at progress 1;
            // progress 0.7 gives 1 - 0.35/0.65 ≈ 0.46.
            float flash = progress < 0.35f ? progress / 0.35f : 1.0f - ((progress - 0.35f) / 0.65f);
            d_2.t(drawScope, v_2.c(v_2.d, UiUtilsKt.coerceInFloat(0.85f * flash, 0.0f, 1.0f)), 0.5f * radius * flash, center, null, 0, 120);
            // A small dot of density * 4 * (1 - progress) that shrinks to nothing as progress
            // reaches 1; coerceAtLeast keeps the radius non-negative past 1.
            d_2.t(drawScope, v_2.d, drawScope.getDensity() * UiUtilsKt.coerceAtLeastFloat((1.0f - ((Number) this.flashProgress.getValue()).floatValue()) * 4.0f, 0.0f), center, null, 0, 120);
        }
        return kotlin.Unit.INSTANCE;
    }
}
