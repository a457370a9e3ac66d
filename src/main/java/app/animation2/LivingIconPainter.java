/*
 * Implements a three-argument function that draws one animated line icon on a StrokeCanvas, chosen
 * by the index given at construction. Each invoke casts its arguments to a canvas, a time and a
 * level. It draws a fixed outline, then moving parts whose offset, rotation, opacity or path
 * position come from time and level through ProceduralNoise, Easing, WaveMath and ArtImageKt
 * helpers. The canvas keeps opacity, fillEnabled and transform state across calls, so moving parts
 * are usually drawn between save and restore to limit those changes to them.
 */
package app.animation2;

import app.chart.ArtImageKt;
import app.gallery.ClockDrawLambda;
import app.interpolation.Lerp;
import app.math.UiUtilsKt;
import app.motion.Easing;
import app.ui.components3.WaveMath;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Draws one of the animated icons, chosen by iconIndex, from a canvas, a time and a level. */
public final class LivingIconPainter implements Function3 {

    /**
     * The index is fixed for the painter's lifetime; 0 to 13 select dedicated branches and any
     * other value, negatives included, falls to the default branch.
     */
    public LivingIconPainter(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    /**
     * Arguments arrive untyped through Function3, so every branch casts them: a wrong type fails
     * with ClassCastException, a null time or level fails on unboxing, and a null canvas fails the
     * not-null check. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object canvasArg, Object timeArg, Object levelArg) {
        switch (iconIndex) {
            case 0: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                // Outline: a line at y 12.2, a half arc of radius 8.2 centered on that line, and a
                // short line at y 20.6.
                strokeCanvas.lineTo(3.2d, 12.2d, 20.8d, 12.2d);
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 12.2d, 8.2d, 0.0d, 3.141592653589793d, 7.4d, 64);
                strokeCanvas.lineTo(8.6d, 20.6d, 15.4d, 20.6d);
                strokeCanvas.fillEnabled = true;
                for (int i = 0; i < 3; i++) {
                    ProceduralNoise.INSTANCE.getClass();
                    // Phases i/3 (0, 0.33, 0.67) stagger the three strokes; the period argument
                    // falls from 2.4 at level 0 to 1.4 at level 1.
                    double fract = ProceduralNoise.fract(time, 2.4d - (level * 1.0d), i / 3.0d);
                    strokeCanvas.save();
                    // For fract between 0 and 1, sin(fract*pi) is 0 at both ends and 1 at 0.5, so
                    // each stroke fades in and out over its cycle above the 0.15 floor.
                    double sin = Math.sin(fract * 3.141592653589793d);
                    strokeCanvas.opacity = ArtImageKt.levelCurve(level) * sin + 0.15d;
                    // Stroke x offsets are 8.2, 12.0 and 15.6; fract goes in as baseHeight, so y
                    // drops by 2 for each unit of fract.
                    strokeCanvas.curve(6, new LivingIconPoint(i * 3.8d + 8.2d, time, fract, i), null);
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.roundedRect(5.0d, 3.0d, 14.0d, 18.0d, 2.4d);
                // Speed scales time linearly with level: 1.6 at level 0, 4.2 at level 1.
                double speed = (2.6d * level) + 1.6d;
                for (int i = 0; i < 4; i++) {
                    ProceduralNoise.INSTANCE.getClass();
                    double phase = time * speed;
                    // Four lines share a 14.4 period with phases 0, 0.25, 0.5 and 0.75.
                    double fract = ProceduralNoise.fract(phase, 14.4d, i / 4.0d);
                    // fract 0 maps to y 19 and fract 1 to y 5, inside the rectangle spanning y 3
                    // to 21.
                    double y = 19.0d - (14.0d * fract);
                    strokeCanvas.save();
                    // During the first quarter of its cycle a line is filled at full pulse
                    // strength; afterwards it is unfilled at 0.7 times the pulse.
                    strokeCanvas.fillEnabled = fract < 0.25d;
                    strokeCanvas.opacity = (fract < 0.25d ? 1.0d : 0.7d) * ProceduralNoise.pulse(fract, 0.0d, 1.0d, 0.12d);
                    // The end x is 12 plus 4 times a hash of the line index and the cycle count
                    // floor(phase/14.4 + i/4), so a line keeps its length for one pass and gets a
                    // new one when that count steps.
                    strokeCanvas.lineTo(8.0d, y, ProceduralNoise.hash(i, (int) Math.floor((phase / 14.4d) + (i / 4.0d))) * 4.0d + 12.0d, y);
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                // Period shortens from 1.7 at level 0 to 1.1 at level 1.
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 1.7d - (0.6d * level));
                // The second term feeds smoothStep the same input shifted by 0.5, so it subtracts
                // a delayed copy of the first term's shape.
                double smoothStep = ProceduralNoise.smoothStep(fractAt / 0.4d) - ProceduralNoise.smoothStep((fractAt - 0.5d) / 0.4d);
                strokeCanvas.save();
                // At smoothStep 0 the group sits 2.2 down; with levelCurve 1 and smoothStep 1 the
                // offset becomes 2.2 - 4.4 = -2.2.
                strokeCanvas.translate(0.0d, 2.2d - (ArtImageKt.levelCurve(level) * (4.4d * smoothStep)));
                // Rocking amplitude is 0.07 scaled by smoothStep, pivoting on the center (12, 12),
                // so the shape only sways while lifted.
                strokeCanvas.rotate(Math.sin(time * 3.0d) * 0.07d * smoothStep, 12.0d, 12.0d);
                strokeCanvas.lineTo(7.2d, 12.0d, 16.8d, 12.0d);
                strokeCanvas.roundedRect(3.8d, 7.0d, 3.4d, 10.0d, 1.3d);
                strokeCanvas.roundedRect(16.8d, 7.0d, 3.4d, 10.0d, 1.3d);
                // The outer ticks draw at 0.7 opacity and the inner ones filled at full opacity;
                // the restore below undoes these settings.
                strokeCanvas.opacity = 0.7d;
                strokeCanvas.lineTo(2.2d, 9.6d, 2.2d, 14.4d);
                strokeCanvas.lineTo(21.8d, 9.6d, 21.8d, 14.4d);
                strokeCanvas.fillEnabled = true;
                strokeCanvas.opacity = 1.0d;
                strokeCanvas.lineTo(5.5d, 9.0d, 5.5d, 15.0d);
                strokeCanvas.lineTo(18.5d, 9.0d, 18.5d, 15.0d);
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                // Opacity follows smoothStep, so the line below fades in as the group above lifts.
                strokeCanvas.opacity = 0.8d * smoothStep;
                strokeCanvas.lineTo(8.6d, 20.8d, 15.4d, 20.8d);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 3: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.circle(7.0d, 4.6d, 2.2d);
                strokeCanvas.circle(7.0d, 19.4d, 2.2d);
                strokeCanvas.circle(17.0d, 7.4d, 2.2d);
                strokeCanvas.lineTo(7.0d, 6.8d, 7.0d, 17.2d);
                strokeCanvas.quadCurveTo(17.0d, 9.6d, 16.6d, 14.0d, 7.0d, 14.4d, true);
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                for (int i = 0; i < 3; i++) {
                    ProceduralNoise.INSTANCE.getClass();
                    // Phases 0, -0.05 and -0.10 make each dot trail the one before; the period
                    // falls from 2.0 to 1.1 as level goes 0 to 1. The control list runs from (7,
                    // 17.2), the top of the lower-left circle, to (17, 9.6), the bottom of the
                    // right circle.
                    Pair<Double, Double> curvePoint = ArtImageKt.curvePoint(ProceduralNoise.fract(time, 2.0d - (0.9d * level), (-i) * 0.05d), 7.0d, 17.2d, 7.0d, 14.4d, 13.2d, 13.4d, 16.4d, 11.6d, 17.0d, 9.6d);
                    double x = curvePoint.getFirst().doubleValue();
                    double y = curvePoint.getSecond().doubleValue();
                    // Trailing dots shrink through sizes 1.3, 1.05, 0.8 and take fourth arguments
                    // 1.0, 0.72, 0.44.
                    strokeCanvas.plotPoint(x, y, 1.3d - (i * 0.25d), 1.0d - (i * 0.28d));
                }
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 4: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double levelCurve = ArtImageKt.levelCurve(level) * 0.9d;
                double periodic = Easing.periodic(level, 2.0d, 2.0d, time);
                // Offset amplitude is 0.9 times levelCurve; the two chevrons below move in
                // opposite directions by it.
                double sin = Math.sin(periodic) * levelCurve;
                strokeCanvas.save();
                strokeCanvas.translate(-sin, 0.0d);
                strokeCanvas.polyline(new double[]{8.4d, 7.0d, 3.4d, 12.0d, 8.4d, 17.0d}, false);
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.translate(sin, 0.0d);
                strokeCanvas.polyline(new double[]{15.6d, 7.0d, 20.6d, 12.0d, 15.6d, 17.0d}, false);
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                double sinShifted = WaveMath.sinShifted(periodic, 1.2d, 0.22d);
                // The middle line tilts by levelCurve times a shifted sine of the same periodic
                // phase, pivoting on the center.
                strokeCanvas.rotate(ArtImageKt.levelCurve(level) * sinShifted, 12.0d, 12.0d);
                strokeCanvas.lineTo(13.6d, 5.4d, 10.4d, 18.6d);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 5: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                // Outline: a full ellipse at y 6.2, vertical sides from 6.2 to 17.8, and half arcs
                // at y 17.8 and, fainter, y 12.
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 6.2d, 7.4d, 0.0d, 6.283185307179586d, 2.8d, 64);
                strokeCanvas.lineTo(4.6d, 6.2d, 4.6d, 17.8d);
                strokeCanvas.lineTo(19.4d, 6.2d, 19.4d, 17.8d);
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 17.8d, 7.4d, 0.0d, 3.141592653589793d, 2.8d, 64);
                strokeCanvas.opacity = 0.55d;
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 12.0d, 7.4d, 0.0d, 3.141592653589793d, 2.8d, 64);
                // Period falls from 2.2 at level 0 to 1.2 at level 1.
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.2d - (1.0d * level));
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                strokeCanvas.opacity = ProceduralNoise.pulse(fractAt, 0.0d, 1.0d, 0.15d);
                // The moving arc's center y goes from 6.6 at fractAt 0 to 17.6 at fractAt 1,
                // sweeping between the top and bottom arcs.
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, (fractAt * 11.0d) + 6.6d, 7.4d, 0.0d, 3.141592653589793d, 2.8d, 64);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 6: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                // Period falls from 3.0 at level 0 to 1.6 at level 1.
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.0d - (1.4d * level));
                // The first factor ramps in over fractAt 0 to 0.3; the second removes it over 0.88
                // to 0.98.
                double smoothStep = ProceduralNoise.smoothStep(fractAt / 0.3d) * (1.0d - ProceduralNoise.smoothStep((fractAt - 0.88d) / 0.1d));
                // At smoothStep 0 each half is pushed 1.9 outward; at 1 both sit at their drawn
                // positions.
                double offset = (1.0d - smoothStep) * 1.9d;
                strokeCanvas.save();
                strokeCanvas.translate(-offset, 0.0d);
                strokeCanvas.lineTo(0.8d, 12.0d, 3.0d, 12.0d);
                strokeCanvas.roundedRect(3.0d, 9.0d, 6.0d, 6.0d, 1.6d);
                strokeCanvas.lineTo(9.0d, 10.6d, 11.6d, 10.6d);
                strokeCanvas.lineTo(9.0d, 13.4d, 11.6d, 13.4d);
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.translate(offset, 0.0d);
                strokeCanvas.roundedRect(13.4d, 8.4d, 6.6d, 7.2d, 1.6d);
                strokeCanvas.lineTo(20.0d, 12.0d, 23.2d, 12.0d);
                strokeCanvas.restore();
                // Dots flow only while the two halves are nearly joined, with smoothStep above
                // 0.9.
                if (smoothStep > 0.9d) {
                    strokeCanvas.save();
                    strokeCanvas.fillEnabled = true;
                    for (int i = 0; i < 3; i++) {
                        ProceduralNoise.INSTANCE.getClass();
                        // A fixed 0.7 period, independent of level, with phases 0, 1/3 and 2/3; x
                        // runs from 1 at fract 0 to 23 at fract 1.
                        double fract = ProceduralNoise.fract(time, 0.7d, i / 3.0d);
                        strokeCanvas.plotPoint((22.0d * fract) + 1.0d, 12.0d, 1.1d, Math.sin(fract * 3.141592653589793d));
                    }
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.roundedRect(3.0d, 4.4d, 18.0d, 15.2d, 2.8d);
                strokeCanvas.polyline(new double[]{3.8d, 17.4d, 9.0d, 11.8d, 12.6d, 15.4d, 15.6d, 12.6d, 20.2d, 17.2d}, false);
                // Period falls from 5.0 at level 0 to 2.4 at level 1.
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 5.0d - (2.6d * level));
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                strokeCanvas.opacity = ProceduralNoise.pulse(fractAt, 0.0d, 1.0d, 0.12d);
                // The dot moves from x 6.4 to 17.6, rising on a sine arc to 3.4 above y 10.6 at
                // fractAt 0.5.
                strokeCanvas.fillCircle((fractAt * 11.2d) + 6.4d, 10.6d - (Math.sin(fractAt * 3.141592653589793d) * 3.4d), 1.25d);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 8: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.circle(12.0d, 5.0d, 2.3d);
                strokeCanvas.circle(6.0d, 18.6d, 2.3d);
                strokeCanvas.circle(18.0d, 18.6d, 2.3d);
                strokeCanvas.lineTo(12.0d, 7.3d, 12.0d, 11.6d);
                strokeCanvas.polyline(new double[]{6.0d, 16.3d, 6.0d, 11.6d, 18.0d, 11.6d, 18.0d, 16.3d}, false);
                // Period falls from 1.9 at level 0 to 1.1 at level 1.
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 1.9d - (0.8d * level));
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                // Both paths start at (12, 7.3), the bottom of the top circle, and end at (6,
                // 16.3) or (18, 16.3), the tops of the lower circles, so two dots split along the
                // branches together.
                Pair<Double, Double> leftPoint = ArtImageKt.curvePoint(fractAt, 12.0d, 7.3d, 12.0d, 11.6d, 6.0d, 11.6d, 6.0d, 16.3d);
                StrokeCanvas.penTo(strokeCanvas, leftPoint.getFirst().doubleValue(), leftPoint.getSecond().doubleValue(), 1.3d, 8);
                Pair<Double, Double> rightPoint = ArtImageKt.curvePoint(fractAt, 12.0d, 7.3d, 12.0d, 11.6d, 18.0d, 11.6d, 18.0d, 16.3d);
                StrokeCanvas.penTo(strokeCanvas, rightPoint.getFirst().doubleValue(), rightPoint.getSecond().doubleValue(), 1.3d, 8);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 9: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.roundedRect(3.0d, 4.4d, 18.0d, 6.6d, 2.0d);
                strokeCanvas.roundedRect(3.0d, 13.0d, 18.0d, 6.6d, 2.0d);
                strokeCanvas.opacity = 0.6d;
                strokeCanvas.lineTo(12.6d, 7.7d, 17.6d, 7.7d);
                strokeCanvas.lineTo(12.6d, 16.3d, 17.6d, 16.3d);
                strokeCanvas.opacity = 1.0d;
                strokeCanvas.fillEnabled = true;
                // One phase drives all four dots below, each with its own multiplier and offset so
                // they flicker out of step.
                double periodic = Easing.periodic(level, 5.0d, 3.0d, time);
                // Each value is 0.3 + 0.7 * max(0, sine): the negative half clamps to 0.3, so
                // brightness stays between 0.3 and 1.0.
                strokeCanvas.plotPoint(7.0d, 7.7d, 1.2d, (Math.max(0.0d, Math.sin(periodic)) * 0.7d) + 0.3d);
                strokeCanvas.plotPoint(7.0d, 16.3d, 1.2d, (Math.max(0.0d, Math.sin(periodic + 2.2d)) * 0.7d) + 0.3d);
                strokeCanvas.plotPoint(9.6d, 7.7d, 0.9d, (Math.max(0.0d, Math.sin((1.7d * periodic) + 1.0d)) * 0.7d) + 0.3d);
                strokeCanvas.plotPoint(9.6d, 16.3d, 0.9d, (Math.max(0.0d, Math.sin((periodic * 1.3d) + 4.0d)) * 0.7d) + 0.3d);
                return Unit.INSTANCE;
            }
            case 10: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.save();
                double levelCurve = ArtImageKt.levelCurve(level) * 1.3d;
                // Sway rate scales from 1.0 at level 0 to 2.4 at level 1.
                double phase = time * ((1.4d * level) + 1.0d);
                // The whole figure sways sideways by up to 1.3 times levelCurve.
                strokeCanvas.translate(Math.sin(phase) * levelCurve, 0.0d);
                strokeCanvas.circle(7.2d, 15.0d, 4.4d);
                strokeCanvas.circle(16.8d, 15.0d, 4.4d);
                strokeCanvas.lineTo(4.6d, 11.2d, 7.4d, 4.8d);
                strokeCanvas.lineTo(9.8d, 11.2d, 9.8d, 4.8d);
                strokeCanvas.lineTo(7.4d, 4.8d, 9.8d, 4.8d);
                strokeCanvas.lineTo(19.4d, 11.2d, 16.6d, 4.8d);
                strokeCanvas.lineTo(14.2d, 11.2d, 14.2d, 4.8d);
                strokeCanvas.lineTo(16.6d, 4.8d, 14.2d, 4.8d);
                strokeCanvas.lineTo(10.6d, 12.6d, 13.4d, 12.6d);
                strokeCanvas.fillEnabled = true;
                // Each filled arc spans 1.5 of angle, starts at 1.7 times the phase, and sits
                // inside its circle at radius 2.1.
                double startAngle = phase * 1.7d;
                double endAngle = 1.5d + startAngle;
                StrokeCanvas.drawArc(strokeCanvas, 7.2d, 15.0d, 2.1d, startAngle, endAngle, 0.0d, 96);
                StrokeCanvas.drawArc(strokeCanvas, 16.8d, 15.0d, 2.1d, startAngle, endAngle, 0.0d, 96);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 11: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double levelCurve = ArtImageKt.levelCurve(level) * 0.7d;
                // Offset amplitude is 0.7 times levelCurve; the two rounded halves move apart and
                // together by it.
                double sin = Math.sin(Easing.periodic(level, 2.0d, 2.0d, time)) * levelCurve;
                strokeCanvas.save();
                // A -pi/4 rotation about the center wraps everything up to the final restore, so
                // the inner translations and dots follow that axis.
                strokeCanvas.rotate(-0.7853981633974483d, 12.0d, 12.0d);
                strokeCanvas.save();
                strokeCanvas.translate(-sin, 0.0d);
                strokeCanvas.roundedRect(1.8d, 9.0d, 11.0d, 6.0d, 3.0d);
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.translate(sin, 0.0d);
                strokeCanvas.roundedRect(11.2d, 9.0d, 11.0d, 6.0d, 3.0d);
                strokeCanvas.restore();
                strokeCanvas.fillEnabled = true;
                // Period falls from 1.5 at level 0 to 0.9 at level 1.
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 1.5d - (level * 0.6d));
                for (int i = 0; i < 3; i++) {
                    // Each trailing dot lags by 0.06; a non-positive t is skipped, so at fractAt
                    // 0.1 the dot with i 2 (t -0.02) is not drawn.
                    double t = fractAt - (i * 0.06d);
                    if (t > 0.0d) {
                        // x runs from 4 at t 0 to 20 at t 1 along the rotated axis; size shrinks
                        // 1.2, 1.0, 0.8.
                        strokeCanvas.plotPoint((16.0d * t) + 4.0d, 12.0d, 1.2d - (i * 0.2d), WaveMath.scaledDifference(i, 0.25d, 1.0d, Math.sin(t * 3.141592653589793d)));
                    }
                }
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 12: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.0d - (1.4d * level));
                // The pulse window is fractAt 0.05 to 0.6, scaled by levelCurve, so at low levels
                // the lid barely moves.
                double pulse = ProceduralNoise.pulse(fractAt, 0.05d, 0.6d, 0.14d) * ArtImageKt.levelCurve(level);
                strokeCanvas.save();
                strokeCanvas.translate(0.0d, (-2.0d) * pulse);
                // The lid rises by 2 times pulse and tilts about (3, 9), its lower-left corner.
                strokeCanvas.rotate((-0.16d) * pulse, 3.0d, 9.0d);
                strokeCanvas.roundedRect(3.0d, 4.6d, 18.0d, 4.4d, 1.4d);
                strokeCanvas.restore();
                strokeCanvas.polyline(new double[]{4.6d, 9.2d, 4.6d, 19.8d, 19.4d, 19.8d, 19.4d, 9.2d}, false);
                strokeCanvas.opacity = 0.7d;
                strokeCanvas.lineTo(9.6d, 13.2d, 14.4d, 13.2d);
                strokeCanvas.opacity = 1.0d;
                // Maps fractAt 0.18 to 0 and 0.48 to 1, clamped; for example fractAt 0.33 gives
                // 0.5.
                double coerceInDouble = UiUtilsKt.coerceInDouble((fractAt - 0.18d) / 0.3d, 0.0d, 1.0d);
                // The dot is drawn only strictly inside that window, hiding it at both ends.
                if (coerceInDouble > 0.0d && coerceInDouble < 1.0d) {
                    strokeCanvas.save();
                    strokeCanvas.fillEnabled = true;
                    strokeCanvas.plotPoint(12.0d, Lerp.mix(coerceInDouble, 9.0d, coerceInDouble, 1.0d), 1.3d, 1.0d);
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.roundedRect(5.6d, 3.0d, 13.8d, 18.0d, 2.2d);
                for (int i = 0; i < 4; i++) {
                    // Ticks on the left edge at y 6.4, 10.1, 13.8 and 17.5.
                    double y = (i * 3.7d) + 6.4d;
                    strokeCanvas.lineTo(3.8d, y, 7.2d, y);
                }
                // Period falls from 3.4 at level 0 to 1.8 at level 1.
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.4d - (1.6d * level));
                for (int i = 0; i < 3; i++) {
                    ProceduralNoise.INSTANCE.getClass();
                    // Segment i begins at fractAt 0.05 + 0.2i (0.05, 0.25, 0.45) and ramps over
                    // 0.16; all fade out together between 0.92 and 0.99.
                    double smoothStep = ProceduralNoise.smoothStep(((fractAt - 0.05d) - (i * 0.2d)) / 0.16d) * (1.0d - ProceduralNoise.smoothStep((fractAt - 0.92d) / 0.07d));
                    strokeCanvas.save();
                    // The last segment is filled at full opacity; the first two are unfilled at
                    // 0.7.
                    strokeCanvas.fillEnabled = i == 2;
                    if (i < 2) {
                        strokeCanvas.opacity = 0.7d;
                    }
                    ArtImageKt.drawSegments(strokeCanvas, 5, smoothStep, new ClockDrawLambda(i, 7));
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
            default: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
                double time = (Double) timeArg;
                double level = (Double) levelArg;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                // Period falls from 2.8 at level 0 to 1.5 at level 1; the pulse window is fractAt
                // 0.18 to 0.9.
                double pulse = ProceduralNoise.pulse(ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.8d - (1.3d * level)), 0.18d, 0.9d, 0.12d);
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 9.6d, 6.2d, 2.4504422698000385d, 6.974335690969341d, 0.0d, 96);
                strokeCanvas.quadCurveTo(7.2d, 13.5d, 9.6d, 15.4d, 9.6d, 17.4d, false);
                strokeCanvas.quadCurveTo(16.8d, 13.5d, 14.4d, 15.4d, 14.4d, 17.4d, false);
                strokeCanvas.lineTo(9.6d, 17.4d, 14.4d, 17.4d);
                strokeCanvas.lineTo(10.2d, 19.6d, 13.8d, 19.6d);
                StrokeCanvas.penTo(strokeCanvas, 12.0d, 21.5d, 0.0d, 12);
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                // Opacity rises from 0.3 to 1.0 as pulse goes from 0 to 1.
                strokeCanvas.opacity = (0.7d * pulse) + 0.3d;
                strokeCanvas.polyline(new double[]{10.4d, 11.2d, 12.0d, 9.2d, 13.6d, 11.2d}, false);
                strokeCanvas.lineTo(12.0d, 9.4d, 12.0d, 14.0d);
                strokeCanvas.opacity = pulse;
                // Rays around the bulb, from the inner to the outer radius
                for (int i = 0; i < 5; i++) {
                    // Angles run from pi to 2pi in quarter-pi steps, so the five rays fan across a
                    // half turn.
                    double angle = ((i / 4.0d) + 1.0d) * 3.141592653589793d;
                    // Inner radius grows from 8.2 to 9.0 with pulse; each ray adds 1.6 beyond it.
                    double innerRadius = (0.8d * pulse) + 8.2d;
                    double x1 = WaveMath.cosLinear(angle, innerRadius, 12.0d);
                    double y1 = com.google.mediapipe.tasks.components.containers.a_2.a(angle, innerRadius, 9.6d);
                    double outerRadius = innerRadius + 1.6d;
                    strokeCanvas.lineTo(x1, y1, WaveMath.cosLinear(angle, outerRadius, 12.0d), com.google.mediapipe.tasks.components.containers.a_2.a(angle, outerRadius, 9.6d));
                }
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Set once in the constructor and read by invoke to pick a branch.
     */
    public final int iconIndex;
}
