/*
 * Decorates a drawWithContent receiver according to a rarity string. Unless compact is set, a
 * non-common rarity gets an inset rounded outline in baseColor, "epic" adds four accent squares at
 * the corners, and "legendary" adds corner brackets in a fixed colour. Over that, a supplied
 * shader is fed the area size, progress, the two animated values and an alpha, then drawn. Without
 * a shader, a glowing flag draws a diagonal gradient whose position follows the animated
 * intensity.
 */
package app.ui.components3;

import android.graphics.RuntimeShader;
import android.os.Build;



import F0.f_2;
import G0.I_2;
import G0.s_2;
import G0.v_2;
import I0.d_2;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.Pair;

import app.overlay.i0_2;

import kotlin.jvm.functions.Function1;


import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class RarityBorderDrawer implements Function1 {
    public final boolean compact;
    public final String rarity;
    public final boolean small;
    public final long baseColor;
    public final long accentColor;
    /**
     * Either null or a RuntimeShader; the cast only happens on API 33 and up, and only a null here
     * lets the glow branch run.
     */
    public final Object shader;
    public final float shaderProgress;
    public final Animatable animatedTime;
    public final Animatable animatedIntensity;
    public final boolean glowing;
    public final float glowOffset;

    public RarityBorderDrawer(boolean compact, String rarity, boolean small, long baseColor, long accentColor, Object shader, float shaderProgress, Animatable animatedTime, Animatable animatedIntensity, boolean glowing, float glowOffset) {
        this.compact = compact;
        this.rarity = rarity;
        this.small = small;
        this.baseColor = baseColor;
        this.accentColor = accentColor;
        this.shader = shader;
        this.shaderProgress = shaderProgress;
        this.animatedTime = animatedTime;
        this.animatedIntensity = animatedIntensity;
        this.glowing = glowing;
        this.glowOffset = glowOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        List colors;
        LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        drawScope.b();
        String str = this.rarity;
        d_2 inner = drawScope.Q;

        // rarity must be non-null because equals is called on it. Every value other than "common"
        // gets the outline, and compact suppresses it and both corner decorations.
        if (!this.compact && !str.equals("common")) {
            float borderWidth = drawScope.j0(this.small ? 4 : 8);
            float radius = drawScope.j0(this.small ? 8 : 12);

            Stroke strokeParams = compat.compose.Strokes.stroke(drawScope.j0(1), 0.0f, 0, 0, null, 30);
            long p1 = OffsetKt.Offset(borderWidth, borderWidth);
            // The rectangle is inset by borderWidth on every side: a 200 by 100 area with
            // borderWidth 8 gives a top-left of (8, 8) and a size of 184 by 84.
            long p2 = androidx.compose.ui.geometry.SizeKt.Size(f_2.e(inner.f()) - (borderWidth * 2), f_2.b(inner.f()) - (borderWidth * 2));
            long p3 = CornerRadiusKt.CornerRadius(radius, radius);
            d_2.G0(drawScope, this.baseColor, p1, p2, p3, strokeParams, 224);
        }

        if (!this.compact && str.equals("epic")) {
            // draw corners
            float cornerLen = drawScope.j0(this.small ? 3.0f : 6);
            float inset = drawScope.j0(this.small ? 2.0f : 4.0f);
            // Order is top-left, top-right, bottom-left, bottom-right. Right and bottom squares
            // subtract cornerLen so they end inset from the edge: width 100, inset 4 and cornerLen
            // 6 give x 90, spanning 90 to 96.
            for (Pair corner : CollectionsKt.listOf(new Pair[]{
                    new Pair(inset, inset),
                    new Pair(f_2.e(inner.f()) - inset - cornerLen, inset),
                    new Pair(inset, f_2.b(inner.f()) - inset - cornerLen),
                    new Pair(f_2.e(inner.f()) - inset - cornerLen, f_2.b(inner.f()) - inset - cornerLen)
            })) {
                float x = ((Number) corner.getFirst()).floatValue();
                float y = ((Number) corner.getSecond()).floatValue();
                long p1 = OffsetKt.Offset(x, y);
                long p2 = androidx.compose.ui.geometry.SizeKt.Size(cornerLen, cornerLen);
                d_2.O(drawScope, this.accentColor, p1, p2, 0.0f, null, 120);
            }
        }

        if (!this.compact && str.equals("legendary")) {
            // draw corner brackets
            long legendaryColor = ColorKt.Color(4294964128L);
            float starOffset = drawScope.j0(this.small ? 2.0f : 3.0f);
            float starSize = drawScope.j0(this.small ? 12 : 24);
            // Each entry is a corner point followed by two signs, dx and dy, which are 1 at left
            // or top corners and -1 at right or bottom corners.
            for (List points : CollectionsKt.listOf(new List[]{
                    CollectionsKt.listOf(new Float[]{starOffset, starOffset, 1.0f, 1.0f}),
                    CollectionsKt.listOf(new Float[]{f_2.e(inner.f()) - starOffset, starOffset, -1.0f, 1.0f}),
                    CollectionsKt.listOf(new Float[]{starOffset, f_2.b(inner.f()) - starOffset, 1.0f, -1.0f}),
                    CollectionsKt.listOf(new Float[]{f_2.e(inner.f()) - starOffset, f_2.b(inner.f()) - starOffset, -1.0f, -1.0f})
            })) {
                float sx = ((Number) points.get(0)).floatValue();
                float sy = ((Number) points.get(1)).floatValue();
                float dx = ((Number) points.get(2)).floatValue();
                float dy = ((Number) points.get(3)).floatValue();
                long p1 = OffsetKt.Offset(sx, sy);
                // The first stroke runs sideways by starSize in the dx direction: width 300,
                // starOffset 3 and starSize 24 take the top-right one from x 297 to 273.
                long p2 = OffsetKt.Offset(sx + (dx * starSize), sy);
                d_2.p0(drawScope, legendaryColor, p1, p2, starOffset, 0, null, 0, 496);
                long p3 = OffsetKt.Offset(sx, sy);
                // The second stroke starts at the same corner and ends at a point computed from
                // starSize, dy, sy and sx.
                long p4 = i0_2.g(starSize, dy, sy, sx);
                d_2.p0(drawScope, legendaryColor, p3, p4, starOffset, 0, null, 0, 496);
            }
        }

        Object leaf = this.shader;
        Animatable intensityAnimation = this.animatedIntensity;
        // A supplied shader takes precedence, so the glow gradient is skipped even when glowing is
        // true.
        if (leaf != null) {
            // shader
            float timeAnim = ((Number) this.animatedTime.getValue()).floatValue();
            float intensity2 = ((Number) intensityAnimation.getValue()).floatValue();
            float alpha = str.equals("legendary") ? 1.0f : 0.7f;
            // RuntimeShader exists only from API 33, so below that a supplied shader draws
            // nothing, and the else-if means no glow is drawn either.
            if (Build.VERSION.SDK_INT >= 33) {
                RuntimeShader runtimeShader = (RuntimeShader) leaf;
                // Width and height, then progress, then time with intensity, then alpha are handed
                // to the shader before it is wrapped and drawn.
                F2.c_2.s(runtimeShader, f_2.e(inner.f()), f_2.b(inner.f()));
                F2.c_2.r(runtimeShader, this.shaderProgress);
                F2.c_2.D(runtimeShader, timeAnim, intensity2);
                F2.c_2.C(runtimeShader, alpha);
                s_2 brush = new s_2(runtimeShader);
                d_2.v0(drawScope, brush, 0L, 0L, 0.0f, null, 14, 62);
            }
        } else if (this.glowing) {
            // glow gradient
            float pulse = (((Number) intensityAnimation.getValue()).floatValue() / 40.0f) + this.glowOffset;
            // "rare" gets three colour stops; any other rarity reaching here gets five.
            if (str.equals("rare")) {
                colors = CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{
                        v_2.a(v_2.g),
                        v_2.a(v_2.c(v_2.d, 0.16f)),
                        v_2.a(v_2.g)
                });
            } else {
                colors = CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{
                        v_2.a(v_2.g),
                        v_2.a(ColorKt.Color(872377245)),
                        v_2.a(ColorKt.Color(862380287)),
                        v_2.a(ColorKt.Color(872407142)),
                        v_2.a(v_2.g)
                });
            }
            long start = OffsetKt.Offset((pulse - 0.5f) * f_2.e(inner.f()), 0.0f);
            long end = OffsetKt.Offset((pulse + 0.3f) * f_2.e(inner.f()), f_2.b(inner.f()));
            I_2 brush = new I_2(colors, null, start, end, 0);
            d_2.v0(drawScope, brush, 0L, 0L, 0.0f, null, 14, 62);
        }

        return kotlin.Unit.INSTANCE;
    }
}
