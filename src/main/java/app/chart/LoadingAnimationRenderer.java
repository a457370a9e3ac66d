/*
 * Draws three kinds of Compose canvas animation from one Function1 whose invoke receives a draw
 * scope, chosen by the kind field. Kind 0 is a rounded progress bar with a highlight, gloss, glow
 * and sparks. Kind 1 is a dot with a halo whose alpha and radius come from two AnimatedFloat
 * values. Any other kind draws an effect over the node's own content for a RelicType at a Float
 * progress. The four data fields change meaning per kind, so the constructor and argument types
 * must match the branch that casts them. Each call draws one frame from current values, holding no
 * state of its own; kind 0 also moves the SparkSystem emitter.
 */
package app.chart;

import androidx.compose.runtime.State;
import animation.AnimatedFloat;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import compose.canvas.PathMeasurer;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import drawing.Lerp;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.Canvas;
import app.core.CodedException;
import kotlin.jvm.functions.Function1;
import geometry.CornerRadius;
import geometry.Offset;
import geometry.Size2;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import app.animation.QuestIcons;
import app.animation.RelicType;
import androidx.compose.ui.geometry.RoundRectKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class LoadingAnimationRenderer implements Function1 {
    /**
     * For kind 0, a fraction of the bar width that positions the highlight band. For kind 1, the
     * dot diameter in dp, halved to a pixel radius. For the overlay, a dp value converted to
     * pixels for QuestIcons.measureIconPath in effects 0 and 6, and also used as the border corner
     * radius in effect 0.
     */
    public final float size;
    /**
     * A color for kinds 0 and 1. For the overlay it carries the effect origin as two floats packed
     * into the long, x in the high 32 bits and y in the low 32, both in dp.
     */
    public final long color;
    /**
     * Kind 0 casts this to a SparkSystem, kind 1 to an AnimatedFloat giving the halo alpha, and
     * the overlay to a RelicType whose ordinal selects the effect.
     */
    public final Object subject;
    /**
     * Kind 0 casts this to a State holding a Number fraction of the bar, with 1.0 treated as
     * complete. Kind 1 casts it to an AnimatedFloat scaling the halo radius. The overlay casts it
     * to a Float progress that each effect splits into phases at fixed thresholds.
     */
    public final Object progress;

    /**
     * Selects the branch in invoke. Values 0 and 1 have their own branches, and every other value
     * falls into the content overlay.
     */
    public final int kind;

    /**
     * Builds the pulsing-dot renderer. Kind is fixed at 1, so the first AnimatedFloat drives the
     * halo alpha and the second drives its radius scale.
     */
    public LoadingAnimationRenderer(float f, long j, AnimatedFloat animatedFloat, AnimatedFloat animatedFloat2) {
        this.kind = 1;
        this.size = f;
        this.color = j;
        this.subject = animatedFloat;
        this.progress = animatedFloat2;
    }

    /**
     * General constructor. The caller chooses kind and must pass subject and progress objects of
     * the types that kind's branch casts to.
     */
    public LoadingAnimationRenderer(long j, Object obj, Object obj2, float f, int i) {
        this.kind = i;
        this.color = j;
        this.subject = obj;
        this.progress = obj2;
        this.size = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0: the progress bar.
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // The halved value is the corner radius for every rounded shape of the bar. It
                // also sets the glow circle size and the height at which the glow and the spark
                // emitter sit.
                float drawScopePx = Lerp.toDrawScopePx(drawScope, "$this$Canvas") / 2;
                long j = Color2.primary;
                // The track is a full-size rounded rect in primary at 16% alpha, then a
                // background-tinted shade over the top 45% of the height. Both are drawn before
                // the early return, so an empty bar still shows its track.
                long fillColor = Color2.withAlpha(j, 0.16f);
                DrawScope.drawRoundRect(drawScope, fillColor, 0L, 0L, CornerRadiusKt.CornerRadius(drawScopePx, drawScopePx), null, 246);
                long shadeColor = Color2.withAlpha(Color2.background, 0.18f);
                long shadeSize = UiUtilsKt.packFloatsRaw(Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope)), Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.45f);
                DrawScope.drawRoundRect(drawScope, shadeColor, 0L, shadeSize, CornerRadiusKt.CornerRadius(drawScopePx, drawScopePx), null, 242);
                float trackWidth = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope));
                State state = (State) this.progress;
                // Fill width in pixels is progress times track width: 0.5 on a 200 px track gives
                // 100.
                float floatValue = ((Number) state.getValue()).floatValue() * trackWidth;
                // Once progress is above zero, the fill is at least as wide as the bar is tall, so
                // the rounded ends never collapse. Progress 0.01 on a 200 by 20 px bar gives
                // max(2, 20) = 20. At exactly zero both terms are 0.
                float maxFloat = UiUtilsKt.maxFloat(floatValue, ((Number) state.getValue()).floatValue() > 0.0f ? Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope)) : 0.0f);
                // With nothing to fill, the frame stops after the track, so no gradient, gloss,
                // glow or sparks are drawn.
                if (maxFloat <= 0.0f) {
                    return Unit.INSTANCE;
                }
                long j3 = this.color;
                // The fill uses a radial gradient from the color to the same color at 82% alpha.
                // It is drawn with the value Lerp.getCenter derives from the fill width.
                androidx.compose.ui.graphics.Brush radialGradient = Brush.radialGradient(ArraysKt.asList(new Color2[]{new Color2(j3), new Color2(Color2.withAlpha(j3, 0.82f))}), 0L, 0.0f, 14);
                long center = Lerp.getCenter(drawScope, maxFloat);
                long packSize = CornerRadiusKt.CornerRadius(drawScopePx, drawScopePx);
                DrawScope.drawBrushRoundRect(drawScope, radialGradient, 0L, center, packSize, null, 242);
                float heightOf = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope));
                DrawContext drawContext = drawScope.getDrawContext();
                long size = compat.compose.DrawScopeCalls.getSize(drawContext);
                // Saves the canvas before clipping to the filled span, so the highlight cannot
                // spill over the empty track. The catch restores with the saved size before
                // rethrowing, and the normal path restores right after the try.
                drawContext.getCanvas().save();
                try {
                    A.f_2.of(drawContext).clipRect(0.0f, 0.0f, maxFloat, heightOf, 1);
                    // highlight band sweeping across the clipped fill
                    float widthOf = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope)) * this.size;
                    // The band centre is this.size times the width, so moving size from 0 to 1
                    // sweeps it across the bar. A 200 px bar with size 0.5 gives gradient bounds
                    // 60 and 140, ContentColor at both ends and primary at 55% in the middle.
                    long highlightColor = Color2.withAlpha(Color2.primary, 0.55f);
                    androidx.compose.ui.graphics.Brush linearGradient = Brush.linearGradient(ArraysKt.asList(new Color2[]{new Color2(Color2.ContentColor), new Color2(highlightColor), new Color2(Color2.ContentColor)}), widthOf - 40.0f, widthOf + 40.0f, 8);
                    DrawScope.drawBrushRect(drawScope, linearGradient, 0L, 0L, 0.0f, null, 0, 126);
                } catch (Throwable th) {
                    Oscillator.restoreDrawContext(drawContext, size);
                    throw th;
                }
                Oscillator.restoreDrawContext(drawContext, size);
                // The gloss strip is inset 0.6 radius from the left and 16% of the height from the
                // top. It is 18% of the height tall and 1.2 radii shorter than the fill, clamped
                // at 0: radius 10 and fill 100 give x 6 and width 88.
                long glossOffset = OffsetKt.Offset(0.6f * drawScopePx, Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.16f);
                long glossSize = UiUtilsKt.packFloatsRaw(UiUtilsKt.maxFloat(maxFloat - (1.2f * drawScopePx), 0.0f), Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.18f);
                long packSize2 = CornerRadiusKt.CornerRadius(drawScopePx, drawScopePx);
                DrawScope.drawRoundRect(drawScope, Color2.withAlpha(Color2.primary, 0.5f), glossOffset, glossSize, packSize2, null, 240);
                long j4 = this.color;
                // The glow circle has a radius of 1.9 radii and is centred one radius behind the
                // leading edge, at a y equal to the radius.
                DrawScope.drawCircle(drawScope, Color2.withAlpha(j4, 0.35f), drawScopePx * 1.9f, OffsetKt.Offset(maxFloat - drawScopePx, drawScopePx), null, 0, 120);
                // Sparks are emitted only while progress is below 1. The emitter sits 0.4 radius
                // behind the leading edge and is drawn in the bar color.
                if (((Number) state.getValue()).floatValue() < 1.0f) {
                    SparkSystem sparkSystem = (SparkSystem) this.subject;
                    sparkSystem.setEmitter(maxFloat - (0.4f * drawScopePx), drawScopePx, 1.0f, 0.0f);
                    sparkSystem.draw(drawScope, j4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                // The radius is half the diameter after dp conversion: 24 dp at density 2 gives 48
                // px, so the radius is 24.
                float dpToPx = compat.compose.DrawScopeCalls.toPx(drawScope2, this.size) / 2;
                AnimatedFloat animatedFloat = (AnimatedFloat) this.subject;
                float floatValue2 = ((Number) animatedFloat.state.getValue()).floatValue();
                long j5 = this.color;
                // The halo is drawn first so the solid dot covers its centre. Its radius is
                // progress times the dot radius, so a scale of 1.8 leaves a ring 0.8 radii wide
                // around the dot.
                DrawScope.drawCircle(drawScope2, Color2.withAlpha(j5, floatValue2), ((Number) ((AnimatedFloat) this.progress).state.getValue()).floatValue() * dpToPx, compat.compose.DrawScopeCalls.getCenter(drawScope2), null, 0, 120);
                DrawScope.drawCircle(drawScope2, j5, dpToPx, compat.compose.DrawScopeCalls.getCenter(drawScope2), null, 0, 120);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope3 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$drawWithContent");
                // drawContent runs before anything else, so every effect paints on top of the
                // node's content.
                long j6 = this.color;
                ((androidx.compose.ui.graphics.drawscope.ContentDrawScope) drawScope3).drawContent();
                // effect origin in pixels, unpacked from the stored dp offset
                long origin = OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(drawScope3, Float.intBitsToFloat((int) (j6 >> 32))), compat.compose.DrawScopeCalls.toPx(drawScope3, Float.intBitsToFloat((int) (j6 & 0xffffffffL))));
                // The ordinal picks one of eight effects, 0 to 7; any other value reaches the
                // throwing default.
                int ordinal = ((RelicType) this.subject).ordinal();
                androidx.compose.ui.graphics.drawscope.DrawScope sizeInfo = drawScope3;
                Float progressValue = (Float) this.progress;
                switch (ordinal) {
                    case 0: {
                        androidx.compose.ui.graphics.drawscope.DrawScope drawScope4 = sizeInfo;
                        float f = this.size;
                        // Effect 0 has two phases. Below 0.62, a jittered stroke traces the icon
                        // outline. From 0.62 on, a fading rounded border is drawn around the whole
                        // bounds.
                        float floatValue3 = progressValue;
                        float dpToPx2 = compat.compose.DrawScopeCalls.toPx(drawScope3, f);
                        PathMeasurer measureIconPath = QuestIcons.measureIconPath(drawScope3, dpToPx2);
                        float length = measureIconPath.measure.getLength();
                        if (floatValue3 < 0.62f) {
                            // The head position along the outline eases over the first phase, and
                            // the tail trails it by 30% of the path length, clamped at 0. At
                            // progress 0.31, easeOutCubic(0.5) times the length places the head.
                            float animatedProgress = QuestIcons.easeOutCubic(floatValue3 / 0.62f) * length;
                            float max = Math.max(0.0f, animatedProgress - (length * 0.3f));
                            // i is a frame bucket: progress times 48, truncated. The jitter
                            // pattern changes 48 times over the whole progress; 0.31 gives bucket
                            // 14.
                            float f2 = floatValue3 * 48;
                            int i = (int) f2;
                            ArrayList arrayList = new ArrayList();
                            // jittered trail along the icon outline up to the current head
                            while (max <= animatedProgress) {
                                // Samples are taken every 6 dp from tail to head. Each sample also
                                // looks 1 px further along, clamped to the path end, to get the
                                // local direction.
                                long positionAt = measureIconPath.positionAt(max);
                                long positionAt2 = measureIconPath.positionAt(Math.min(length, max + 1.0f));
                                // The segment length is floored at 0.01 so the normal never
                                // divides by zero, including at the path end where both samples
                                // coincide.
                                float maxFloat2 = UiUtilsKt.maxFloat((float) Math.hypot(Offset.getX(positionAt2) - Offset.getX(positionAt), Offset.getY(positionAt2) - Offset.getY(positionAt)), 0.01f);
                                // The unit normal is the direction turned 90 degrees: (-dy, dx)
                                // divided by the length.
                                long normal = OffsetKt.Offset(-((Offset.getY(positionAt2) - Offset.getY(positionAt)) / maxFloat2), (Offset.getX(positionAt2) - Offset.getX(positionAt)) / maxFloat2);
                                // Noise is keyed by frame bucket and by 7 px span of arc, then
                                // shifted by 0.5. The offset is 9 dp times that value, and points
                                // within 12 dp of the head move 1.6 times as far, giving a ragged
                                // tip.
                                float hashNoise = QuestIcons.hashNoise(i, (int) (max / 7)) - 0.5f;
                                arrayList.add(Long.valueOf(Offset.plus(positionAt, Offset.times(normal, compat.compose.DrawScopeCalls.toPx(drawScope3, 9) * hashNoise * (max > animatedProgress - compat.compose.DrawScopeCalls.toPx(drawScope3, 12) ? 1.6f : 1.0f)))));
                                max += compat.compose.DrawScopeCalls.toPx(drawScope3, 6);
                            }
                            // The first sample starts the subpath with moveTo and every later one
                            // extends it with lineTo. An empty list leaves an empty path.
                            Path createPath = ColorFactory.createPath();
                            Iterator it = arrayList.iterator();
                            int i2 = 0;
                            boolean z = true;
                            while (it.hasNext()) {
                                Object next = it.next();
                                int i3 = i2 + 1;
                                if (i2 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                long j7 = ((Long) next).longValue();
                                if (z) {
                                    createPath.moveTo(Offset.getX(j7), Offset.getY(j7));
                                } else {
                                    createPath.lineTo(Offset.getX(j7), Offset.getY(j7));
                                }
                                z = false;
                                i2 = i3;
                            }
                            // A wide 7 dp accent stroke at 35% alpha under a 1.6 dp primary line
                            // forms a glow around the trail.
                            DrawScope.drawPath(drawScope3, createPath, Color2.withAlpha(QuestIcons.accentColor, 0.35f), 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, 7), 0.0f, 1, 0, null, 26), 52);
                            DrawScope.drawPath(drawScope3, createPath, Color2.primary, 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, 1.6f), 0.0f, 1, 0, null, 26), 52);
                            // The head is the last sample. With no samples, the spark lines and
                            // head dots are skipped.
                            Long item = (Long) CollectionsKt.lastOrNull(arrayList);
                            if (item != null) {
                                long j8 = item.longValue();
                                // Two spark lines leave the head. Each angle is noise times 2π,
                                // and each length is toPx(10) times noise plus 8 dp. Both are
                                // keyed by the frame bucket, so they change with it.
                                for (int i4 = 0; i4 < 2; i4++) {
                                    float hashNoise2 = QuestIcons.hashNoise(i, i4 + 40) * 2 * 3.1415927f;
                                    float hashNoise3 = (QuestIcons.hashNoise(i, i4 + 50) * compat.compose.DrawScopeCalls.toPx(drawScope3, 10)) + compat.compose.DrawScopeCalls.toPx(drawScope3, 8);
                                    long withAlpha = Color2.withAlpha(Color2.primary, 0.8f);
                                    DrawScope.drawLine(drawScope3, withAlpha, j8, Offset.plus(j8, OffsetKt.Offset(((float) Math.cos(hashNoise2)) * hashNoise3, ((float) Math.sin(hashNoise2)) * hashNoise3)), compat.compose.DrawScopeCalls.toPx(drawScope3, 1), 0, null, 0, 496);
                                }
                                // Accent glow of 9 dp, then a 2.5 dp primary core, both on the
                                // head.
                                DrawScope.drawCircle(drawScope3, Color2.withAlpha(QuestIcons.accentColor, 0.5f), compat.compose.DrawScopeCalls.toPx(drawScope3, 9), j8, null, 0, 120);
                                DrawScope.drawCircle(drawScope3, Color2.primary, compat.compose.DrawScopeCalls.toPx(drawScope3, 2.5f), j8, null, 0, 120);
                            }
                        } else {
                            // Second-phase progress is rescaled so 0.62 maps to 0 and 1.0 to 1;
                            // 0.81 gives 0.5.
                            float f3 = (floatValue3 - 0.62f) / 0.38f;
                            Path createPath2 = ColorFactory.createPath();
                            float widthOf = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope4));
                            float heightOf = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope4));
                            long cornerRadius = CornerRadiusKt.CornerRadius(dpToPx2, dpToPx2);
                            // A rounded rect covers the whole draw size, with corner radius equal
                            // to the converted size field.
                            createPath2.addRoundRect(RoundRectKt.RoundRect(0.0f, 0.0f, widthOf, heightOf, CornerRadius.getX(cornerRadius), CornerRadius.getY(cornerRadius)), Path.Direction.CounterClockwise);
                            float f4 = 1;
                            // The outer 9 dp accent stroke fades from 0.4 alpha to 0 across the
                            // phase. The thin primary border takes its alpha from
                            // Lerp.getThroughPixels of the phase value.
                            DrawScope.drawPath(drawScope3, createPath2, Color2.withAlpha(QuestIcons.accentColor, (f4 - f3) * 0.4f), 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, 9), 0.0f, 0, 0, null, 30), 52);
                            DrawScope.drawPath(drawScope3, createPath2, Color2.withAlpha(Color2.primary, Lerp.getThroughPixels(f3, 0.8f, f4, 0.95f)), 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, 1.6f), 0.0f, 0, 0, null, 30), 52);
                        }
                        break;
                    }
                    case 1: {
                        float floatValue4 = progressValue;
                        // Effect 1 draws a ring of radius 22 dp around the origin.
                        float dpToPx3 = compat.compose.DrawScopeCalls.toPx(drawScope3, 22);
                        // The sweep fraction eases over the first 60% of progress.
                        float easeOutCubic = QuestIcons.easeOutCubic(floatValue4 / 0.6f);
                        float f3;
                        // Alpha stays 1 until 0.75, then falls linearly to 0 at 1.0; 0.875 gives
                        // 0.5.
                        if (floatValue4 > 0.75f) {
                            f3 = 1 - ((floatValue4 - 0.75f) / 0.25f);
                        } else {
                            f3 = 1.0f;
                        }
                        long withAlpha2 = Color2.withAlpha(Color2.primary, f3);
                        // The arc bounds are the square of side 2r centred on the origin. The
                        // sweep starts at -90 degrees, straight up since canvas y grows downward,
                        // and covers the sweep fraction of 360 degrees.
                        long arcTopLeft = Offset.minus(origin, OffsetKt.Offset(dpToPx3, dpToPx3));
                        float f4 = 2;
                        float arcSize = f4 * dpToPx3;
                        DrawScope.drawArc(drawScope3, withAlpha2, -90.0f, easeOutCubic * 360.0f, false, arcTopLeft, UiUtilsKt.packFloatsRaw(arcSize, arcSize), compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, f4), 0.0f, 1, 0, null, 26), 832);
                        // Twelve ticks sit 30 degrees apart, starting straight up, each running
                        // from 4 to 8 dp outside the ring. The loop stops at the first tick whose
                        // fraction i/12 exceeds the sweep, so ticks appear as the arc passes them.
                        for (int i5 = 0; i5 < 12 && !(i5 / 12.0f > easeOutCubic); i5++) {
                            long withAlpha3 = Color2.withAlpha(Color2.primary, f3 * 0.7f);
                            double angle = ((i5 * 30.0f) + -90.0f) * 3.1415927f / 180.0f;
                            long tickStart = Offset.plus(origin, Offset.times(OffsetKt.Offset((float) Math.cos(angle), (float) Math.sin(angle)), compat.compose.DrawScopeCalls.toPx(drawScope3, 4) + dpToPx3));
                            long tickEnd = Offset.plus(origin, Offset.times(OffsetKt.Offset((float) Math.cos(angle), (float) Math.sin(angle)), compat.compose.DrawScopeCalls.toPx(drawScope3, 8) + dpToPx3));
                            DrawScope.drawLine(drawScope3, withAlpha3, tickStart, tickEnd, compat.compose.DrawScopeCalls.toPx(drawScope3, 1.2f), 0, null, 0, 496);
                        }
                        // After 0.6, a ring grows out from the dial by up to 80 dp and fades.
                        // Progress 0.8 gives f5 = 0.5, radius 22 + 40 dp and alpha 0.3.
                        if (floatValue4 > 0.6f) {
                            float f5 = (floatValue4 - 0.6f) / 0.4f;
                            DrawScope.drawCircle(drawScope3, Color2.withAlpha(Color2.primary, (1 - f5) * 0.6f), (compat.compose.DrawScopeCalls.toPx(drawScope3, 80) * f5) + dpToPx3, origin, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, 1.5f), 0.0f, 0, 0, null, 30), 0, 104);
                        }
                        break;
                    }
                    case 2: {
                        androidx.compose.ui.graphics.drawscope.DrawScope drawScope5 = sizeInfo;
                        float floatValue5 = progressValue;
                        // Effect 2 grows a band of short strokes from 7% to 93% of the width. Its
                        // end eases over the first 55% of progress, and it fades after 0.7.
                        float easeOutCubic2 = QuestIcons.easeOutCubic(floatValue5 / 0.55f);
                        float f6 = floatValue5 > 0.7f ? 1 - ((floatValue5 - 0.7f) / 0.3f) : 1.0f;
                        float widthOf2 = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope5)) * 0.07f;
                        float widthOf3 = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope5)) * 0.93f;
                        float heightOf2 = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope5)) * 0.58f;
                        // The band height is 26 dp or 28% of the height, whichever is smaller.
                        float min = Math.min(compat.compose.DrawScopeCalls.toPx(drawScope3, 26), Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope5)) * 0.28f);
                        float dpToPx5 = compat.compose.DrawScopeCalls.toPx(drawScope3, 1.5f);
                        // Columns are every 1.5 dp, and the loop bound is the eased end of the
                        // band.
                        for (float f7 = widthOf2; f7 < (widthOf3 - widthOf2) * easeOutCubic2 + widthOf2; f7 += dpToPx5) {
                            // f8 is the column's fraction along the full band.
                            float f8 = (f7 - widthOf2) / (widthOf3 - widthOf2);
                            // The thickness profile rises from 0.4 to 1.0 over the first 8%, then
                            // tapers as 1 - 0.55 f8. A fraction of 0.04 gives 0.7, and 0.5 gives
                            // 0.725.
                            float f9 = f8 < 0.08f ? (f8 / 0.08f) * 0.6f + 0.4f : 1.0f - (f8 * 0.55f);
                            // The band centre line comes from Lerp.blend. The sin term lifts it by
                            // up to half the band height mid-way, since y grows downward.
                            float blend = Lerp.blend(f8, min, 0.3f, heightOf2 - (((float) Math.sin(f8 * 3.1415927f)) * min * 0.5f));
                            float f10 = (f9 * min) / 2;
                            for (int i6 = 0; i6 < 7; i6++) {
                                // Seven strands spread evenly from -f10 to +f10 about the centre
                                // line, with strand 3 in the middle.
                                float f11 = ((i6 / 6.0f) - 0.5f) * 2 * f10;
                                // The drop threshold grows with distance from the middle strand
                                // and with position along the band, so outer strands and the far
                                // end are sparser. Noise is keyed by strand and column index, so a
                                // column keeps the same gaps every frame.
                                float threshold = ((Math.abs(i6 - 3) / 3.0f) + 0.2f) * (f8 * 1.4f);
                                if (!(QuestIcons.hashNoise(i6, (int) (f7 / dpToPx5)) < threshold * 0.7f)) {
                                    long withAlpha4 = Color2.withAlpha(Color2.primary, 0.88f * f6);
                                    float f12 = blend + f11;
                                    // Each stroke spans one column plus 0.5 px and is f10 / 3.2 +
                                    // 0.6 wide.
                                    DrawScope.drawLine(drawScope3, withAlpha4, OffsetKt.Offset(f7, f12), OffsetKt.Offset(f7 + dpToPx5 + 0.5f, f12), f10 / 3.2f + 0.6f, 1, null, 0, 480);
                                }
                            }
                        }
                        // This branch returns the same Unit directly instead of breaking.
                        return Unit.INSTANCE;
                    }
                    case 3: {
                        float floatValue6 = progressValue;
                        // Effect 3 fans seven cards out from the origin. The spread eases over the
                        // first half of progress, and each card's rotation is Oscillator.oscillate
                        // of its index and that spread. Alpha fades after 0.65.
                        float easeOutCubic3 = QuestIcons.easeOutCubic(floatValue6 / 0.5f);
                        float f13 = floatValue6 > 0.65f ? 1 - ((floatValue6 - 0.65f) / 0.35f) : 1.0f;
                        float dpToPx6 = compat.compose.DrawScopeCalls.toPx(drawScope3, 18);
                        float dpToPx7 = compat.compose.DrawScopeCalls.toPx(drawScope3, 24);
                        int i7 = 0;
                        while (i7 < 7) {
                            float oscillate = Oscillator.oscillate(i7, 22.0f, -66.0f, easeOutCubic3);
                            DrawContext drawContext2 = sizeInfo.getDrawContext();
                            long size2 = compat.compose.DrawScopeCalls.getSize(drawContext2);
                            // Saves the canvas, then the rotate call turns the card about the
                            // origin and a translate lifts it 14 dp times the spread. If that
                            // throws, the canvas is restored with the saved size.
                            drawContext2.getCanvas().save();
                            float f14;
                            try {
                                A.f_2.of(drawContext2).rotate(origin, oscillate);
                                f14 = compat.compose.DrawScopeCalls.toPx(drawScope3, 14) * (-easeOutCubic3);
                                ((Canvas) sizeInfo.getDrawContext().getCanvas()).translate(0.0f, f14);
                            } catch (Throwable th) {
                                Oscillator.restoreDrawContext(drawContext2, size2);
                                throw th;
                            }
                            try {
                                try {
                                    // Each card is 18 by 24 dp, with its bottom edge centred on
                                    // the origin: top-left is the origin minus (9 dp, 24 dp).
                                    long cardTopLeft = OffsetKt.Offset(Offset.getX(origin) - (dpToPx6 / 2), Offset.getY(origin) - dpToPx7);
                                    long withAlpha5 = Color2.withAlpha(Color2.primary, 0.92f * f13);
                                    long cardSize = UiUtilsKt.packFloatsRaw(dpToPx6, dpToPx7);
                                    DrawScope.drawRect(drawScope3, withAlpha5, cardTopLeft, cardSize, 0.0f, null, 120);
                                    // Four 1 px lines sit 5, 9, 13 and 17 dp below the card top,
                                    // inset 3 dp on each side.
                                    for (int i8 = 0; i8 < 4; i8++) {
                                        long withAlpha6 = Color2.withAlpha(Color2.background, f13 * 0.25f);
                                        float lineY = (i8 * 4) + 5;
                                        DrawScope.drawLine(drawScope3, withAlpha6, Offset.plus(cardTopLeft, OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(drawScope3, 3), compat.compose.DrawScopeCalls.toPx(drawScope3, lineY))), Offset.plus(cardTopLeft, OffsetKt.Offset(dpToPx6 - compat.compose.DrawScopeCalls.toPx(drawScope3, 3), compat.compose.DrawScopeCalls.toPx(drawScope3, lineY))), 1.0f, 0, null, 0, 496);
                                    }
                                } finally {
                                    ((Canvas) sizeInfo.getDrawContext().getCanvas()).translate(-0.0f, -f14);
                                }
                            } catch (Throwable th) {
                                Oscillator.restoreDrawContext(drawContext2, size2);
                                throw th;
                            }
                            // The finally has already undone the lift. Restoring the canvas and
                            // setting back the saved size lets the next card start from the
                            // untransformed canvas.
                            drawContext2.getCanvas().restore();
                            compat.compose.DrawScopeCalls.setSize(drawContext2, size2);
                            i7++;
                        }
                        break;
                    }
                    case 4: {
                        float floatValue7 = progressValue;
                        // Effect 4 throws ten particles of radius 6 dp from the origin.
                        float dpToPx8 = compat.compose.DrawScopeCalls.toPx(drawScope3, 6);
                        for (int i9 = 0; i9 < 10; i9++) {
                            // The launch angle is straight up, -90 degrees, offset by (noise -
                            // 0.5) times 120 degrees. The travel distance is 150 dp plus noise
                            // times 120 dp.
                            float angle = ((QuestIcons.hashNoise(i9, 3) - 0.5f) * 120.0f + -90.0f) * 3.1415927f / 180.0f;
                            float distance = compat.compose.DrawScopeCalls.toPx(drawScope3, (QuestIcons.hashNoise(i9, 4) * 120) + 150);
                            float f15 = i9;
                            // Local time runs at 1.4 times progress, with each particle starting
                            // 0.025 after the previous one. Particles are skipped until their
                            // local time is positive.
                            float f18 = (floatValue7 * 1.4f) - (0.025f * f15);
                            if (!(f18 <= 0.0f)) {
                                float dx = ((float) Math.cos(angle)) * distance * f18;
                                float dy = ((float) Math.sin(angle)) * distance * f18;
                                // Position is the origin plus launch direction times distance
                                // times local time, plus a downward drop of 260 dp times time
                                // squared, so paths curve down. Time 0.6 drops 93.6 dp.
                                long particle = Offset.plus(origin, OffsetKt.Offset(dx, (compat.compose.DrawScopeCalls.toPx(drawScope3, 260) * f18 * f18) + dy));
                                // A horizontal squash of |cos(18t + i)|, floored at 0.15, makes
                                // each particle turn edge-on without vanishing.
                                float maxFloat3 = UiUtilsKt.maxFloat(Math.abs((float) Math.cos((f18 * 18) + f15)), 0.15f);
                                // Alpha is 1.4 times the remaining progress, clamped and capped at
                                // 1. Particles stay opaque until about 0.29 and reach 0 at 1.0.
                                float coerceInFloat = UiUtilsKt.coerceInFloat(1 - floatValue7, 0.0f, 1.0f) * 1.4f;
                                DrawContext drawContext3 = sizeInfo.getDrawContext();
                                long size3 = compat.compose.DrawScopeCalls.getSize(drawContext3);
                                drawContext3.getCanvas().save();
                                try {
                                    // The squash is applied around the particle centre and undone
                                    // in the finally.
                                    A.f_2.of(drawContext3).scale(maxFloat3, 1.0f, particle);
                                    DrawScope.drawCircle(drawScope3, Color2.withAlpha(QuestIcons.trackColor, UiUtilsKt.minFloat(coerceInFloat, 1.0f)), dpToPx8, particle, null, 0, 120);
                                    DrawScope.drawCircle(drawScope3, Color2.withAlpha(Color2.background, UiUtilsKt.minFloat(coerceInFloat, 1.0f) * 0.3f), dpToPx8 * 0.62f, particle, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, 1.2f), 0.0f, 0, 0, null, 30), 0, 104);
                                } finally {
                                    Oscillator.restoreDrawContext(drawContext3, size3);
                                }
                            }
                        }
                        break;
                    }
                    case 5: {
                        float floatValue8 = progressValue;
                        // Effect 5 moves a shape along a quadratic Bezier at eased time t.
                        float easeOutCubic4 = QuestIcons.easeOutCubic(floatValue8);
                        float widthOf4 = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(sizeInfo));
                        // The end point is 30 dp past the right edge and 70 dp above the top. The
                        // control point is at 45% of the width, 20 dp above the top.
                        long endPoint = OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(drawScope3, 30) + widthOf4, -compat.compose.DrawScopeCalls.toPx(drawScope3, 70));
                        long controlPoint = OffsetKt.Offset(Size2.widthOf(compat.compose.DrawScopeCalls.getSize(sizeInfo)) * 0.45f, -compat.compose.DrawScopeCalls.toPx(drawScope3, 20));
                        float f3 = 1;
                        float f19 = f3 - easeOutCubic4;
                        // The weights are (1-t)², 2t(1-t) and t². At t = 0.5 the position is 0.25
                        // origin + 0.5 control + 0.25 end.
                        long startTerm = Offset.times(origin, f19 * f19);
                        float f20 = 2;
                        // quadratic Bezier from the origin through the control point to the end point
                        long position = Offset.plus(Offset.plus(startTerm, Offset.times(controlPoint, f19 * (f20 * easeOutCubic4))), Offset.times(endPoint, easeOutCubic4 * easeOutCubic4));
                        // sin(40p) oscillates fast. oscillate2 is the half span of the shape and
                        // oscillate3 its tip offset, both from Oscillator.oscillate.
                        float sin = (float) Math.sin(floatValue8 * 40.0f);
                        float f7 = 9;
                        float oscillate2 = Oscillator.oscillate(easeOutCubic4, 0.6f, f3, compat.compose.DrawScopeCalls.toPx(drawScope3, f7));
                        float oscillate3 = Oscillator.oscillate(sin, 0.6f, 0.2f, -oscillate2);
                        Path createPath3 = ColorFactory.createPath();
                        // The path runs from one tip through the body point to the other tip. It
                        // uses two quadratic segments whose controls sit at 0.4 of the half span
                        // and 0.3 of the tip offset.
                        createPath3.moveTo(Offset.getX(position) - oscillate2, Offset.getY(position) + oscillate3);
                        float x = Offset.getX(position);
                        float f21 = 0.4f * oscillate2;
                        float y = Offset.getY(position);
                        float f22 = oscillate3 * 0.3f;
                        createPath3.quadraticTo(x - f21, y + f22, Offset.getX(position), Offset.getY(position));
                        createPath3.quadraticTo(Offset.getX(position) + f21, Offset.getY(position) + f22, Offset.getX(position) + oscillate2, Offset.getY(position) + oscillate3);
                        long primary = Color2.primary;
                        DrawScope.drawPath(drawScope3, createPath3, primary, 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, 2.2f), 0.0f, 1, 0, null, 26), 52);
                        // A 2.4 dp dot sits 1 dp below the body point.
                        DrawScope.drawCircle(drawScope3, primary, compat.compose.DrawScopeCalls.toPx(drawScope3, 2.4f), Offset.plus(position, OffsetKt.Offset(0.0f, compat.compose.DrawScopeCalls.toPx(drawScope3, f3))), null, 0, 120);
                        // Three flakes follow, each starting 0.08 progress after the previous.
                        // They are spaced -10, 0 and +10 dp across with a 6 dp sway, start 10 dp
                        // above the origin and fall 26 dp per unit of local time.
                        for (int i10 = 0; i10 < 3; i10++) {
                            float f23 = i10;
                            float maxFloat4 = UiUtilsKt.maxFloat(floatValue8 - (f23 * 0.08f), 0.0f);
                            if (!(maxFloat4 <= 0.0f)) {
                                float f24 = 10;
                                float spread = compat.compose.DrawScopeCalls.toPx(drawScope3, f24) * (i10 - 1);
                                float sin2 = (float) Math.sin((maxFloat4 * f7) + f23);
                                float px = (compat.compose.DrawScopeCalls.toPx(drawScope3, 6) * sin2) + spread;
                                float lift = -compat.compose.DrawScopeCalls.toPx(drawScope3, f24);
                                long flake = Offset.plus(origin, OffsetKt.Offset(px, (compat.compose.DrawScopeCalls.toPx(drawScope3, 26) * maxFloat4) + lift));
                                // The tilt swings up to 40 degrees either way about the flake
                                // centre, and alpha is 0.7 times the remaining local time.
                                float f26 = ((float) Math.sin((7 * maxFloat4) + f23)) * 40.0f;
                                DrawContext drawContext4 = sizeInfo.getDrawContext();
                                long size4 = compat.compose.DrawScopeCalls.getSize(drawContext4);
                                drawContext4.getCanvas().save();
                                try {
                                    A.f_2.of(drawContext4).rotate(flake, f26);
                                    long withAlpha7 = Color2.withAlpha(Color2.primary, (f3 - maxFloat4) * 0.7f);
                                    float px3 = compat.compose.DrawScopeCalls.toPx(drawScope3, f20);
                                    float f25 = 4;
                                    // The oval is 4 by 8 dp, offset by half its size so it centres
                                    // on the flake.
                                    DrawScope.drawOval(drawScope3, withAlpha7, Offset.minus(flake, OffsetKt.Offset(px3, compat.compose.DrawScopeCalls.toPx(drawScope3, f25))), UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(drawScope3, f25), compat.compose.DrawScopeCalls.toPx(drawScope3, 8)), null, 120);
                                } finally {
                                    Oscillator.restoreDrawContext(drawContext4, size4);
                                }
                            }
                        }
                        break;
                    }
                    case 6: {
                        float floatValue9 = progressValue;
                        // Effect 6 places 11 diamonds along the icon outline, measured with the
                        // size field.
                        PathMeasurer measureIconPath2 = QuestIcons.measureIconPath(drawScope3, compat.compose.DrawScopeCalls.toPx(drawScope3, this.size));
                        float length3 = measureIconPath2.measure.getLength();
                        for (int i11 = 0; i11 < 11; i11++) {
                            float f27 = i11;
                            // Diamond i appears at progress i/16, so the last one starts at 0.625.
                            float delay = f27 / 16.0f;
                            if (!(floatValue9 < delay)) {
                                // On appearing, scale rises linearly toward 1.3 over 0.25
                                // progress. Then it switches to a pulse of 1 ± 0.15 driven by
                                // sin(30p + i).
                                float minFloat = UiUtilsKt.minFloat((floatValue9 - delay) / 0.25f, 1.0f);
                                float f28 = minFloat < 1.0f ? minFloat * 1.3f : (((float) Math.sin((30 * floatValue9) + f27)) * 0.15f) + 1.0f;
                                // Alpha stays 1 until 0.75, then falls to 0 at 1.0.
                                float f29 = floatValue9 > 0.75f ? 1 - ((floatValue9 - 0.75f) / 0.25f) : 1.0f;
                                // Slot i sits at i/11 of the path length, moved forward by noise
                                // times 0.6 of a slot.
                                long positionAt = measureIconPath2.positionAt(((QuestIcons.hashNoise(i11, 9) * 0.6f) + f27) * length3 / 11.0f);
                                float widthOf5 = Size2.widthOf(compat.compose.DrawScopeCalls.getSize(sizeInfo));
                                float f8 = 2;
                                long toCenter = OffsetKt.Offset(widthOf5 / f8 - Offset.getX(positionAt), Size2.heightOf(compat.compose.DrawScopeCalls.getSize(sizeInfo)) / f8 - Offset.getY(positionAt));
                                // Unit direction toward the centre of the draw size. The distance
                                // is floored at 1 so a point at the centre does not divide by
                                // zero; the diamond is pushed 7 dp inward.
                                long direction = Offset.div(toCenter, UiUtilsKt.maxFloat(Offset.getDistance(toCenter), 1.0f));
                                long plus4 = Offset.plus(positionAt, Offset.times(direction, compat.compose.DrawScopeCalls.toPx(drawScope3, 7)));
                                float f9 = 4;
                                // Diamond size is 4 dp plus noise times 4 dp, times the pop or
                                // pulse scale.
                                QuestIcons.drawDiamond(compat.compose.DrawScopeCalls.toPx(drawScope3, (QuestIcons.hashNoise(i11, 11) * f9) + f9) * f28, plus4, Color2.withAlpha(Color2.primary, f29), drawScope3);
                            }
                        }
                        break;
                    }
                    case 7: {
                        float floatValue10 = progressValue;
                        // Effect 7 draws a ring whose radius comes from Lerp.getThroughPixels of
                        // the eased progress over the first half and of 18 dp. It fades from 0.6
                        // to 0 at 1.0.
                        float easeOutCubic5 = QuestIcons.easeOutCubic(floatValue10 / 0.5f);
                        float f30 = floatValue10 > 0.6f ? 1 - ((floatValue10 - 0.6f) / 0.4f) : 1.0f;
                        long withAlpha8 = Color2.withAlpha(Color2.primary, f30);
                        DrawScope.drawCircle(drawScope3, withAlpha8, Lerp.getThroughPixels(easeOutCubic5, 0.8f, 1.8f, compat.compose.DrawScopeCalls.toPx(drawScope3, 18)), origin, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, 2), 0.0f, 0, 0, null, 30), 0, 104);
                        // Past the halfway point, a thinner ring at half alpha expands from 18 dp
                        // by 90 dp per unit of progress; 0.7 gives 36 dp.
                        if (floatValue10 > 0.5f) {
                            long withAlpha9 = Color2.withAlpha(Color2.primary, f30 * 0.5f);
                            float baseRadius = compat.compose.DrawScopeCalls.toPx(drawScope3, 18);
                            DrawScope.drawCircle(drawScope3, withAlpha9, (compat.compose.DrawScopeCalls.toPx(drawScope3, 90) * (floatValue10 - 0.5f)) + baseRadius, origin, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope3, 1), 0.0f, 0, 0, null, 30), 0, 104);
                        }
                        break;
                    }
                    default:
                        // Any ordinal beyond 7 throws CodedException.
                        throw new CodedException(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
