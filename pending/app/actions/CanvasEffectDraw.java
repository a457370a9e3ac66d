/*
 * Paints one animated overlay effect onto a Compose draw scope, picked by the animation name in
 * the held request. Every effect reads a progress value from the held state through
 * RebuildScreenKt.readFloat, and most also derive a pulse factor from it with pulseFraction. The
 * strength multiplies alphas, sizes, widths and offsets, and the packed color is the base tint.
 * The particle list supplies Triple entries of numbers that give each particle, bar, column or
 * shard its own offsets, speeds and sizes. Some effects draw directly and others hand off to
 * helper draw functions. Two effects change the transform and undo it in a finally block.
 */
package app.actions;

import compose.canvas.Brush;
import compose.canvas.Color;
import compose.canvas.ColorFactory;

import app.text.Oscillator;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.compose.util.RebuildScreenKt;

import A.f_2;

import arith.Lerp;

import geometry.Offset;
import app.geometry.Size2;

import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import tuples.Triple;
import kotlin.Unit;



import kotlin.jvm.functions.Function1;

import app.math.UiUtilsKt;

import app.overlay.OverlayUtilsKt;

import app.theme.ThemeColors;

import app.ui.components3.RainbowKt;


import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;

/**
 * Captures everything one effect needs so it can be invoked with a DrawScope later; none of its
 * fields change, so the same instance can draw repeatedly while only the state's value moves.
 */
public final class CanvasEffectDraw implements Function1 {
    /**
     * Only the animation name is read from this request; it picks the branch of the switch below.
     */
    public final HapticRequest spec;
    /**
     * Multiplies alpha, sizes, stroke widths and displacements; confetti uses it only for piece
     * size and spread, since its alpha comes from progress alone.
     */
    public final float strength;
    /**
     * Base color; each shape passes it through Color.copy with an alpha computed for that shape.
     */
    public final long color;
    /**
     * Entries are Triple objects whose three components are Numbers; glitch and shatter read 14
     * and 22 of them with get, so they need at least that many, while particles and confetti take
     * up to 140 and 120 and accept fewer.
     */
    public final List particles;
    /**
     * Holds the animation progress; most effects read it through readFloat, while screenlook and
     * wake also read its raw value with getValue cast to Number.
     */
    public final State progressState;

    public CanvasEffectDraw(HapticRequest hapticRequest, float f, long j, List list, State state) {
        this.spec = hapticRequest;
        this.strength = f;
        this.color = j;
        this.particles = list;
        this.progressState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        HapticRequest hapticRequest = this.spec;
        float f = this.strength;
        final long j = this.color;
        final List list = this.particles;
        final State state = this.progressState;
        // The argument must be a Compose DrawScope; anything else fails this cast.
        androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        String str = hapticRequest.animation;
        // Counter used only by confetti, where it picks each piece's palette color and spin
        // direction.
        int i = 0;
        // A Java string switch throws NullPointerException for a null animation name; any name not
        // listed falls to default and draws nothing.
        switch (str) {
            case "particles":
                {
                    float readFloat = RebuildScreenKt.readFloat(state);
                    float pulseFraction = RebuildScreenKt.pulseFraction(readFloat);
                    // take caps the count at 140; a shorter list simply draws fewer circles.
                    for (Triple triple : (List<Triple>) CollectionsKt.take(list, 140)) {
                        // Horizontal drift per unit of progress: a third component of 0.5 gives 0,
                        // 1.0 gives 30 and 0 gives −30, applied as drift × progress on x.
                        float drift = (((Number) triple.third).floatValue() - 0.5f) * 60.0f;
                        float start = ((Number) triple.second).floatValue();
                        Number speed = (Number) triple.third;
                        // Each particle starts at its second component, advances by (speed × 0.25
                        // + 0.15) × progress and wraps with % 1.0: speed 1, progress 1 and start
                        // 0.9 give 0.4 + 0.9 = 1.3, which wraps to 0.3 before going to
                        // fractionOfHeight.
                        float y = OverlayUtilsKt.fractionOfHeight(Canvas, ((speed.floatValue() * 0.25f + 0.15f) * readFloat + start) % 1.0f);
                        // Faster particles are both brighter and larger: alpha is (speed × 0.5 +
                        // 0.15) × pulse × strength and radius is speed × 2.4 × strength + 1, so a
                        // speed of 0 still gets a radius of 1.
                        DrawScope.drawCircle$default(Canvas, Color.copy(j, (speed.floatValue() * 0.5f + 0.15f) * pulseFraction * f),
                                speed.floatValue() * 2.4f * f + 1.0f,
                                OffsetKt.Offset(drift * readFloat + OverlayUtilsKt.scaleByDensity(Canvas, ((Number) triple.first).floatValue()),
                                y), null, 0, 120);
                    }
                    break;
                }
            case "aurora":
                {
                    float readFloat = RebuildScreenKt.readFloat(state);
                    float pulseFraction = RebuildScreenKt.pulseFraction(readFloat);
                    // Three bands with alpha factors 0.10, 0.15 and 0.20; band n's gradient
                    // positions are (0.18 + 0.22n) and (0.52 + 0.22n) of the height plus the
                    // shift, so band 2 uses 0.62 and 0.96.
                    for (int i4 = 0; i4 < 3; i4++) {
                        Color[] colors = new Color[3];
                        float band = i4;
                        float wave = (float) Math.sin(Oscillator.mix(band, 0.6f, readFloat * 2.0f, 3.1415927f));
                        // The sine keeps wave between −1 and 1, so each band's positions move by
                        // at most 18 percent of the canvas height.
                        float shift = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(Canvas)) * wave * 0.18f;
                        long transparent = Color.Transparent;
                        // Transparent at both ends with the tinted color in the middle, so each
                        // band has no hard edge.
                        colors[0] = new Color(transparent);
                        long bandColor = Color.copy(j, (0.05f * band + 0.1f) * pulseFraction * f);
                        colors[1] = new Color(bandColor);
                        colors[2] = new Color(transparent);
                        List listOf = CollectionsKt.listOf(colors);
                        float height = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(Canvas));
                        float bandOffset = band * 0.22f;
                        // Each band paints a rectangle covering the full canvas size with its own
                        // gradient brush.
                        DrawScope.drawRectBrush$default(Canvas, Brush.linearGradient(listOf, (bandOffset + 0.18f) * height + shift, (bandOffset + 0.52f) * Size2.getHeight(compat.compose.DrawScopeCalls.getSize(Canvas)) + shift, 8), 0L,
                                compat.compose.DrawScopeCalls.getSize(Canvas), 0.0f, null, 0, 122);
                    }
                    break;
                }
            case "glitch":
                {
                    float pulseFraction = RebuildScreenKt.pulseFraction(RebuildScreenKt.readFloat(state));
                    // Fourteen bars, each read with list.get, so a list with fewer than 14 entries
                    // throws IndexOutOfBoundsException here.
                    for (int i1 = 0; i1 < 14; i1++) {
                        Triple triple = (Triple) list.get(i1);
                        float y = OverlayUtilsKt.fractionOfHeight(Canvas, ((Number) triple.first).floatValue());
                        // Bar height runs from 6 for a second component of 0 to 32 for 1.
                        float barHeight = ((Number) triple.second).floatValue() * 26.0f + 6.0f;
                        // Sideways displacement grows with pulse and strength; a third component
                        // of 0.5 leaves the bar in place and 1.0 moves it by 45 × strength ×
                        // pulse.
                        float shift = (((Number) triple.third).floatValue() - 0.5f) * 90.0f * f * pulseFraction;
                        float alpha = pulseFraction * 0.22f * f;
                        // A red-magenta copy moved by +shift, then a cyan copy moved by −shift and
                        // 2 lower, then an unshifted strip of the base color 40 percent of the bar
                        // height; the opposite shifts pull the two colors apart.
                        DrawScope.drawRect$default(Canvas, ColorFactory.rgba(1.0f, 0.0f, 0.25f, alpha, 16), OffsetKt.Offset(shift, y),
                                SizeKt.Size(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(Canvas)), barHeight), 0.0f, null, 120);
                        DrawScope.drawRect$default(Canvas, ColorFactory.rgba(0.0f, 0.9f, 1.0f, alpha, 16),
                                OffsetKt.Offset(-shift, y + 2.0f), SizeKt.Size(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(Canvas)), barHeight),
                                0.0f, null, 120);
                        DrawScope.drawRect$default(Canvas, Color.copy(j, pulseFraction * 0.1f * f), OffsetKt.Offset(0.0f, y),
                                SizeKt.Size(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(Canvas)), barHeight * 0.4f), 0.0f, null, 120);
                    }
                    break;
                }
            case "matrix":
                {
                    float readFloat = RebuildScreenKt.readFloat(state);
                    float pulseFraction = RebuildScreenKt.pulseFraction(readFloat);
                    // The width is split into 26 equal columns, one per entry, each drawn as a
                    // head cell plus a trail of cells.
                    float columnWidth = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(Canvas)) / 26;
                    for (int i1 = 0; i1 < 26; i1++) {
                        Triple triple = (Triple) OverlayUtilsKt.elementAt(i1, list);
                        float start = ((Number) triple.first).floatValue();
                        // The head value wraps at 1.3 rather than 1.0: second 0.4, progress 1 and
                        // start 0.5 give 1.0 + 0.5 = 1.5, which wraps to 0.2.
                        float head = OverlayUtilsKt.fractionOfHeight(Canvas, ((((Number) triple.second).floatValue() + 0.6f) * readFloat + start) % 1.3f);
                        for (int i2 = 0; i2 < 14; i2++) {
                            float cell = i2;
                            // Each trail cell sits 26 higher on screen (smaller y) than the one
                            // before, so cell 13 is 338 above the head.
                            float y = head - cell * 26.0f;
                            // only draw trail cells that lie inside the canvas
                            if (!(y < 0.0f) && !(y > Size2.getHeight(compat.compose.DrawScopeCalls.getSize(Canvas)))) {
                                // Alpha fades along the trail as (1 − cell/14) × 0.8 × pulse ×
                                // strength, clamped to 0–1, so cell 7 gets half of cell 0; each
                                // cell is 14 tall and 0.35 column wide, inset 0.3 column from its
                                // column's left edge.
                                DrawScope.drawRect$default(Canvas, Color.copy(j, UiUtilsKt.coerceInFloat((1.0f - cell / 14.0f) * 0.8f * pulseFraction * f, 0.0f, 1.0f)),
                                        OffsetKt.Offset(0.3f * columnWidth + i1 * columnWidth, y),
                                        SizeKt.Size(columnWidth * 0.35f, 14.0f), 0.0f, null, 120);
                            }
                        }
                    }
                    break;
                }
            case "ripple":
                {
                    float readFloat2 = RebuildScreenKt.readFloat(state);
                    // The ring grows from radius 0 to the larger canvas dimension as progress goes
                    // from 0 to 1, while fade falls from 1 to 0 and brings alpha down to 0.35 ×
                    // fade × strength; fade also feeds the stroke width through Lerp.lerp.
                    float radius = Size2.getMaxDimension(compat.compose.DrawScopeCalls.getSize(Canvas)) * readFloat2;
                    float fade = 1.0f - readFloat2;
                    DrawScope.drawCircle$default(Canvas, Color.copy(j, 0.35f * fade * f), radius, compat.compose.DrawScopeCalls.getCenter(Canvas),
                            compat.compose.Strokes.stroke(Lerp.lerp(fade, 40.0f, f, 2.0f), 0.0f, 0, 0, null, 30), 0, 104);
                    break;
                }
            case "confetti":
                {
                    float readFloat9 = RebuildScreenKt.readFloat(state);
                    // Five-color palette: the effect color followed by the active theme's primary,
                    // secondary, tertiary and accent; piece n uses entry n % 5.
                    Color[] colors = new Color[5];
                    colors[0] = new Color(j);
                    colors[1] = new Color(ThemeColors.activeScheme.primary);
                    colors[2] = new Color(ThemeColors.activeScheme.secondary);
                    colors[3] = new Color(ThemeColors.activeScheme.tertiary);
                    colors[4] = new Color(ThemeColors.activeScheme.accent);
                    List build = CollectionsKt.listOf(colors);
                    // At most 120 pieces are drawn.
                    Iterator it6 = CollectionsKt.take(list, 120).iterator();
                    while (it6.hasNext()) {
                        int i3 = i + 1;
                        Triple triple6 = (Triple) it6.next();
                        float angle = ((Number) triple6.first).floatValue() * 2.0f * 3.1415927f;
                        // Reach runs from 0.35 to 1.0 as the second component goes from 0 to 1,
                        // and distance scales it by the smaller canvas dimension, 1.3 and
                        // strength; the angle is the first component taken as a fraction of a full
                        // turn.
                        float reach = ((Number) triple6.second).floatValue() * 0.65f + 0.35f;
                        float distance = Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize(Canvas)) * reach * 1.3f * f;
                        float centerX = Offset.getX(compat.compose.DrawScopeCalls.getCenter(Canvas));
                        double d = angle;
                        float x = Lerp.lerp((float) Math.cos(d), distance, readFloat9, centerX);
                        float centerY = Offset.getY(compat.compose.DrawScopeCalls.getCenter(Canvas));
                        // pieces fall under a quadratic pull as the animation progresses
                        float lerp = Lerp.lerp(readFloat9, 900.0f, readFloat9, Lerp.lerp((float) Math.sin(d), distance, readFloat9, centerY));
                        // Pieces more than 40 below the canvas height are skipped, but the counter
                        // still advances at the end of the loop, so each piece keeps its color and
                        // spin direction.
                        if (!(lerp > Size2.getHeight(compat.compose.DrawScopeCalls.getSize(Canvas)) + 40.0f)) {
                            // Spin is 720 × progress, positive for even pieces and negative for
                            // odd ones.
                            float f7 = 720.0f * readFloat9 * (i % 2 == 0 ? 1.0f : -1.0f);
                            long Offset = OffsetKt.Offset(x, lerp);
                            DrawContext drawContext = Canvas.getDrawContext();
                            long savedSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                            // This save is paired with the Oscillator.restore call in finally,
                            // which runs even when drawing the piece throws.
                            drawContext.getTransform().save();
                            try {
                                A.f_2.of(drawContext).rotate(Offset, f7);
                                // Alpha is 1 − progress clamped to 0–1, so pieces reach zero alpha
                                // at the end whatever the strength.
                                long pieceColor = Color.copy(((Color) build.get(i % build.size())).value, UiUtilsKt.coerceInFloat(1.0f - readFloat9, 0.0f, 1.0f));
                                long topLeft = OffsetKt.Offset(x, lerp);
                                // Each piece is a 7 × 12 rectangle scaled by strength, with its
                                // top-left corner on the rotation pivot.
                                long pieceSize = SizeKt.Size(7.0f * f, 12.0f * f);
                                DrawScope.drawRect$default(Canvas, pieceColor, topLeft, pieceSize, 0.0f, null, 120);
                            } finally {
                                Oscillator.restore(drawContext, savedSize);
                            }
                        }
                        i = i3;
                    }
                    break;
                }
            case "screenlook":
                // Unlike most effects, the pulse and the last argument here come from the state's
                // raw value instead of readFloat; the first argument is readFloat × 540.
                RainbowKt.drawRainbowOrb(Canvas, RebuildScreenKt.readFloat(state) * 540.0f, RebuildScreenKt.pulseFraction(((Number) state.getValue()).floatValue()) * f,
                        ((Number) state.getValue()).floatValue());
                break;
            case "typewriter":
                // Same arc helper as scan, but at 0.4 of the strength.
                RebuildScreenKt.drawGradientArc(RebuildScreenKt.readFloat(state), f * 0.4f, j, Canvas);
                break;
            case "scan":
                RebuildScreenKt.drawGradientArc(RebuildScreenKt.readFloat(state), f, j, Canvas);
                break;
            case "wake":
                // Glow at 0.8 strength, then a spinner driven by the raw state value rather than
                // readFloat.
                RebuildScreenKt.drawGlow(RebuildScreenKt.readFloat(state), f * 0.8f, j, Canvas);
                RebuildScreenKt.drawLoadingSpinner(((Number) state.getValue()).floatValue(), f, j, Canvas);
                break;
            case "flash":
                {
                    float readFloat3 = RebuildScreenKt.readFloat(state);
                    // Alpha rises linearly over the first 12 percent of progress and falls over
                    // the remaining 88 percent, times 0.55 × strength; progress 0.06 and 0.56 both
                    // give a factor of 0.5, and maxFloat keeps it at 0 past progress 1.
                    DrawScope.drawRect$default(Canvas, Color.copy(j, (readFloat3 < 0.12f ? readFloat3 / 0.12f : UiUtilsKt.maxFloat((1.0f - readFloat3) / 0.88f, 0.0f)) * 0.55f * f), 0L,
                            compat.compose.DrawScopeCalls.getSize(Canvas), 0.0f, null, 122);
                    break;
                }
            case "focus":
                RebuildScreenKt.drawGlow(RebuildScreenKt.readFloat(state), f, j, Canvas);
                break;
            case "pulse":
                {
                    float readFloat4 = RebuildScreenKt.readFloat(state);
                    float pulseFraction = RebuildScreenKt.pulseFraction(readFloat4);
                    float minDimension = Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize(Canvas)) * 0.55f;
                    for (int i2 = 0; i2 < 3; i2++) {
                        // Three outline rings offset by 0.22 of a cycle, each wrapping with % 1.0;
                        // at progress 0.9 their phases are 0.9, 0.12 and 0.34, and a larger phase
                        // means a larger radius and a lower alpha.
                        float phase = (i2 * 0.22f + readFloat4) % 1.0f;
                        DrawScope.drawCircle$default(Canvas, Color.copy(j, (1.0f - phase) * 0.4f * f * pulseFraction), minDimension * phase, compat.compose.DrawScopeCalls.getCenter(Canvas),
                                compat.compose.Strokes.stroke(f * 3.0f, 0.0f, 0, 0, null, 30), 0, 104);
                    }
                    // A filled core whose radius comes from Oscillator.mix using the pulse and
                    // 0.16 of the ring limit.
                    DrawScope.drawCircle$default(Canvas, Color.copy(j, f * (0.18f * pulseFraction)), Oscillator.mix(pulseFraction, 0.25f, 1.0f, minDimension * 0.16f), compat.compose.DrawScopeCalls.getCenter(Canvas), null, 0, 120);
                    break;
                }
            case "rings":
                RebuildScreenKt.drawLoadingSpinner(RebuildScreenKt.readFloat(state), f, j, Canvas);
                break;
            case "shake":
                {
                    float readFloat5 = RebuildScreenKt.readFloat(state);
                    float pulseFraction2 = RebuildScreenKt.pulseFraction(readFloat5);
                    // Horizontal jitter of up to 22 × strength × pulse, oscillating quickly as
                    // sin(progress × 46).
                    float sin = (float) Math.sin(readFloat5 * 46.0f) * 22.0f * f * pulseFraction2;
                    // The translation is applied before the try and undone with the negated
                    // amounts in finally, so the shift does not carry into drawing done after this
                    // effect.
                    Canvas.getDrawContext().getTransform().translate(sin, 0.0f);
                    float f5 = 0.1f * pulseFraction2 * f;
                    try {
                        // A faint fill at 0.1 × pulse × strength, then a border stroke 8 ×
                        // strength wide at 0.5 × pulse × strength.
                        DrawScope.drawRect$default(Canvas, Color.copy(j, f5), 0L, compat.compose.DrawScopeCalls.getSize(Canvas), 0.0f, null, 122);
                        DrawScope.drawRect$default(Canvas, Color.copy(j, pulseFraction2 * 0.5f * f), 0L, compat.compose.DrawScopeCalls.getSize(Canvas), 0.0f,
                                compat.compose.Strokes.stroke(f * 8.0f, 0.0f, 0, 0, null, 30), 106);
                    } finally {
                        Canvas.getDrawContext().getTransform().translate(-sin, -0.0f);
                    }
                    break;
                }
            case "breathe":
                {
                    // Phases 0–0.21 ramp the breath factor from 0 to 1, 0.21–0.58 hold it at 1,
                    // and 0.58–1.0 bring it back to 0, so phase 0.79 gives 1 − 0.21/0.42 = 0.5;
                    // the clamped factor, 0.26, 0.16 and the smaller canvas dimension go to
                    // Oscillator.mix for the radius.
                    float phase = RebuildScreenKt.readFloat(state) % 1.0f;
                    // inhale, hold, exhale
                    float radius = Oscillator.mix(UiUtilsKt.coerceInFloat(phase < 0.21f ? phase / 0.21f : phase < 0.58f ? 1.0f : 1.0f - (phase - 0.58f) / 0.42f,
                            0.0f, 1.0f), 0.26f, 0.16f, Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize(Canvas)));
                    // Fill and outline share the radius; strength sets only their alphas and the
                    // outline width.
                    DrawScope.drawCircle$default(Canvas, Color.copy(j, f * 0.1f), radius, compat.compose.DrawScopeCalls.getCenter(Canvas), null, 0, 120);
                    DrawScope.drawCircle$default(Canvas, Color.copy(j, 0.7f * f), radius, compat.compose.DrawScopeCalls.getCenter(Canvas), compat.compose.Strokes.stroke(f * 2.5f, 0.0f, 0, 0, null, 30), 0, 104);
                    break;
                }
            case "shatter":
                {
                    float readFloat12 = RebuildScreenKt.readFloat(state);
                    float pulseFraction8 = RebuildScreenKt.pulseFraction(readFloat12);
                    // Twenty-two shards spaced n/22 of a turn apart, each offset by up to 0.04
                    // turn from its first component; list.get needs at least 22 entries.
                    for (int i5 = 0; i5 < 22; i5++) {
                        Triple triple8 = (Triple) list.get(i5);
                        float angle = (((Number) triple8.first).floatValue() * 0.04f + i5 / 22.0f) * 2.0f * 3.1415927f;
                        float maxDimension = Size2.getMaxDimension(compat.compose.DrawScopeCalls.getSize(Canvas));
                        // Outer length scales with the larger canvas dimension and progress; a
                        // second component of 0 gives 0.35 of that and 1 gives all of it.
                        float reach = (((Number) triple8.second).floatValue() * 0.65f + 0.35f) * maxDimension * readFloat12;
                        // The inner end's distance from the center is |sin(progress × π)| × 14 ×
                        // strength: zero at progress 0 and 1, largest at 0.5.
                        float inner = Math.abs((float) Math.sin(readFloat12 * 3.1415927f)) * 14.0f * f;
                        long lineColor = Color.copy(j, pulseFraction8 * 0.55f * f);
                        float centerX = Offset.getX(compat.compose.DrawScopeCalls.getCenter(Canvas));
                        double d = angle;
                        float startX = (float) Math.cos(d) * inner + centerX;
                        float centerY = Offset.getY(compat.compose.DrawScopeCalls.getCenter(Canvas));
                        // Both ends of a shard go through packedSizeFromAffine with the angle's
                        // sine, a distance, the center's y and an x built from the angle's cosine.
                        long start = OverlayUtilsKt.packedSizeFromAffine((float) Math.sin(d), inner, centerY, startX);
                        float centerX2 = Offset.getX(compat.compose.DrawScopeCalls.getCenter(Canvas));
                        float endX = (float) Math.cos(d) * reach + centerX2;
                        float centerY2 = Offset.getY(compat.compose.DrawScopeCalls.getCenter(Canvas));
                        // Line width is (2.4 − third × 1.4) × strength, so 2.4 × strength for a
                        // third component of 0 and 1.0 × strength for 1.
                        DrawScope.drawLine$default(Canvas, lineColor, start, OverlayUtilsKt.packedSizeFromAffine((float) Math.sin(d), reach, centerY2, endX),
                                (2.4f - ((Number) triple8.third).floatValue() * 1.4f) * f, 0, null, 0, 496);
                    }
                    break;
                }
            default:
                break;
        }
        // Every branch, including default, returns Unit.
        return Unit.INSTANCE;
    }
}
