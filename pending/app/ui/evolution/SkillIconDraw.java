/*
 * Renders one skill badge onto the DrawScope passed to invoke, using values captured at
 * construction: a list index, tint, earned flag, star color, stroke width, a radius factor, the
 * Skill and an optional android Path. Drawing runs in a fixed order: the glow layer, a progress
 * ring only for unearned badges, the rarity-shaped body with two gradient layers, a ring of ticks
 * derived from the index, two outlines and an upper arc, then the glyph. Later layers draw over
 * earlier ones, so reordering the calls changes what is visible.
 */
package app.ui.evolution;

import android.graphics.Path;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkillIconDraw implements Function1 {
    public final Path path;
    /**
     * Used only as a multiplier on glowAlpha, so the glow colour gets 0.42 × radius when earned
     * and 0.14 × radius otherwise.
     */
    public final float radius;
    public final Skill skill;
    /**
     * Drives the sign of direction (even or odd), the tick count and style, and which ticks are
     * lit through its low 16 bits.
     */
    public final int $index;
    public final boolean $isEarned;
    public final long $starColor;
    /**
     * Handed, halved and signed by direction, with center to A.f_2.of(...).Q before the ticks, and
     * unhalved before the fallback arcs; no stroke in this class reads it.
     */
    public final float $strokeWidth;
    public final long $tint;

    public SkillIconDraw(int index, long tint, boolean isEarned, float radius, Skill skill, long starColor, float strokeWidth, Path path) {
        this.$index = index;
        this.$tint = tint;
        this.$isEarned = isEarned;
        this.radius = radius;
        this.skill = skill;
        this.$starColor = starColor;
        this.$strokeWidth = strokeWidth;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        long center = compat.compose.DrawScopes.t0(drawScope);
        // iconRadius is 80% of half the value F0.f_2.d returns for the draw size; for example 100
        // gives 50 × 0.8 = 40, and every later radius is a multiple of it.
        float iconRadius = (F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2.0f) * 0.8f;
        int index = this.$index;
        // Even indices give 1 and odd ones give -1; only the tick-ring rotation uses it, so
        // neighbouring badges get opposite signs.
        float direction = index % 2 == 0 ? 1.0f : -1.0f;
        boolean earned = this.$isEarned;
        float glowAlpha = earned ? 0.42f : 0.14f;
        long tint = this.$tint;
        I0.d_2.q(drawScope, G0.P_2.m(F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2.0f, 8, center, kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.c(tint, glowAlpha * this.radius)), G0.v_2.a(G0.v_2.g)})), F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2.0f, center, null, 0, 120);
        Skill skill = this.skill;
        // Two I0.d_2.J0 calls share ringTopLeft and ringSize: the first spans 0 to 360 degrees,
        // the second starts at -90 with a sweep of progress percent of 360.
        if (!earned) {
            // With iconRadius 40 the ring radius is 45.2 and its square box is 90.4 wide.
            float ringRadius = 1.13f * iconRadius;
            long ringTopLeft = q0.i_2.i(ringRadius, F0.c_2.e(center) - ringRadius, center);
            float ringDiameter = ringRadius * 2;
            long ringSize = androidx.compose.ui.geometry.SizeKt.Size(ringDiameter, ringDiameter);
            I0.d_2.J0(drawScope, G0.v_2.c(G0.v_2.d, 0.08f), 0.0f, 360.0f, false, ringTopLeft, ringSize, compat.compose.Strokes.stroke(drawScope.getDensity() * 2.5f, 0.0f, 0, 0, null, 30), 832);
            // progress is an int but is multiplied by 360.0f first, so the sweep keeps fractions:
            // 33 gives 118.8 degrees. Nothing clamps it, so values above 100 exceed a full turn.
            I0.d_2.J0(drawScope, tint, -90.0f, skill.progress * 360.0f / 100.0f, false, ringTopLeft, ringSize, compat.compose.Strokes.stroke(drawScope.getDensity() * 2.5f, 0.0f, 1, 0, null, 26), 832);
        }
        androidx.compose.ui.graphics.Path shape = TaskScreenKt.rarityShapePath(skill.rarity, center, iconRadius);
        long shadeBase = G0.v_2.b;
        long starColor = this.$starColor;
        // shadeColor is taken before the unearned branch below rewrites starColor, so the shade
        // always derives from the original $starColor.
        long shadeColor = G0.S.A(starColor, 0.72f, shadeBase);
        long topColor = earned ? tint : G0.S.A(tint, 0.65f, androidx.compose.ui.graphics.ColorKt.Color(4282006074L));
        if (!earned) {
            starColor = G0.S.A(starColor, 0.7f, androidx.compose.ui.graphics.ColorKt.Color(4280032284L));
        }
        // The G0.P_2.m call gets 1.7 × iconRadius, an offset 0.45 × iconRadius above center, and
        // the colours topColor, starColor and shadeColor in that order.
        I0.d_2.y0(drawScope, shape, G0.P_2.m(1.7f * iconRadius, 8, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center), F0.c_2.f(center) - (0.45f * iconRadius)), kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(topColor), G0.v_2.a(starColor), G0.v_2.a(shadeColor)})), 0.0f, null, 60);
        I0.d_2.y0(drawScope, shape, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.g), G0.v_2.a(G0.v_2.c(shadeBase, 0.35f))}), F0.c_2.f(center), F0.c_2.f(center) + iconRadius, 8), 0.0f, null, 60);
        // Ring of ticks; the bits of the index pick which ticks are lit
        int tickCount = (index % 13) + 12;
        int tickStyle = (index / 13) % 3;
        float rotation = this.$strokeWidth * direction * 0.5f;
        androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
        long savedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
        // This save must stay paired with the L0.L_2.v call in finally, which receives savedSize
        // and runs even when a tick draw throws; the outlines and glyph are drawn after it.
        drawContext.getCanvas().save();
        try {
            A.f_2.of(drawContext).Q(center, rotation);
            for (int tick = 0; tick < tickCount; tick++) {
                // Ticks are evenly spaced starting at angle 0; with 16 ticks each step is 22.5
                // degrees.
                float angle = (tick * 360.0f) / tickCount;
                float radians = (angle * 3.1415927f) / 180.0f;
                float tickRadius = 0.84f * iconRadius;
                // Tick t is lit when bit t % 16 of index is set. Index 30 (binary 11110) leaves
                // tick 0 unlit and lights ticks 1 to 4, and past 16 ticks the bit pattern repeats.
                boolean lit = ((index >> (tick % 16)) & 1) == 1;
                // Lit only matters for earned badges: 0.55 when earned and lit, 0.22 when earned
                // and unlit, and 0.14 for every unearned tick.
                long tickColor = G0.v_2.c(G0.v_2.d, earned ? lit ? 0.55f : 0.22f : 0.14f);
                float outerX = (((float) Math.cos(radians)) * tickRadius) + F0.c_2.e(center);
                long outer = k6.i0_2.g(tickRadius, (float) Math.sin(radians), F0.c_2.f(center), outerX);
                if (tickStyle == 0) {
                    I0.d_2.t(drawScope, tickColor, (lit ? 1.6f : 1.0f) * drawScope.getDensity(), outer, null, 0, 120);
                } else if (tickStyle == 1) {
                    // Style 1 joins outer to a point on the same angle, closer in by 5 density
                    // units when lit or 2.5 when unlit.
                    float innerRadius = tickRadius - ((lit ? 5.0f : 2.5f) * drawScope.getDensity());
                    float innerX = (((float) Math.cos(radians)) * innerRadius) + F0.c_2.e(center);
                    I0.d_2.p0(drawScope, tickColor, outer, k6.i0_2.g(innerRadius, (float) Math.sin(radians), F0.c_2.f(center), innerX), drawScope.getDensity() * 1.2f, 0, null, 0, 496);
                } else {
                    // Style 2 joins outer to a point 0.12 radians (about 6.9 degrees) further
                    // round the same radius.
                    float nextRadians = radians + 0.12f;
                    float nextX = (((float) Math.cos(nextRadians)) * tickRadius) + F0.c_2.e(center);
                    long next = k6.i0_2.g(tickRadius, (float) Math.sin(nextRadians), F0.c_2.f(center), nextX);
                    I0.d_2.p0(drawScope, tickColor, outer, next, drawScope.getDensity() * 1.2f, 0, null, 0, 496);
                }
            }
        } finally {
            L0.L_2.v(drawContext, savedSize);
        }
        // Earned badges outline in tint unchanged; unearned ones pass tint through G0.v_2.c with
        // 0.35.
        long outlineColor = earned ? tint : G0.v_2.c(tint, 0.35f);
        I0.d_2.H(drawScope, shape, outlineColor, 0.0f, compat.compose.Strokes.stroke(drawScope.getDensity() * 2.2f, 0.0f, 0, 0, null, 30), 52);
        // This second outline builds a new rarityShapePath at 0.9 × iconRadius instead of reusing
        // shape.
        I0.d_2.H(drawScope, TaskScreenKt.rarityShapePath(skill.rarity, center, 0.9f * iconRadius), G0.v_2.c(G0.v_2.d, earned ? 0.22f : 0.08f), 0.0f, compat.compose.Strokes.stroke(drawScope.getDensity() * 1.0f, 0.0f, 0, 0, null, 30), 52);
        float arcRadius = 0.92f * iconRadius;
        // arcDiameter equals 2 × arcRadius, so the arc's box stays square; the arc runs from 200
        // to 340 degrees.
        float arcDiameter = 1.84f * iconRadius;
        I0.d_2.K0(drawScope, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.c(G0.v_2.d, 0.28f)), G0.v_2.a(G0.v_2.g)}), F0.c_2.f(center) - iconRadius, F0.c_2.f(center), 8), 200.0f, 140.0f, false, q0.i_2.i(arcRadius, F0.c_2.e(center) - arcRadius, center), androidx.compose.ui.geometry.SizeKt.Size(arcDiameter, arcDiameter), compat.compose.Strokes.stroke(drawScope.getDensity() * 1.6f, 0.0f, 0, 0, null, 30), 832);
        Path path = this.path;
        // With a path, the glyph comes from TaskScreenKt.drawSkillGlyph at 1.12 × iconRadius; a
        // null path takes the fallback below.
        if (path != null) {
            TaskScreenKt.drawSkillGlyph(drawScope, path, center, iconRadius * 1.12f, tint, earned);
        } else {
            // Fallback glyph: three rotated arcs with a dot and a hand
            androidx.compose.ui.graphics.drawscope.DrawContext glyphContext = drawScope.getDrawContext();
            long glyphSavedSize = compat.compose.DrawScopeCalls.getSize(glyphContext);
            glyphContext.getCanvas().save();
            try {
                A.f_2.of(glyphContext).Q(center, this.$strokeWidth);
                for (int arc = 0; arc < 3; arc++) {
                    // Arcs start at 0, 120 and 240 degrees, each sweeping 70, in an
                    // iconRadius-wide box centred on center, after Q receives the unhalved,
                    // unsigned $strokeWidth.
                    float startAngle = arc * 120.0f;
                    long arcColor = G0.v_2.c(tint, 0.5f);
                    float half = iconRadius * 0.5f;
                    I0.d_2.J0(drawScope, arcColor, startAngle, 70.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center) - half, F0.c_2.f(center) - half), androidx.compose.ui.geometry.SizeKt.Size(iconRadius, iconRadius), compat.compose.Strokes.stroke(drawScope.getDensity() * 1.6f, 0.0f, 1, 0, null, 26), 832);
                }
            } finally {
                L0.L_2.v(glyphContext, glyphSavedSize);
            }
            I0.d_2.t(drawScope, G0.v_2.c(G0.v_2.d, 0.6f), iconRadius * 0.1f, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center), F0.c_2.f(center) - (iconRadius * 0.06f)), null, 0, 120);
            I0.d_2.p0(drawScope, G0.v_2.c(G0.v_2.d, 0.6f), androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center), F0.c_2.f(center)), k6.i0_2.g(iconRadius, 0.2f, F0.c_2.f(center), F0.c_2.e(center)), iconRadius * 0.08f, 1, null, 0, 480);
        }
        return Unit.INSTANCE;
    }
}
