/*
 * Paints a dial-shaped badge around the point in center as a Canvas draw callback. Layers go in
 * order: a glow, an outer outline only from level 5, a shape from Crests.gradeShape filled by two
 * gradient layers, seven level ticks, two outline strokes, an arc and an optional glyph. Every
 * size scales from radius. intensity and pulse set alphas and colour mixes, while level gates the
 * outline, tick marking and glyph flag; later layers paint over earlier ones.
 */
package app.ui.evolution;

import androidx.compose.ui.graphics.Path;

import java.util.List;

import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialIconPainter implements Function1 {
    public final long color;
    public final float intensity;
    public final float pulse;
    public final int level;
    public final float rotation;
    public final String shape;
    public final long baseColor;
    public final Path glyph;

    public DialIconPainter(long color, float intensity, float pulse, int level, float rotation, String shape, long baseColor, Path glyph) {
        this.color = color;
        this.intensity = intensity;
        this.pulse = pulse;
        this.level = level;
        this.rotation = rotation;
        this.shape = shape;
        this.baseColor = baseColor;
        this.glyph = glyph;
    }

    @Override
    public final Object invoke(Object obj) {
        float rotation = this.rotation;
        androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        long center = compat.compose.DrawScopes.t0(scope);
        // radius is half of F0.f_2.d of the size times 0.78; a value of 100 gives 39.
        float radius = F0.f_2.d(compat.compose.DrawScopes.f(scope)) / 2.0F * 0.78F;

        // soft glow behind the dial
        androidx.compose.ui.graphics.Color[] glowColors = new androidx.compose.ui.graphics.Color[2];
        float intensity = this.intensity;
        // With intensity 1 and pulse 1 the glow alpha is 0.5; with intensity 0 it is 0.12 times
        // pulse.
        float glowAlpha = (0.38F * intensity + 0.12F) * this.pulse;
        long color = this.color;
        long glowColor = G0.v_2.c(color, glowAlpha);
        glowColors[0] = G0.v_2.a(glowColor);
        long fadeColor = G0.v_2.g;
        glowColors[1] = G0.v_2.a(fadeColor);
        List glowList = CollectionsKt.listOf(glowColors);
        I0.d_2.q(scope, G0.P_2.m(F0.f_2.d(compat.compose.DrawScopes.f(scope)) / 2.0F, 8, center, glowList), F0.f_2.d(compat.compose.DrawScopes.f(scope)) / 2.0F, center, null, 0, 120);

        String shape = this.shape;
        int level = this.level;
        // The rotated outline appears only from level 5 up, at 1.1 times radius, using the stored
        // rotation.
        if (level >= 5) {
            // outer outline, rotated around the centre
            androidx.compose.ui.graphics.drawscope.DrawContext drawContext = scope.getDrawContext();
            long saveCount = compat.compose.DrawScopeCalls.getSize(drawContext);
            drawContext.getCanvas().save();
            try {
                A.f_2.of(drawContext).Q(center, rotation);
                I0.d_2.H(scope, Crests.gradeShape(shape, center, 1.1F * radius), G0.v_2.c(color, 0.35F), 0.0F,
                        compat.compose.Strokes.stroke(scope.getDensity() * 1.2F, 0.0F, 0, 0, null, 30), 52);
            } finally {
                // The finally hands drawContext and saveCount to L0.L_2.v on both normal and
                // exceptional exit, where StateOverlayDrawer calls restore and setSize itself.
                L0.L_2.v(drawContext, saveCount);
            }
        }

        // One path serves the fill, the shine layer and the main stroke, so all three follow the
        // same outline.
        androidx.compose.ui.graphics.Path textPath2 = Crests.gradeShape(shape, center, radius);
        androidx.compose.ui.graphics.Color[] shineColors = new androidx.compose.ui.graphics.Color[2];
        androidx.compose.ui.graphics.Color[] fillColors = new androidx.compose.ui.graphics.Color[3];
        long shadeColor = G0.v_2.b;
        long baseColor = this.baseColor;
        long darkBase = G0.S.A(baseColor, 0.72F, shadeColor);
        // intensity is raised to at least 0.15 here, so intensity 0 and 0.1 both pass 0.15.
        long topColor = G0.S.A(G0.S.A(color, 0.45F, androidx.compose.ui.graphics.ColorKt.Color(4283058762L)), kotlin.ranges.RangesKt.coerceAtLeast(intensity, 0.15F), color);
        fillColors[0] = G0.v_2.a(topColor);
        // The factor is (1 - intensity) times 0.45: intensity 1 gives 0 and intensity 0 gives
        // 0.45.
        long middleColor = G0.S.A(baseColor, (1.0F - intensity) * 0.45F, androidx.compose.ui.graphics.ColorKt.Color(4280295456L));
        fillColors[1] = G0.v_2.a(middleColor);
        fillColors[2] = G0.v_2.a(darkBase);
        List fillList = CollectionsKt.listOf(fillColors);
        // The Offset given here lies 0.45 times radius above center, with 1.7 times radius passed
        // alongside it.
        I0.d_2.y0(scope, textPath2,
                G0.P_2.m(1.7F * radius, 8, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center), F0.c_2.f(center) - radius * 0.45F),
                fillList), 0.0F, null, 60);

        shineColors[0] = G0.v_2.a(fadeColor);
        long shadowColor = G0.v_2.c(shadeColor, 0.35F);
        shineColors[1] = G0.v_2.a(shadowColor);
        I0.d_2.y0(scope, textPath2, G0.P_2.o(CollectionsKt.listOf(shineColors), F0.c_2.f(center), F0.c_2.f(center) + radius, 8), 0.0F, null, 60);

        // seven level ticks on an arc above the centre
        for (int i = 0; i < 7; i++) {
            float tickRadius = 0.84F * radius;
            float x = F0.c_2.e(center);
            // Angles step 14 degrees around -90: i = 0 gives -132, i = 3 gives -90 and i = 6 gives
            // -48, then they are converted to radians.
            double angle = ((i - 3) * 14.0F + -90.0F) * 3.1415927F / 180.0F;
            float tickX = (float) Math.cos(angle) * tickRadius + x;
            float y = F0.c_2.f(center);
            long tickCenter = k6.i0_2.g(tickRadius, (float) Math.sin(angle), y, tickX);
            // Ticks with index up to level get alpha 0.75 and the rest 0.16, and the tick equal to
            // level uses 1.9 rather than 1.3 times density; level 7 or more marks all seven with
            // none enlarged, and a negative level marks none.
            I0.d_2.t(scope, G0.v_2.c(G0.v_2.d, i <= level ? 0.75F : 0.16F), (i == level ? 1.9F : 1.3F) * scope.getDensity(), tickCenter, null, 0,
                    120);
        }

        // Stroke alpha is 0.55 times intensity plus 0.45, so it runs from 0.45 to 1.0 as intensity
        // goes from 0 to 1.
        I0.d_2.H(scope, textPath2, G0.v_2.c(color, 0.55F * intensity + 0.45F), 0.0F, compat.compose.Strokes.stroke(scope.getDensity() * 2.2F, 0.0F, 0, 0, null, 30), 52);
        androidx.compose.ui.graphics.Path textPath3 = Crests.gradeShape(shape, center, 0.9F * radius);

        long highlightColor = G0.v_2.d;
        I0.d_2.H(scope, textPath3, G0.v_2.c(highlightColor, 0.14F * intensity + 0.1F), 0.0F, compat.compose.Strokes.stroke(scope.getDensity() * 1.0F, 0.0F, 0, 0, null, 30), 52);

        long arcColor = G0.v_2.c(highlightColor, 0.28F);
        androidx.compose.ui.graphics.Color arcStart = G0.v_2.a(arcColor);
        long arcEnd = G0.v_2.g;
        androidx.compose.ui.graphics.Brush arcBrush = G0.P_2.o(CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{arcStart, G0.v_2.a(arcEnd)}), F0.c_2.f(center) - radius, F0.c_2.f(center), 8);
        float x = F0.c_2.e(center);
        float arcRadius = radius * 0.92F;
        long arcTopLeft = q0.i_2.i(arcRadius, x - arcRadius, center);
        // arcSize is twice arcRadius, as 1.84 equals 2 times 0.92.
        float arcSize = radius * 1.84F;
        I0.d_2.K0(scope, arcBrush, 200.0F, 140.0F, false, arcTopLeft, androidx.compose.ui.geometry.SizeKt.Size(arcSize, arcSize), compat.compose.Strokes.stroke(scope.getDensity() * 1.6F, 0.0F, 0, 0, null, 30),
                832);

        Path path = this.glyph;
        // The glyph is optional, and its last argument is true only when level is at least 1.
        if (path != null) {
            TaskScreenKt.drawGlyphWithShadow(scope, path, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(center), F0.c_2.f(center) - radius * 0.04F),
                    radius * 1.0F, color, level >= 1);
        }
        return Unit.INSTANCE;
    }
}
