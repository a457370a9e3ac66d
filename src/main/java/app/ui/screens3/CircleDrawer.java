/*
 * Draws one of six decorations on a Compose Canvas. The constructors fix a drawing kind, two float
 * inputs and a packed color, and invoke casts its argument to the Compose DrawScope and branches
 * on kind. Kinds 0 and 1 draw a rounded track with a proportional fill and a line, and 2 draws a
 * tinted radial glow with two counter-rotating dot rings. Kind 3 draws a fading burst of sparks
 * over a glow, 4 draws a progress ring, and any other kind draws a rotated sweep-gradient ring
 * with sparks. Every branch returns Unit.INSTANCE, so the object can serve as a draw lambda.
 */
package app.ui.screens3;

import java.util.ArrayList;
import java.util.List;

import app.animation.SystemDeckHolder;
import A.f_2;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import drawing.Lerp;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import app.easing.Easing;
import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import app.geometry.Size2;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.SweepGradient;
import kotlin.Unit;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.theme.ThemeColors;
import app.ui.components3.WaveMath;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;

// Canvas drawing lambda; kind selects which of the shapes is drawn.
public final class CircleDrawer implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 4 each pick a specific drawing, and every other value
     * falls to the sweep-ring branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: a fill factor in kinds 0 and 1, glow strength in 2, progress in 3,
     * stroke width in dp in 4, and rotation in degrees otherwise.
     */
    public final float amount;
    /**
     * Meaning depends on kind: a second fill factor in 0, the marker position as a share of width
     * in 1, dot-ring rotation in degrees in 2, glow strength in 3, arc progress in 4, and the tint
     * blend amount otherwise.
     */
    public final float fraction;
    /**
     * Packed color used as the fill, tint or arc color of the chosen drawing.
     */
    public final long color;

    /**
     * Builds kind 4, the progress ring: f becomes the stroke width in dp and f2 the share of the
     * circle that is filled.
     */
    public CircleDrawer(float f, float f2, long j) {
        this.kind = 4;
        this.amount = f;
        this.fraction = f2;
        this.color = j;
    }

    /**
     * Takes kind explicitly; it stores the same three values as the other overloads, which differ
     * only in parameter order.
     */
    public CircleDrawer(float f, long j, float f2, int i) {
        this.kind = i;
        this.amount = f;
        this.color = j;
        this.fraction = f2;
    }

    public CircleDrawer(long j, float f, float f2, int i) {
        this.kind = i;
        this.color = j;
        this.amount = f;
        this.fraction = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Compose DrawScope; any other type fails here with a
        // ClassCastException before anything is drawn.
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        switch (this.kind) {
            case 0: {
                float minDimension = Lerp.minDimension(drawScope, "$this$Canvas");
                float two = 2;
                // Corner radius is half the smaller side, so the shapes get fully rounded ends; a
                // 200 by 12 px canvas gives radius 6.
                float radius = minDimension / two;
                long cornerRadius = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(radius, radius);
                long base = Color2.BASE;
                // The background track is the base color at 12% alpha.
                DrawScope.drawShape(drawScope, Color2.withAlpha(base, 0.12f), 0L, 0L, cornerRadius, null, 246);
                float step = OverlayUtilsKt.divideByDensity(drawScope, 1.25f);
                // Fill width is amount*step*fraction clamped to the range 0 to canvas width, so
                // large values stop at the full track and negative ones draw nothing; amount 40,
                // step 2 and fraction 0.5 give 40 px.
                long filledSize = Lerp.sizeWithWidth(drawScope, UiUtilsKt.coerceInFloat(this.amount * step * this.fraction, 0.0f, Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope))));
                DrawScope.drawShape(drawScope, this.color, 0L, filledSize, cornerRadius, null, 242);
                // The line starts at x = step, 2 dp above the top, and ends at the point
                // WaveMath.offsetPosition derives from the canvas height and step; it is 1.5 dp
                // wide in the base color at 85% alpha.
                DrawScope.drawLine(drawScope, Color2.withAlpha(base, 0.85f), androidx.compose.ui.geometry.OffsetKt.Offset(step, -compat.compose.DrawScopeCalls.toPx(drawScope, two)),
                        WaveMath.offsetPosition(drawScope, two, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)), step), compat.compose.DrawScopeCalls.toPx(drawScope, 1.5f), 0, null, 0, 496);
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float barHeight = compat.compose.DrawScopeCalls.toPx(drawScope, 6);
                // The bar is 6 dp tall and centered vertically: top = (height - bar) / 2, so a 30
                // px canvas with a 6 px bar starts at y 12.
                float free = Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) - barHeight;
                float two = 2;
                float top = free / two;
                long trackOffset = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, top);
                long trackSize = SizeKt.Size(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)), barHeight);
                // Half the bar height as the corner radius gives round ends.
                float corner = barHeight / two;
                long trackCorner = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(corner, corner);
                // The full-width track is painted first so that the fill covers it.
                DrawScope.drawShape(drawScope, RevenuePortColors.dividerColorPacked(), trackOffset, trackSize, trackCorner, null, 240);
                long fillOffset = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, top);
                // Fill width is canvas width times amount, with no clamp here; amount 0.4 on a 300
                // px canvas fills 120 px.
                long fillSize = SizeKt.Size(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) * this.amount, barHeight);
                long fillCorner = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(corner, corner);
                DrawScope.drawShape(drawScope, this.color, fillOffset, fillSize, fillCorner, null, 240);
                long base = Color2.BASE;
                float width = Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope));
                float marker = this.fraction;
                // The marker line starts at the top at x = width*fraction and is 2 dp wide; its
                // end point comes from markerEnd and advance.
                DrawScope.drawLine(drawScope, base, androidx.compose.ui.geometry.OffsetKt.Offset(width * marker, 0.0f),
                        Easing.advance(drawScope, OverlayUtilsKt.markerEnd(drawScope, marker)), compat.compose.DrawScopeCalls.toPx(drawScope, two), 0, null, 0, 496);
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                long center = compat.compose.DrawScopeCalls.getCenter(drawScope);
                // Half the smaller side, so the glow fits inside the canvas.
                float radius = Size2.minSide(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2.0f;
                Color2[] colors = new Color2[2];
                // Glow alpha is amount*0.22, so amount 1 gives a tint at 22% alpha at the center,
                // blending to ContentColor at the edge.
                float alpha = this.amount * 0.22f;
                long tint = this.color;
                long inner = Color2.withAlpha(tint, alpha);
                colors[0] = new Color2(inner);
                long outer = Color2.ContentColor;
                colors[1] = new Color2(outer);
                DrawScope.drawBrushCircle(drawScope, Brush.radialGradient(radius, 8, center, ArraysKt.asList(colors)), radius, center, null, 0, 120);
                // There are two rings: ring 0 has 36 dots turning with fraction, and ring 1 has 18
                // dots turning the other way 1.4 times as fast.
                for (int i = 0; i < 2; i++) {
                    float ringRadius = Lerp.interpolate(i, 0.1f, 0.92f, radius);
                    int dots = i == 0 ? 36 : 18;
                    for (int i2 = 0; i2 < dots; i2++) {
                        // Dots are evenly spaced: 10 degrees apart on the 36-dot ring and 20 on
                        // the 18-dot ring.
                        float angle = i2 * 360.0f / dots;
                        float direction = i == 0 ? 1.0f : -1.4f;
                        // fraction is a rotation in degrees, converted to radians; fraction 90
                        // shifts ring 0 by 90 degrees and ring 1 by -126.
                        float radians = (this.fraction * direction + angle) * 3.1415927f / 180.0f;
                        // Every third dot (index 0, 3, 6 and so on) is drawn at 70% alpha and 1.8
                        // times the size, and the rest at 25% and 1 times.
                        int phase = i2 % 3;
                        long dotColor = Color2.withAlpha(tint, phase == 0 ? 0.7f : 0.25f);
                        float dotScale = phase == 0 ? 1.8f : 1.0f;
                        // Multiplying by density turns the scale into pixels, so dots are 1 dp or
                        // 1.8 dp in radius.
                        float dotRadius = drawScope.getDensity() * dotScale;
                        float offsetX = Offset.offsetX(center);
                        double theta = radians;
                        float x = (float) Math.cos(theta) * ringRadius + offsetX;
                        float offsetY = Offset.offsetY(center);
                        // x is computed above from the cosine; packedSizeFromAffine combines
                        // ringRadius, the sine and the center y into the dot position.
                        DrawScope.drawCircle(drawScope, dotColor, dotRadius, OverlayUtilsKt.packedSizeFromAffine(ringRadius, (float) Math.sin(theta), offsetY, x), null, 0, 120);
                    }
                }
                // The outline sits at 98% of the radius with a 1 dp stroke, in the tint at 30%
                // alpha.
                DrawScope.drawCircle(drawScope, Color2.withAlpha(tint, 0.3f), radius * 0.98f, center, compat.compose.Strokes.stroke(drawScope.getDensity() * 1.0f, 0.0f, 0, 0, null, 30), 0,
                        104);
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float progress = this.amount;
                long tint = this.color;
                // The ring and sparks appear only while progress is between 0.001 and 0.999,
                // inclusive; at the ends only the glow below is drawn.
                if (0.001f <= progress && progress <= 0.999f) {
                    long center = compat.compose.DrawScopeCalls.getCenter(drawScope);
                    float radius = Size2.minSide(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2.0f;
                    // fade = 1 - progress shrinks alpha and stroke as progress completes; progress
                    // 0.6 gives fade 0.4, ring alpha 0.22, and a stroke of 3 dp*0.4 + 1 px.
                    float fade = 1.0f - progress;
                    DrawScope.drawCircle(drawScope, Color2.withAlpha(tint, 0.55f * fade), Oscillator.lerpRange(progress, 0.75f, 0.25f, radius), center,
                            compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, 3) * fade + 1.0f, 0.0f, 0, 0, null, 30), 0, 104);
                    // Fourteen sparks sit at fixed angles, with the whole set offset by 0.2
                    // radians.
                    for (int i = 0; i < 14; i++) {
                        double angle = i * 0.4487989505128276 + 0.2;
                        float spread = Oscillator.lerpRange(progress, 0.8f, 0.2f, radius);
                        // (i*37 % 10)*0.03 + 0.7 gives each spark a repeatable distance between
                        // 0.7 and 0.97 of spread; i=1 gives 7 and so 0.91, and i=2 gives 4 and so
                        // 0.82.
                        float distance = (i * 37 % 10 * 0.3f / 10.0f + 0.7f) * spread;
                        // Sparks use the base color and fade out with progress.
                        long sparkColor = Color2.withAlpha(Color2.BASE, fade);
                        float sparkSize = compat.compose.DrawScopeCalls.toPx(drawScope, 2.2f);
                        float offsetX = Offset.offsetX(center);
                        double cos = Math.cos(angle);
                        double reach = distance;
                        DrawScope.drawCircle(drawScope, sparkColor, sparkSize,
                                androidx.compose.ui.geometry.OffsetKt.Offset(offsetX + (float) (cos * reach),
                                Offset.offsetY(center) + (float) (Math.sin(angle) * reach)), null, 0, 120);
                    }
                }
                Color2[] colors = new Color2[2];
                // The glow's center alpha is fraction*0.3, and it is drawn whether or not the
                // burst is shown.
                long inner = Color2.withAlpha(tint, this.fraction * 0.3f);
                colors[0] = new Color2(inner);
                long outer = Color2.ContentColor;
                colors[1] = new Color2(outer);
                List listOf = ArraysKt.asList(colors);
                long gradientCenter = compat.compose.DrawScopeCalls.getCenter(drawScope);
                DrawScope.drawBrushCircle(drawScope, Brush.radialGradient(Size2.minSide(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.5f, 8, gradientCenter, listOf), 0.0f, 0L, null, 0, 126);
                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The stroke width comes from amount in dp, and the inset below keeps the whole
                // stroke inside the canvas.
                float px = compat.compose.DrawScopeCalls.toPx(drawScope, this.amount);
                // The inset is half the stroke plus 1 px; an 8 px stroke gives inset 5, so the arc
                // box starts at (5, 5) and packedSize receives 10 and width - 10.
                float inset = px / 2.0f + 1.0f;
                float width = Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope));
                float doubleInset = 2 * inset;
                long arcSize = OverlayUtilsKt.packedSize(drawScope, doubleInset, width - doubleInset);
                long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(inset, inset);
                SystemDeckHolder.INSTANCE.getClass();
                ThemeColors.INSTANCE.getClass();
                // The background ring sweeps the full 360 degrees from the top (-90 degrees) in
                // the theme's subtle color.
                DrawScope.drawArc(drawScope, ThemeColors.getCP_SUBTLE(), -90.0f, 360.0f, false, topLeft, arcSize, compat.compose.Strokes.stroke(px, 0.0f, 1, 0, null, 26), 832);
                float progress = this.fraction;
                // The progress arc is drawn only for positive progress; its sweep is progress*360,
                // so 0.25 covers 90 degrees clockwise from the top.
                if (progress > 0.0f) {
                    DrawStyle drawStyle = compat.compose.Strokes.stroke(px, 0.0f, 1, 0, null, 26);
                    DrawScope.drawArc(drawScope, this.color, -90.0f, progress * 360.0f, false, topLeft, arcSize, drawStyle, 832);
                }
                return Unit.INSTANCE;
            }
            default: {
                float degrees = this.amount;
                long tint = this.color;
                float mix = this.fraction;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float strokeWidth = compat.compose.DrawScopeCalls.toPx(drawScope, 1.6f);
                // Subtracting the stroke width keeps the stroked ring inside the canvas.
                float ringRadius = Size2.minSide(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2 - strokeWidth;
                long center = compat.compose.DrawScopeCalls.getCenter(drawScope);
                DrawContext drawContext = drawScope.getDrawContext();
                // The size and canvas state are saved before rotating, and the finally block
                // restores them, so the rotation is undone even if drawing throws.
                long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                drawContext.getCanvas().save();
                try {
                    // Turns the canvas by degrees around the center, which rotates only the
                    // gradient ring.
                    A.f_2.of(drawContext).rotate(center, degrees);
                    Color2 color1 = new Color2(ColorKt.Color(4294112503L));
                    Color2 color2 = new Color2(ColorKt.Color(4288323752L));
                    Color2 color3 = new Color2(ColorKt.Color(4282138696L));
                    Color2 color4 = new Color2(ColorKt.Color(4286349964L));
                    Color2 color5 = new Color2(ColorKt.Color(4292731366L));
                    Color2 color6 = new Color2(ColorKt.Color(4284112744L));
                    long last = ColorKt.Color(4294112503L);
                    // There are seven stops whose first and last colors are equal, so the sweep
                    // closes without a visible seam.
                    Iterable<Color2> stops = ArraysKt.asList(new Color2[]{color1, color2, color3, color4, color5, color6, new Color2(last)});
                    ArrayList<Color2> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stops, 10));
                    for (Color2 stop : stops) {
                        // Each stop is blended with the opaque tint at weight 0.72*mix; mix 0.5
                        // gives 0.36.
                        long blended = ColorFactory.blend(stop.value, 0.72f * mix, Color2.withAlpha(tint, 1.0f));
                        list.add(new Color2(blended));
                    }
                    DrawScope.drawBrushCircle(drawScope, new compose.canvas.SweepGradientBrush(9205357640488583168L, list, null), ringRadius, 0L,
                            compat.compose.Strokes.stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 108);
                } finally {
                    Oscillator.restoreDrawContext(drawContext, previousSize);
                }
                // The sparks are drawn after the restore, so they are placed by explicit angles:
                // half the rotation, plus i*20 degrees, plus an offset (i*37 % 11); i=1 sits at 24
                // degrees plus half the rotation.
                for (int i = 0; i < 18; i++) {
                    double radians = Math.toRadians(degrees * 0.5 + i * 20.0 + i * 37 % 11);
                    // Every third spark sits 1.6 stroke widths beyond the ring radius, and the
                    // others sit 0.6.
                    float sparkRadius = (i % 3 == 0 ? 1.6f : 0.6f) * strokeWidth + ringRadius;
                    // Spark alpha alternates between 45% for even i and 22% for odd i.
                    long sparkColor = Color2.withAlpha(ColorKt.Color(4291349714L), i % 2 == 0 ? 0.45f : 0.22f);
                    float sparkSize = compat.compose.DrawScopeCalls.toPx(drawScope, 0.55f);
                    float offsetX = Offset.offsetX(compat.compose.DrawScopeCalls.getCenter(drawScope));
                    double cos = Math.cos(radians);
                    double reach = sparkRadius;
                    DrawScope.drawCircle(drawScope, sparkColor, sparkSize,
                            androidx.compose.ui.geometry.OffsetKt.Offset(offsetX + (float) (cos * reach),
                            Offset.offsetY(compat.compose.DrawScopeCalls.getCenter(drawScope)) + (float) (Math.sin(radians) * reach)), null, 0, 120);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
