// Kept out of the build: LivingIconPainter's private draw methods and variants 1 to 28 and the default (a layout
// measurement and the animated icons), kept here with its imports and constructor; they need
// app.result2.LayoutScope/Measurable, app.constraints.Constraints, app.animation2.IconCatalog,
// app.defaults.ContactDefaults and StrokeCanvas/ArtImageKt members the build lacks. Nothing in the build constructs
// these variants (the schedule grid's span, variant 0, is in the build).
package app.ui.screens3;

import app.animation2.ArrayCopyMapper;
import app.animation2.CellRule;
import app.animation2.IconCatalog;
import app.animation2.IconLibrary;
import app.animation2.PointMapper;
import app.animation2.ProceduralNoise;
import app.animation2.ScaleMapper;
import app.animation2.StrokeCanvas;
import app.camera.ColorRuleFunction;
import app.chart.ArtImageKt;
import app.chart.LambdaDispatch;
import app.constraints.Constraints;
import app.util.Pair2;
import kotlin.Unit;
import app.dashboard.ScheduleEvent;
import app.defaults.ContactDefaults;
import app.easing.Easing;
import kotlin.jvm.functions.Function3;
import app.grid.ItemKey;
import app.grid.ItemScope;
import app.interpolation.Lerp;
import app.math.UiUtilsKt;
import app.result2.LayoutScope;
import app.result2.Measurable;
import androidx.compose.ui.layout.Placeable;
import app.text.Oscillator;
import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import app.ui.components3.DispatchFunction;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three-argument function that picks its body by variant: a grid span, a layout
 * measurement, or one of the animated icons drawn on a canvas at a given time and intensity.
 */
public final class LivingIconPainterUnbuiltKinds implements Function3 {
    public final int variant;

    public LivingIconPainterUnbuiltKinds(int n) {
        this.variant = n;
    }

    /**
     * Variant 20. Draws four drifting points, then a body that bobs and tilts with phase = time *
     * speed. Function3 passes the arguments as Object. The casts throw ClassCastException unless
     * the first is a StrokeCanvas and the others are boxed Doubles. A null time or level throws
     * NullPointerException on unboxing, before the null check on the canvas runs. The method
     * returns Unit.INSTANCE.
     */
    private final Object drawFlame(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        // Rejects a null canvas with an exception. The message names the receiver
        // "$this$LivingIcon", and every canvas branch here uses the same check.
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        double strength = ArtImageKt.strength(level);
        // Speed rises linearly with level: 1.5 at level 0, 2.35 at level 0.5 and 3.2 at level 1.
        double speed = (level * 1.7d) + 1.5d;
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        // The four points use phases i/4 against the same 0.9 period argument, so they are spread
        // evenly along the cycle. At a fract of 0 a point sits at (7.6, 16.4) and at 1 it reaches
        // (2.2, 21.4). Its opacity (1 - fract) * strength falls to zero on the way.
        for (int i = 0; i < 4; i++) {
            ProceduralNoise.INSTANCE.getClass();
            double fract = ProceduralNoise.fract(time, 0.9d, i / 4.0d);
            strokeCanvas.plotPoint(7.6d - (5.4d * fract), (5.0d * fract) + 16.4d, 0.9d, (1 - fract) * strength);
        }
        strokeCanvas.restore();
        strokeCanvas.save();
        double phase = time * speed;
        // Both offsets use the same sine with opposite signs, so the body moves along one
        // diagonal. With sin = 1 and strength 1 the offset is (0.9, -0.9).
        strokeCanvas.translate(Math.sin(phase) * (0.9d * strength), Math.sin(phase) * ((-0.9d) * strength));
        // The tilt runs at twice the bob phase, around the centre (12, 12). Its amplitude argument
        // is 0.07 * strength, so a strength of 0 passes a zero amplitude.
        strokeCanvas.rotate(WaveMath.sinShifted(phase * 2, 0.6d, strength * 0.07d), 12.0d, 12.0d);
        // Closed outline of four points. The lineTo below redraws its diagonal from (10.8, 13.4)
        // to (20.6, 3.4) at opacity 0.7.
        strokeCanvas.polyline(new double[]{3.4d, 10.8d, 20.6d, 3.4d, 13.6d, 20.6d, 10.8d, 13.4d}, true);
        // The Unit singleton is read before the drawing ends. The same value is returned at the
        // end.
        Unit unit = Unit.INSTANCE;
        strokeCanvas.opacity = 0.7d;
        strokeCanvas.lineTo(10.8d, 13.4d, 20.6d, 3.4d);
        strokeCanvas.restore();
        return unit;
    }

    /**
     * Variant 18. Two parametric strokes, with 34 and 26 samples, are drawn under a rotation about
     * (11, 13). The restore sits right after them, so the three filled points after it are drawn
     * without that rotation.
     */
    private final Object drawSparkles(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        strokeCanvas.save();
        strokeCanvas.rotate(Oscillator.sample(time, 0.9d, 0.06d), 11.0d, 13.0d);
        {
            strokeCanvas.strokeParametric(34, new DispatchFunction(15), new DispatchFunction(16));
            strokeCanvas.strokeParametric(26, new DispatchFunction(17), new DispatchFunction(18));
            strokeCanvas.restore();
            strokeCanvas.fillEnabled = true;
            // Flat x,y pairs: point i reads points[2i] and points[2i + 1], so i = 2 plots at
            // (14.6, 10.6).
            double[] points = {17.4d, 6.0d, 20.6d, 11.4d, 14.6d, 10.6d};
            for (int i = 0; i < 3; i++) {
                // Each point gets its own offset i * 2.1 against a time warped by level, so the
                // three peak at different moments. With s the wave value, size is 0.7 + 0.9 s and
                // opacity is 0.3 + 0.7 s. At s = 0 these are 0.7 and 0.3; at s = 1 they are 1.6
                // and 1.0.
                double sinShiftedLinear = WaveMath.sinShiftedLinear(i * 2.1d, Easing.warpTime(level, 1.5d, 1.6d, time), 0.5d, 0.5d);
                int index = i * 2;
                strokeCanvas.plotPoint(points[index], points[index + 1], (sinShiftedLinear * 0.9d) + 0.7d, (sinShiftedLinear * 0.7d) + 0.3d);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Variant 19. Scales one filled 40-sample parametric shape about (12, 12.5). The cycle length
     * shrinks as level grows: 1.25 at level 0, 0.8 at level 1.
     */
    private final Object drawBulb(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 1.25d - (0.45d * level));
        // two heartbeat pulses, the second one weaker
        double beat = Math.max(ProceduralNoise.pulse(fractAt, 0.0d, 0.16d, 0.07d), ProceduralNoise.pulse(fractAt, 0.22d, 0.4d, 0.08d) * 0.7d);
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        // scale = 1 + strength * beat * 0.11. With strength 1 and a beat of 1 the shape grows by
        // 11%; with strength 0 it stays at 1 whatever the beat.
        double scale = ArtImageKt.strength(level) * (beat * 0.11d) + 1.0d;
        Unit unit = Unit.INSTANCE;
        strokeCanvas.scale(scale, scale, 12.0d, 12.5d);
        strokeCanvas.strokeParametric(40, new DispatchFunction(13), null);
        strokeCanvas.restore();
        return unit;
    }

    /**
     * Variant 21. Draws a static rounded rectangle, a top polyline and a ring, then a filled
     * centre that shrinks on each pulse and a dot at (18.2, 9.6) that flashes. The cycle length is
     * 3.0 - 1.4 * level: 3.0 at level 0, 1.6 at level 1.
     */
    private final Object drawDroplet(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.0d - (1.4d * level));
        strokeCanvas.roundedRect(2.4d, 7.0d, 19.2d, 13.2d, 3.0d);
        strokeCanvas.polyline(new double[]{8.2d, 7.0d, 9.8d, 4.4d, 14.2d, 4.4d, 15.8d, 7.0d}, false);
        strokeCanvas.circle(12.0d, 13.6d, 4.3d);
        double pulse = ProceduralNoise.pulse(fractAt, 0.0d, 0.2d, 0.08d);
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        // Radius 2.4 - 1.5 * pulse: 2.4 at rest and 0.9 when the pulse is 1.
        strokeCanvas.circle(12.0d, 13.6d, 2.4d - (1.5d * pulse));
        // Above 0.4 the dot is a plotted point that grows with the pulse: size 1 + 1.2 * pulse, so
        // 2.2 at pulse 1, with opacity equal to the pulse. Otherwise it is a fixed pen dot of size
        // 0.9 at half opacity.
        if (pulse > 0.4d) {
            strokeCanvas.plotPoint(18.2d, 9.6d, (1.2d * pulse) + 1.0d, pulse);
        } else {
            strokeCanvas.opacity = 0.5d;
            StrokeCanvas.penTo(strokeCanvas, 18.2d, 9.6d, 0.9d, 8);
        }
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    /**
     * Variant 22. Draws two outline halves that meet at x = 12, joined by a lighter spine. During
     * the first 60% of each cycle a filled shape sweeps across the middle. For the rest of the
     * cycle, four short strokes at 0.6 opacity are drawn instead. The cycle length is 3.0 - 1.4 *
     * level.
     */
    private final Object drawHourglass(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        strokeCanvas.quadCurveTo(12.0d, 7.0d, 8.0d, 4.6d, 3.0d, 6.2d, false);
        strokeCanvas.lineTo(3.0d, 6.2d, 3.0d, 18.4d);
        strokeCanvas.quadCurveTo(3.0d, 18.4d, 8.0d, 16.8d, 12.0d, 19.2d, false);
        strokeCanvas.quadCurveTo(12.0d, 7.0d, 16.0d, 4.6d, 21.0d, 6.2d, false);
        strokeCanvas.lineTo(21.0d, 6.2d, 21.0d, 18.4d);
        strokeCanvas.quadCurveTo(21.0d, 18.4d, 16.0d, 16.8d, 12.0d, 19.2d, true);
        // These outline calls are not inside a save/restore pair, so opacity is set back to 1 by
        // hand right after the spine.
        strokeCanvas.opacity = 0.6d;
        strokeCanvas.lineTo(12.0d, 7.0d, 12.0d, 19.2d);
        strokeCanvas.opacity = 1.0d;
        double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.0d - (1.4d * level));
        // The sweep angle is smoothStep(fractAt / 0.55) * π, timed against the first 55% of the
        // cycle. The branch below stops drawing it at 60%.
        double smoothStep = ProceduralNoise.smoothStep(fractAt / 0.55d) * 3.141592653589793d;
        if (fractAt < 0.6d) {
            strokeCanvas.save();
            strokeCanvas.fillEnabled = true;
            strokeCanvas.opacity = a_2.a(smoothStep, 0.65d, 0.35d);
            // edgeX comes from WaveMath.cosLinear with 8.6 and 12.0, the helper the timer variant
            // also uses for its ticks. The moving edge runs from the top curve down to y 18 minus
            // the lift share.
            double edgeX = WaveMath.cosLinear(smoothStep, 8.6d, 12.0d);
            // lift = 3 sin(angle) peaks mid-sweep. At angle π/2 it is 3, so the curve's control
            // point rises to y 2.2 and the edge top to 4.8. At 0 and π the lift is 0 and the top
            // sits at 6.6.
            double lift = (Math.sin(smoothStep) * 3.0d);
            double topY = 6.6d - (lift * 0.6d);
            strokeCanvas.quadCurveTo(12.0d, 7.4d, (12.0d + edgeX) / 2, 5.2d - lift, edgeX, topY, true);
            strokeCanvas.lineTo(edgeX, topY, edgeX, 18.0d - (lift * 0.6d));
            strokeCanvas.restore();
        } else {
            strokeCanvas.save();
            strokeCanvas.opacity = 0.6d;
            strokeCanvas.lineTo(5.6d, 10.2d, 9.6d, 9.6d);
            strokeCanvas.lineTo(5.6d, 13.4d, 9.6d, 12.8d);
            strokeCanvas.lineTo(14.4d, 9.6d, 18.4d, 10.2d);
            strokeCanvas.lineTo(14.4d, 12.8d, 18.4d, 13.4d);
            strokeCanvas.restore();
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 23. Draws a static rounded rectangle, an arc, a stem and a base. Three filled
     * vertical bars stand at x 10.1, 12.0 and 13.9, each centred on y 8.6 and offset by i * 1.9
     * against a time warped by level.
     */
    private final Object drawBrain(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        strokeCanvas.roundedRect(8.4d, 2.4d, 7.2d, 12.4d, 3.6d);
        StrokeCanvas.drawArc(strokeCanvas, 12.0d, 11.4d, 6.4d, 0.37699111843077515d, 2.764601535159018d, 0.0d, 96);
        strokeCanvas.lineTo(12.0d, 17.8d, 12.0d, 21.2d);
        strokeCanvas.lineTo(8.4d, 21.2d, 15.6d, 21.2d);
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        for (int i = 0; i < 3; i++) {
            double sinShiftedLinear = WaveMath.sinShiftedLinear(Easing.warpTime(level, 3.0d, 5.0d, time), i * 1.9d, 0.5d, 0.5d);
            // Opacity is 0.4 + 0.6 s and the half height is strength * s * 2.6. With s = 1 and
            // strength 1 a bar spans y 6.0 to 11.2; with s = 0 it shrinks to a point at 8.6.
            strokeCanvas.opacity = (sinShiftedLinear * 0.6d) + 0.4d;
            double x = (i * 1.9d) + 10.1d;
            double halfHeight = ArtImageKt.strength(level) * (sinShiftedLinear * 2.6d);
            double top = 8.6d - halfHeight;
            // Recomputes the same value as the half height above, so the bar stays centred on 8.6.
            halfHeight = ArtImageKt.strength(level) * (sinShiftedLinear * 2.6d);
            strokeCanvas.lineTo(x, top, x, 8.6d + halfHeight);
        }
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    /**
     * Variant 24. Everything sits inside one save/restore under a fixed rotation of 0.62 radians
     * about the centre. On top of that, the x shift comes from Oscillator.sample and the y shift
     * moves between 0 and -0.9 * strength through a sine moved into 0..1. Then come the outline, a
     * circle, two side polylines, a filled flickering curve and three falling points.
     */
    private final Object drawLeaf(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        double strength = ArtImageKt.strength(level);
        strokeCanvas.save();
        strokeCanvas.rotate(0.62d, 12.0d, 12.0d);
        {
            strokeCanvas.translate(Oscillator.sample(time, 31.0d, strength * 0.25d), ((Math.sin(time * 1.7d) * 0.5d) + 0.5d) * ((-0.9d) * strength));
            strokeCanvas.quadCurveTo(12.0d, 1.8d, 6.6d, 7.6d, 8.6d, 15.6d, false);
            strokeCanvas.lineTo(8.6d, 15.6d, 15.4d, 15.6d);
            strokeCanvas.quadCurveTo(15.4d, 15.6d, 17.4d, 7.6d, 12.0d, 1.8d, false);
            strokeCanvas.circle(12.0d, 8.8d, 1.9d);
            strokeCanvas.polyline(new double[]{8.6d, 11.6d, 5.4d, 16.6d, 8.6d, 15.6d}, false);
            strokeCanvas.polyline(new double[]{15.4d, 11.6d, 18.6d, 16.6d, 15.4d, 15.6d}, false);
            strokeCanvas.fillEnabled = true;
            // The curve's control y is 17.2 + 2 * (2.6 + strength * 2.4 * w), where w = 0.5 + 0.5
            // sin(17 t). It runs from 22.4 up to 22.4 + 4.8 * strength, so level sets how far the
            // flicker reaches.
            strokeCanvas.quadCurveTo(10.0d, 17.2d, 12.0d, (((Math.sin(time * 17.0d) * 0.5d) + 0.5d) * (strength * 2.4d) + 2.6d) * 2 + 17.2d, 14.0d, 17.2d, true);
            for (int i = 0; i < 3; i++) {
                ProceduralNoise.INSTANCE.getClass();
                // Each point lags the one before by a third of the 0.5 period. It falls from y 19
                // to 23 as fract goes from 0 to 1, fading by (1 - fract) * strength. Its x offset
                // uses hash(i, 0), seeded only by i, so each point keeps its column across cycles.
                double lerpValue = ProceduralNoise.fract(time, 0.5d, i / 3.0d);
                strokeCanvas.plotPoint(((ProceduralNoise.hash(i, 0) - 0.5d) * 1.6d) + 12.0d, lerpValue * 4.0d + 19.0d, 0.8d, (1 - lerpValue) * strength);
            }
            Unit unit = Unit.INSTANCE;
            strokeCanvas.restore();
            return unit;
        }
    }

    /**
     * Variant 25. Draws a circle with four ticks at 0.55 opacity, a short hand and a longer filled
     * hand, both turning about the centre, then a centre dot.
     */
    private final Object drawTimer(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        strokeCanvas.circle(12.0d, 12.0d, 9.0d);
        strokeCanvas.opacity = 0.55d;
        for (int i = 0; i < 4; i++) {
            // Tick angles are multiples of π/2: 0, π/2, π and 3π/2.
            double tickAngle = (i * 3.141592653589793d) / 2;
            StrokeCanvas.penTo(strokeCanvas, WaveMath.cosLinear(tickAngle, 6.8d, 12.0d), a_2.a(tickAngle, 6.8d, 12.0d), 0.9d, 8);
        }
        strokeCanvas.opacity = 1.0d;
        double speedUp = level * 4.0d;
        // angle = 2π t / (6 - 4 level). That is one full turn per 6 time units at level 0 and per
        // 2 units at level 1.
        double angle = (time * 6.283185307179586d) / (6.0d - speedUp);
        strokeCanvas.save();
        // The short hand turns at a twelfth of the long hand's angle. It is drawn 4.4 long (y 12
        // to 7.6), against 6.6 for the long hand.
        double hourAngle = angle / 12;
        strokeCanvas.rotate(hourAngle, 12.0d, 12.0d);
        strokeCanvas.lineTo(12.0d, 12.0d, 12.0d, 7.6d);
        strokeCanvas.restore();
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        strokeCanvas.rotate(angle, 12.0d, 12.0d);
        {
            strokeCanvas.lineTo(12.0d, 12.0d, 12.0d, 5.4d);
            // The restore comes before the dot, so the centre dot is drawn outside the rotated
            // state.
            strokeCanvas.restore();
            StrokeCanvas.penTo(strokeCanvas, 12.0d, 12.0d, 1.3d, 8);
            return Unit.INSTANCE;
        }
    }

    /**
     * Variant 26. Draws an outline of four quadratic curves while stateStack holds a
     * ColorRuleFunction. Its second argument, fractAt * 36 - 6, moves from -6 at fractAt 0 toward
     * 30 near 1. Then it draws a filled check polyline at width scale 1.15. The cycle length is
     * 2.8 - 1.2 * level.
     */
    private final Object drawShield(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.8d - (1.2d * level));
        strokeCanvas.save();
        strokeCanvas.stateStack = new ColorRuleFunction(3, (fractAt * 36.0d) - 6.0d);
        strokeCanvas.quadCurveTo(12.0d, 2.6d, 15.6d, 5.4d, 19.6d, 5.6d, false);
        strokeCanvas.quadCurveTo(19.6d, 5.6d, 20.4d, 16.4d, 12.0d, 21.4d, false);
        strokeCanvas.quadCurveTo(12.0d, 21.4d, 3.6d, 16.4d, 4.4d, 5.6d, false);
        strokeCanvas.quadCurveTo(4.4d, 5.6d, 8.4d, 5.4d, 12.0d, 2.6d, false);
        strokeCanvas.restore();
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        strokeCanvas.widthScale = 1.15d;
        strokeCanvas.polyline(new double[]{8.4d, 12.0d, 11.0d, 14.6d, 15.8d, 9.4d}, false);
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    /**
     * Variant 27. An outer save covers the whole figure, which rocks about (12, 19) with amplitude
     * 0.07 * strength. The vertical stroke and dot above y 7.6 get a nested rotation about (12,
     * 7.6), with an amplitude argument of 0.3 * strength and a frequency argument of 2.8 against
     * 1.4.
     */
    private final Object drawSmiley(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        double strength = ArtImageKt.strength(level);
        strokeCanvas.save();
        strokeCanvas.rotate(Oscillator.sample(time, 1.4d, strength * 0.07d), 12.0d, 19.0d);
        strokeCanvas.roundedRect(4.4d, 7.6d, 15.2d, 11.6d, 3.6d);
        strokeCanvas.lineTo(2.4d, 12.0d, 2.4d, 15.0d);
        strokeCanvas.lineTo(21.6d, 12.0d, 21.6d, 15.0d);
        strokeCanvas.save();
        strokeCanvas.rotate(Oscillator.sample(time, 2.8d, strength * 0.3d), 12.0d, 7.6d);
        strokeCanvas.lineTo(12.0d, 7.6d, 12.0d, 4.4d);
        strokeCanvas.fillEnabled = true;
        strokeCanvas.spiral(12.0d, 3.4d, 0.8d);
        strokeCanvas.restore();
        // eyes close briefly near the end of each cycle
        double blink = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.9d) > 0.94d ? 0.15d : 1.0d;
        // The gaze adds the same offset to both eyes, so they always stay 6.4 apart.
        double gaze = Oscillator.sample(time, 0.9d, strength * 0.9d);
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        strokeCanvas.scale(1.0d, blink, 12.0d, 12.4d);
        strokeCanvas.spiral(gaze + 8.8d, 12.4d, 1.25d);
        strokeCanvas.spiral(gaze + 15.2d, 12.4d, 1.25d);
        strokeCanvas.restore();
        // The second line is offset by 0.5 + 0.5 * level * sin(9t) below 16.2. At level 0.5 that
        // offset ranges from 0.25 to 0.75. It is drawn only when level exceeds 0.3.
        double sin = ((Math.sin(time * 9.0d) * 0.5d * level) + 0.5d);
        strokeCanvas.lineTo(9.6d, 16.2d, 14.4d, 16.2d);
        if (level > 0.3d) {
            strokeCanvas.opacity = 0.6d;
            strokeCanvas.lineTo(10.4d, 16.2d + sin, 13.6d, 16.2d + sin);
        }
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    /**
     * Variant 28. smoothStep2 builds over the first 62% of the cycle and is then scaled down by 1
     * - smoothStep((fractAt - 0.9) / 0.08). The same value drives the 8-cell drawCells pass and
     * the x shift of the shape below. The cycle length is 3.2 - 1.5 * level.
     */
    private final Object drawWind(Object canvasArg, Object timeArg, Object levelArg) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) canvasArg;
        double time = (Double) timeArg;
        double level = (Double) levelArg;
        Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
        double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.2d - (1.5d * level));
        double smoothStep = ProceduralNoise.smoothStep(fractAt / 0.62d);
        double smoothStep2 = (1 - ProceduralNoise.smoothStep((fractAt - 0.9d) / 0.08d)) * smoothStep;
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        ArtImageKt.drawCells(strokeCanvas, 8, smoothStep2, new DispatchFunction(22));
        strokeCanvas.restore();
        strokeCanvas.save();
        double abs = Math.abs(Math.sin(time * 9.0d)) * 0.5d;
        // The x shift 9 * progress - 1 runs from -1 at progress 0 to 8 at progress 1. The y shift
        // bounces between 1.4 and 1.4 - 0.5 * strength with |sin 9t|.
        strokeCanvas.translate((9.0d * smoothStep2) - 1.0d, 1.4d - (ArtImageKt.strength(level) * abs));
        strokeCanvas.polyline(new double[]{5.0d, 18.6d, 6.4d, 15.0d, 12.6d, 8.8d, 14.8d, 11.0d, 8.6d, 17.2d}, true);
        strokeCanvas.opacity = 0.7d;
        strokeCanvas.lineTo(6.4d, 15.0d, 8.6d, 17.2d);
        strokeCanvas.lineTo(11.2d, 10.2d, 13.4d, 12.4d);
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    /**
     * Switches on variant, and each branch casts the three arguments to its own types. A caller
     * must pass the types its variant expects, or the casts throw ClassCastException. Canvas
     * branches take (StrokeCanvas, Double time, Double level) and return Unit. Variant 1 returns
     * whatever layoutScope.layout returns.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The shared Unit returned by the inline canvas branches.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // Variant 1. Measures m, then reports a layout exactly the size of the resulting
            // placeable. It passes ContactDefaults.DEFAULT_ALIGNMENT and a LambdaDispatch holding
            // that placeable with tag 22.
            case 1: {
                LayoutScope layoutScope = (LayoutScope) first;
                Measurable m = (Measurable) second;
                Constraints constraints = (Constraints) third;
                Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
                Intrinsics.checkNotNullParameter(m, "m");
                // Only the maximum width and height of the incoming constraints, read from its
                // packed value, are passed on to createMaxConstraints.
                Placeable placeable = m.measure(UiHelpersKt.createMaxConstraints(0, Constraints.maxWidthOf(constraints.value), Constraints.maxHeightOf(constraints.value), 5));
                int width = placeable.getWidth();
                int height = placeable.getHeight();
                LambdaDispatch lambdaDispatch = new LambdaDispatch(placeable, 22);
                return layoutScope.layout(width, height, ContactDefaults.DEFAULT_ALIGNMENT, lambdaDispatch);
            }
            // Variant 2. Two 15-sample PointMapper passes share strength, time and speed = 2.3 +
            // 1.5 level: selector 2 at 0.45 opacity, then selector 3 at full opacity. Then comes a
            // body that bobs by up to 0.75 * strength and tilts about (12, 17). It carries two
            // pattern fills and a filled 4-sample stroke driven by time.
            case 2: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double strength = ArtImageKt.strength(level);
                double speed = (1.5d * level) + 2.3d;
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                strokeCanvas.opacity = 0.45d;
                strokeCanvas.strokeParametric(15, new PointMapper(strength, time, speed, 2), null);
                strokeCanvas.opacity = 1.0d;
                strokeCanvas.strokeParametric(15, new PointMapper(strength, time, speed, 3), null);
                strokeCanvas.restore();
                strokeCanvas.save();
                // The body runs at 0.62 of the speed of the layers above. At level 0 its phase
                // advances at 2.3 * 0.62 = 1.426 per time unit.
                double phase = time * speed * 0.62d;
                strokeCanvas.translate(0.0d, Math.sin(phase) * (0.75d * strength));
                strokeCanvas.rotate(WaveMath.sinShifted(phase, 1.1d, 0.085d * strength), 12.0d, 17.0d);
                strokeCanvas.quadCurveTo(5.0d, 14.6d, 12.0d, 19.4d, 19.0d, 14.6d, true);
                strokeCanvas.lineTo(4.4d, 14.6d, 19.6d, 14.6d);
                strokeCanvas.lineTo(12.0d, 14.6d, 12.0d, 3.6d);
                strokeCanvas.polyline(new double[]{12.9d, 4.8d, 18.0d, 12.6d, 12.9d, 12.6d}, true);
                StrokeCanvas.fillPattern(strokeCanvas, 13.0d, 6.0d, 18.0d, 12.4d, 1.35d, new CellRule(1), new CellRule(2));
                StrokeCanvas.fillPattern(strokeCanvas, 6.0d, 15.2d, 18.0d, 18.0d, 1.35d, new CellRule(3), new CellRule(4));
                strokeCanvas.opacity = 0.7d;
                strokeCanvas.polyline(new double[]{11.0d, 6.6d, 6.6d, 12.6d, 11.0d, 12.6d}, true);
                strokeCanvas.opacity = 1.0d;
                strokeCanvas.fillEnabled = true;
                strokeCanvas.strokeParametric(4, new TimedSwitchFunction(12, time), null);
                strokeCanvas.restore();
                return unit;
            }
            // Variant 3. All three diamonds share a phase rate of 1.6 + 2 level. The large one
            // rotates about its own centre (10.6, 13). The two small filled ones pulse out of
            // step, with wave offsets 1.0 and 3.4.
            case 3: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.save();
                double phase = time * (1.6d + (2.0d * level));
                strokeCanvas.rotate(Oscillator.sample(phase, 0.5d, 0.12d), 10.6d, 13.0d);
                IconCatalog.drawDiamond(strokeCanvas, 10.6d, 13.0d, a_2.a(phase, ArtImageKt.strength(level) * 0.7d, 7.6d));
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                double sinShiftedLinear = WaveMath.sinShiftedLinear(phase, 1.0d, 0.5d, 0.5d);
                // With wave value s, opacity is 0.35 + 0.65 s and size is 2.2 + 1.2 s. At s = 0
                // that gives 0.35 and 2.2; at s = 1 it gives 1.0 and 3.4. The third diamond's size
                // runs from 1.4 to 2.4.
                strokeCanvas.opacity = (sinShiftedLinear * 0.65d) + 0.35d;
                double size = (sinShiftedLinear * 1.2d) + 2.2d;
                IconCatalog.drawDiamond(strokeCanvas, 18.6d, 5.6d, size);
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                double sinShiftedLinear2 = WaveMath.sinShiftedLinear(phase, 3.4d, 0.5d, 0.5d);
                strokeCanvas.opacity = (sinShiftedLinear2 * 0.65d) + 0.35d;
                IconCatalog.drawDiamond(strokeCanvas, 19.4d, 18.4d, (sinShiftedLinear2 * 1.0d) + 1.4d);
                strokeCanvas.restore();
                return unit;
            }
            // Variant 4. The swing amplitude passed to a_2.b is strength * 0.34 *
            // dampedSine(fractAt, 3), with a cycle of 3.2 - 1.4 * level. With strength 0 that
            // amplitude term is 0.
            case 4: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.2d - (1.4d * level));
                double dampedSine = ProceduralNoise.dampedSine(fractAt, 3.0d) * 0.34d;
                double swing = a_2.b(time, 1.3d, 0.025d, ArtImageKt.strength(level) * dampedSine);
                strokeCanvas.save();
                // The pivot (12, 3.5) sits next to the pen dot at (12, 3.2). Everything up to the
                // inner restore turns with the swing.
                strokeCanvas.rotate(swing, 12.0d, 3.5d);
                {
                    StrokeCanvas.penTo(strokeCanvas, 12.0d, 3.2d, 1.25d, 8);
                    strokeCanvas.quadCurveTo(6.2d, 16.6d, 6.0d, 5.2d, 12.0d, 5.2d, false);
                    strokeCanvas.quadCurveTo(12.0d, 5.2d, 18.0d, 5.2d, 17.8d, 16.6d, true);
                    StrokeCanvas.fillPattern(strokeCanvas, 7.0d, 6.6d, 17.0d, 16.0d, 1.5d, new SwitchFunction(27), new SwitchFunction(28));
                    strokeCanvas.lineTo(4.4d, 16.9d, 19.6d, 16.9d);
                    strokeCanvas.save();
                    // A nested rotation about (12, 16.9) goes against the swing, scaled by 1.9 and
                    // fading to zero as fractAt reaches 1. For fractAt 0.5 and swing 0.1 it is 0.5
                    // * -0.19 = -0.095.
                    strokeCanvas.rotate((1 - fractAt) * (-swing * 1.9d), 12.0d, 16.9d);
                    strokeCanvas.fillEnabled = true;
                    strokeCanvas.spiral(12.0d, 19.6d, 0.85d);
                    strokeCanvas.restore();
                    // The two restores close the nested save, then the outer one, so the arcs
                    // below are drawn without the swing.
                    strokeCanvas.restore();
                    double pulse = ProceduralNoise.pulse(fractAt, 0.02d, 0.5d, 0.12d);
                    double waveOpacity = ArtImageKt.strength(level) * pulse;
                    // Arcs are skipped when their opacity would fall to 0.02 or below. The radius
                    // is 2.6 + 3.2 fractAt, so 4.2 at 0.5. The right arc covers -0.5 to 0.5
                    // radians at x 20.2; the left covers π - 0.5 to π + 0.5 at x 3.8, its mirror
                    // image.
                    if (waveOpacity > 0.02d) {
                        strokeCanvas.save();
                        strokeCanvas.fillEnabled = true;
                        strokeCanvas.opacity = waveOpacity;
                        double radius = (fractAt * 3.2d) + 2.6d;
                        StrokeCanvas.drawArc(strokeCanvas, 20.2d, 9.0d, radius, -0.5d, 0.5d, 0.0d, 96);
                        StrokeCanvas.drawArc(strokeCanvas, 3.8d, 9.0d, radius, 2.641592653589793d, 3.641592653589793d, 0.0d, 96);
                        strokeCanvas.restore();
                    }
                    return unit;
                }
            }
            // Variant 5. Three polylines and a short line form a static outline. Three filled
            // points rise from near (16.4, 3.4), then comes a pen dot at (12, 17) whose opacity
            // comes from a_2.b.
            case 5: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.polyline(new double[]{3.0d, 11.4d, 12.0d, 3.6d, 21.0d, 11.4d}, false);
                strokeCanvas.polyline(new double[]{5.4d, 10.0d, 5.4d, 20.4d, 18.6d, 20.4d, 18.6d, 10.0d}, false);
                strokeCanvas.polyline(new double[]{10.0d, 20.4d, 10.0d, 14.6d, 14.0d, 14.6d, 14.0d, 20.4d}, false);
                strokeCanvas.lineTo(16.4d, 7.4d, 16.4d, 4.2d);
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                for (int i = 0; i < 3; i++) {
                    ProceduralNoise proceduralNoise = ProceduralNoise.INSTANCE;
                    double index = i;
                    proceduralNoise.getClass();
                    // The cycle length is 2.4 - level (2.4 at level 0, 1.4 at level 1), and point
                    // i lags by i/3. As fract goes from 0 to 1, y climbs from 3.4 to 0, size grows
                    // from 0.8 to 1.5 and opacity falls from 0.9 to 0. The x wobble sin(5 fract +
                    // i) * 1.5 fract widens as the point rises.
                    double fract = ProceduralNoise.fract(time, 2.4d - (1.0d * level), index / 3.0d);
                    strokeCanvas.plotPoint(Math.sin((5.0d * fract) + index) * 1.5d * fract + 16.4d, 3.4d - (fract * 3.4d), (0.7d * fract) + 0.8d, (1 - fract) * 0.9d);
                }
                strokeCanvas.opacity = a_2.b(time, 2.3d, 0.4d, 0.6d);
                StrokeCanvas.penTo(strokeCanvas, 12.0d, 17.0d, 1.2d, 8);
                strokeCanvas.restore();
                return unit;
            }
            // Variant 6. A rounded rectangle and a tail polyline, then three filled dots at x 8,
            // 12 and 16 that hop in turn.
            case 6: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.roundedRect(3.0d, 3.8d, 18.0d, 12.8d, 4.2d);
                strokeCanvas.polyline(new double[]{7.6d, 16.6d, 6.6d, 20.6d, 11.6d, 16.6d}, false);
                strokeCanvas.fillEnabled = true;
                for (int i = 0; i < 3; i++) {
                    ProceduralNoise.INSTANCE.getClass();
                    // The cycle length is 1.3 - 0.5 level, and each dot lags the previous one by
                    // 0.16.
                    double fract = ProceduralNoise.fract(time, 1.3d - (0.5d * level), (-i) * 0.16d);
                    // max(0, sin(2.2π fract)) is positive until fract ≈ 0.4545 and again from
                    // about 0.909. The fract < 0.46 gate drops that second hump. The peak at fract
                    // ≈ 0.227 gives 2.2, lifting the dot from y 10.2 to 10.2 - 2.2 * strength.
                    double bounce = Math.max(0.0d, Math.sin(fract * 3.141592653589793d * 2.2d)) * (fract < 0.46d ? 1.0d : 0.0d) * 2.2d;
                    strokeCanvas.spiral((i * 4.0d) + 8.0d, 10.2d - (ArtImageKt.strength(level) * bounce), 0.85d);
                }
                return unit;
            }
            // Variant 7. A 64-sample parametric shape turns in steps about the centre. The filled
            // circle of radius 2.9 is drawn after the restore, so it does not turn.
            case 7: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                // The step length is 1.1 - 0.6 level (1.1 at level 0, 0.5 at level 1). The whole
                // part counts finished steps, and the fractional part divided by 0.45 feeds
                // smoothStep. For example, at level 0.5 and time 2.0: steps = 2.5, floor = 2,
                // stepProgress ≈ 1.11, so the angle is (2 + smoothStep(1.11)) * π/4.
                double steps = time / (1.1d - (0.6d * level));
                double floor = Math.floor(steps);
                ProceduralNoise proceduralNoise = ProceduralNoise.INSTANCE;
                double stepProgress = (steps - Math.floor(steps)) / 0.45d;
                proceduralNoise.getClass();
                // turns by an eighth of a circle per step
                double angle = ((ProceduralNoise.smoothStep(stepProgress) + floor) * 6.283185307179586d) / 8;
                strokeCanvas.save();
                strokeCanvas.rotate(angle, 12.0d, 12.0d);
                strokeCanvas.strokeParametric(64, new DispatchFunction(10), null);
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                strokeCanvas.circle(12.0d, 12.0d, 2.9d);
                strokeCanvas.restore();
                return unit;
            }
            // Variant 8. The whole group bobs by Oscillator.sample(time, 1.6, 0.35 strength). It
            // holds a 46-sample shape, two filled PointMapper passes and an arc at 0.7 opacity
            // whose ends move with 0.9 * time. Selector 0 uses 12 samples; selector 1 uses 8 at
            // 0.55 opacity. Both passes use speed 2.2 + 2.4 level.
            case 8: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double strength = ArtImageKt.strength(level);
                strokeCanvas.save();
                strokeCanvas.translate(0.0d, Oscillator.sample(time, 1.6d, strength * 0.35d));
                strokeCanvas.strokeParametric(46, new DispatchFunction(11), null);
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                double speed = (2.4d * level) + 2.2d;
                strokeCanvas.strokeParametric(12, new PointMapper(strength, time, speed, 0), null);
                strokeCanvas.opacity = 0.55d;
                strokeCanvas.strokeParametric(8, new PointMapper(strength, time, speed, 1), null);
                strokeCanvas.restore();
                strokeCanvas.opacity = 0.7d;
                double phase = 0.9d * time;
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 13.4d, 4.6d, a_2.a(phase, 0.25d, 1.9477874452256718d), a_2.a(phase, 0.25d, 3.078760800517997d), 0.0d, 96);
                strokeCanvas.restore();
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.6d - (1.2d * level));
                // The falling point shows only in the last 45% of a cycle of length 2.6 - 1.2
                // level. drop maps 0.55..1 onto 0..1: fractAt 0.775 gives 0.5, size 0.95 and
                // opacity 0.5.
                if (fractAt > 0.55d) {
                    strokeCanvas.save();
                    strokeCanvas.fillEnabled = true;
                    double drop = (fractAt - 0.55d) / 0.45d;
                    strokeCanvas.plotPoint(12.0d, Lerp.lerp(drop, 3.2d, drop, 20.4d), 1.15d - (0.4d * drop), 1.0d - drop);
                    strokeCanvas.restore();
                }
                return unit;
            }
            // Variant 9. Draws an axis polyline at 0.55 opacity, then a 5-point path revealed by
            // drawCells with 22 cells, plus a filled dot at the sampled point.
            case 9: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.opacity = 0.55d;
                strokeCanvas.polyline(new double[]{3.4d, 3.4d, 3.4d, 20.6d, 20.6d, 20.6d}, false);
                strokeCanvas.opacity = 1.0d;
                // progress is smoothStep(fractAt / 0.6) over a cycle of 3.6 - 1.8 level. The cells
                // and the dot use the same progress, so the dot tracks the revealed end.
                double progress = ProceduralNoise.smoothStep(ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.6d - (1.8d * level)) / 0.6d);
                double[] path = {5.6d, 16.8d, 9.2d, 12.6d, 12.2d, 14.8d, 15.4d, 8.6d, 19.4d, 5.6d};
                ArtImageKt.drawCells(strokeCanvas, 22, progress, new ArrayCopyMapper(path, 0));
                // Arrays.copyOf(path, 10) hands sampleCurve a new array holding all 10 values, 5
                // x,y pairs. The returned pair holds Numbers, read as doubles.
                Pair2 point = ArtImageKt.sampleCurve(progress, Arrays.copyOf(path, 10));
                double x = ((Number) point.first).doubleValue();
                double y = ((Number) point.second).doubleValue();
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                strokeCanvas.spiral(x, y, a_2.b(time, 8.0d, 0.5d, 0.9d));
                strokeCanvas.restore();
                return unit;
            }
            // Variant 10. Six arcs in pairs mirrored about x 12 and a centre line at 0.6 opacity.
            // Then a trail of points moves along an 8-point path over a cycle of 2.2 - 1.2 level.
            case 10: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                StrokeCanvas.drawArc(strokeCanvas, 8.6d, 8.0d, 4.2d, 2.356194490192345d, 5.969026041820607d, 0.0d, 96);
                StrokeCanvas.drawArc(strokeCanvas, 15.4d, 8.0d, 4.2d, 3.455751918948773d, 7.0685834705770345d, 0.0d, 96);
                StrokeCanvas.drawArc(strokeCanvas, 6.6d, 13.4d, 3.9d, 1.413716694115407d, 4.71238898038469d, 0.0d, 96);
                StrokeCanvas.drawArc(strokeCanvas, 17.4d, 13.4d, 3.9d, -1.5707963267948966d, 1.7278759594743864d, 0.0d, 96);
                StrokeCanvas.drawArc(strokeCanvas, 9.4d, 17.0d, 3.4d, 0.3141592653589793d, 3.2986722862692828d, 0.0d, 96);
                StrokeCanvas.drawArc(strokeCanvas, 14.6d, 17.0d, 3.4d, -0.15707963267948966d, 2.827433388230814d, 0.0d, 96);
                strokeCanvas.opacity = 0.6d;
                strokeCanvas.lineTo(12.0d, 5.0d, 12.0d, 20.2d);
                strokeCanvas.opacity = 1.0d;
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                double progress = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.2d - (1.2d * level));
                double[] path = {12.0d, 19.0d, 12.0d, 14.4d, 8.4d, 12.6d, 9.6d, 8.6d, 12.0d, 9.8d, 15.4d, 8.0d, 16.2d, 12.4d, 12.0d, 14.4d};
                // a short trail of points following the path, each slightly behind and smaller
                for (int i = 0; i < 5; i++) {
                    // Point i sits 0.035 * i behind progress, and negative values are skipped.
                    // Early in a cycle fewer than five points show: at progress 0.05 only i = 0
                    // and 1 are drawn.
                    double delayed = progress - (i * 0.035d);
                    if (delayed >= 0.0d) {
                        Pair2 point = ArtImageKt.sampleCurve(delayed, Arrays.copyOf(path, 16));
                        double x = ((Number) point.first).doubleValue();
                        double y = ((Number) point.second).doubleValue();
                        // The fade grows by 0.18 per step back, so i = 4 draws at size 0.58 and
                        // opacity 0.28.
                        double fade = i * 0.18d;
                        strokeCanvas.plotPoint(x, y, 1.3d - fade, 1.0d - fade);
                    }
                }
                strokeCanvas.restore();
                return unit;
            }
            // Variant 11. An outline of three quadratic curves meets at a moving tip: tipX = sway
            // + 11.2, and tipY comes from a sine around 3.4 with amplitude 0.9 * strength. A
            // filled inner shape has its own tip, and three points rise from near the outer tip.
            case 11: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double strength = ArtImageKt.strength(level);
                // The sway feeds Oscillator.sample(time, 3.1, 1.3 strength) into a_2.b with
                // amplitude argument 0.5 * strength, so level scales both terms.
                double sway = a_2.b(time, 7.3d, strength * 0.5d, Oscillator.sample(time, 3.1d, strength * 1.3d));
                double tipY = WaveMath.sinShiftedLinear(time * 5.2d, 1.0d, strength * 0.9d, 3.4d);
                double tipX = sway + 11.2d;
                strokeCanvas.quadCurveTo(7.4d, 19.4d, 2.6d, 12.0d, tipX, tipY, false);
                strokeCanvas.quadCurveTo(tipX, tipY, 21.6d, 12.6d, 16.6d, 19.4d, false);
                strokeCanvas.quadCurveTo(16.6d, 19.4d, 12.0d, 23.0d, 7.4d, 19.4d, false);
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                double innerTipX = WaveMath.sinShiftedLinear(time * 4.0d, 2.0d, strength * 0.8d, 12.0d);
                // Both inner curves compute their shared point with the same argument 6.1 * time,
                // so they meet at one point.
                strokeCanvas.quadCurveTo(9.8d, 19.0d, 8.0d, 15.0d, innerTipX, a_2.a(6.1d * time, 0.7d, 11.4d), false);
                double flicker = time * 6.1d;
                strokeCanvas.quadCurveTo(innerTipX, a_2.a(flicker, 0.7d, 11.4d), 16.0d, 15.0d, 14.2d, 19.0d, true);
                for (int i = 0; i < 3; i++) {
                    ProceduralNoise proceduralNoise = ProceduralNoise.INSTANCE;
                    double offset = i / 3.0d;
                    proceduralNoise.getClass();
                    double fract = ProceduralNoise.fract(time, 1.7d, offset);
                    // The jitter hash is seeded by i and by the cycle number floor(time / 1.7 +
                    // offset). A point therefore gets a new x offset, (hash - 0.5) * 3.2, each
                    // time it restarts.
                    double jitter = (ProceduralNoise.hash(i, (int) Math.floor((time / 1.7d) + offset)) - 0.5d) * 3.2d;
                    double centerX = (sway * 0.6d) + 12.0d;
                    double startY = tipY - 0.5d;
                    // Each point rises 4.2 above tipY - 0.5 over its cycle while fading by (1 -
                    // fract) * strength.
                    strokeCanvas.plotPoint(centerX + jitter, startY - (4.2d * fract), 0.8d, (1 - fract) * strength);
                }
                strokeCanvas.restore();
                return unit;
            }
            // Variant 12. A circle with a pattern fill, three turning arcs with spin = time * (0.7
            // + 1.6 level), then four fixed arcs.
            case 12: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double spin = time * (0.7d + (1.6d * level));
                strokeCanvas.circle(12.0d, 12.0d, 9.0d);
                StrokeCanvas.fillPattern(strokeCanvas, 3.0d, 3.0d, 21.0d, 21.0d, 1.7d, new SwitchFunction(29), new CellRule(0));
                strokeCanvas.save();
                for (int i = 0; i < 3; i++) {
                    double angle = spin + ((i * 3.141592653589793d) / 3);
                    double sin = Math.sin(angle);
                    // The three angles are spaced π/3 apart. Opacity is 0.35 + 0.65 |sin|, radius
                    // is 9 |cos|, and the sign of sin picks the right or left half, with only i =
                    // 0 filled. With spin 0: i = 0 gives opacity 0.35, radius 9 and the right
                    // half; i = 1 (angle ≈ 1.047) gives opacity ≈ 0.91 and radius 4.5.
                    strokeCanvas.opacity = 0.35d + (Math.abs(sin) * 0.65d);
                    strokeCanvas.fillEnabled = i == 0;
                    double radius = Math.abs(Math.cos(angle)) * 9.0d;
                    double end;
                    double start;
                    if (sin >= 0.0d) {
                        end = 1.5707963267948966d;
                        start = -1.5707963267948966d;
                    } else {
                        end = 4.71238898038469d;
                        start = 1.5707963267948966d;
                    }
                    StrokeCanvas.drawArc(strokeCanvas, 12.0d, 12.0d, radius, start, end, 9.0d, 64);
                }
                strokeCanvas.restore();
                strokeCanvas.opacity = 0.8d;
                // These fixed arcs are drawn after the restore. First a half arc of radius 9 at
                // 0.8 opacity, then two arcs at 0.55 opacity centred 4.6 above and below the
                // centre.
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 12.0d, 9.0d, 0.0d, 3.141592653589793d, 2.0d, 64);
                strokeCanvas.opacity = 0.55d;
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 7.4d, 7.7d, 0.15d, 2.991592653589793d, 1.5d, 64);
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 16.6d, 7.7d, 0.15d, 2.991592653589793d, 1.5d, 64);
                return unit;
            }
            // Variant 13. The cycle length is 3.6 - 1.6 level. Progress rises over fractAt
            // 0..0.45, then a factor built from (fractAt - 0.86) / 0.08 scales it down. It drives
            // 5 drawCells cells and sets the cursor x through Easing.mapRange(progress, 5.6, 11.4,
            // 1.3).
            case 13: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.6d - (1.6d * level));
                strokeCanvas.roundedRect(2.4d, 4.4d, 19.2d, 15.2d, 3.0d);
                strokeCanvas.polyline(new double[]{6.4d, 9.4d, 9.4d, 12.0d, 6.4d, 14.6d}, false);
                double typed = ProceduralNoise.smoothStep(fractAt / 0.45d);
                double progress = (1 - ProceduralNoise.smoothStep((fractAt - 0.86d) / 0.08d)) * typed;
                ArtImageKt.drawCells(strokeCanvas, 5, progress, new DispatchFunction(12));
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                // blinking cursor
                if (Math.sin(time * 7.0d) > -0.3d) {
                    double cursorX = Easing.mapRange(progress, 5.6d, 11.4d, 1.3d);
                    strokeCanvas.lineTo(cursorX, 10.6d, cursorX, 14.6d);
                }
                strokeCanvas.restore();
                return unit;
            }
            // Variant 14. The group shifts by cos(phase) * 1.5 strength in x and by
            // Oscillator.sample in y, with phase = time * (1.2 + 1.6 level). It holds a circle, a
            // line at width scale 1.25 reset to 1 afterwards, and a filled 1.3-radian arc. That
            // arc starts at 2.2 * time whatever the level.
            case 14: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double strength = ArtImageKt.strength(level);
                strokeCanvas.save();
                double phase = time * (1.2d + (1.6d * level));
                strokeCanvas.translate(Math.cos(phase) * (1.5d * strength), Oscillator.sample(phase, 1.3d, strength * 1.1d));
                strokeCanvas.circle(10.4d, 10.4d, 6.2d);
                strokeCanvas.widthScale = 1.25d;
                strokeCanvas.lineTo(15.2d, 15.2d, 20.4d, 20.4d);
                strokeCanvas.widthScale = 1.0d;
                strokeCanvas.fillEnabled = true;
                double glintStart = time * 2.2d;
                StrokeCanvas.drawArc(strokeCanvas, 10.4d, 10.4d, 3.6d, glintStart, glintStart + 1.3d, 0.0d, 96);
                strokeCanvas.restore();
                return unit;
            }
            // Variant 15. A rounded rectangle, a header line, two posts and a 2 by 3 grid of
            // cells. One cell per step is drawn as a filled spiral, and the rest as dim pen dots.
            case 15: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                strokeCanvas.roundedRect(3.4d, 4.8d, 17.2d, 15.6d, 2.6d);
                strokeCanvas.lineTo(3.4d, 9.4d, 20.6d, 9.4d);
                double ringStrength = ArtImageKt.strength(level) * 0.5d;
                // ringStrength is 0.5 * strength. With strength 1 and sin 1, the tops rise to 2.8
                // - 0.2 = 2.6. While sin(3t) ≤ 0 they stay at 2.8.
                double ringTop = 2.8d - ((Math.max(0.0d, Math.sin(time * 3.0d)) * ringStrength) * 0.4d);
                strokeCanvas.lineTo(8.0d, ringTop, 8.0d, 6.4d);
                strokeCanvas.lineTo(16.0d, ringTop, 16.0d, 6.4d);
                // The step length is 1.1 - 0.6 level: 1.1 at level 0, 0.5 at level 1. The index
                // cycles through 0..5. Java's % keeps the sign of the dividend, so a negative time
                // gives 0 or a negative index, and a negative index matches no cell.
                int activeCell = ((int) Math.floor(time / (1.1d - (0.6d * level)))) % 6;
                for (int i = 0; i < 6; i++) {
                    // i % 3 picks the column and i / 3 the row, so i = 4 sits at (12.0, 16.8).
                    double x = ((i % 3) * 4.4d) + 7.6d;
                    double y = ((i / 3) * 3.8d) + 13.0d;
                    strokeCanvas.save();
                    if (i == activeCell) {
                        strokeCanvas.fillEnabled = true;
                        strokeCanvas.spiral(x, y, a_2.b(time, 6.0d, 0.25d, 0.9d));
                    } else {
                        strokeCanvas.opacity = 0.55d;
                        StrokeCanvas.penTo(strokeCanvas, x, y, 1.1d, 8);
                    }
                    strokeCanvas.restore();
                }
                return unit;
            }
            // Variant 16. A rounded square plus filled contents drawn by drawCells with 11 cells
            // at width scale 1.2, scaled about the centre by a damped bounce.
            case 16: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.4d - (1.6d * level));
                strokeCanvas.roundedRect(3.8d, 3.8d, 16.4d, 16.4d, 3.8d);
                // The cycle length is 3.4 - 1.6 level. Progress rises over fractAt 0..0.28, and a
                // factor built from (fractAt - 0.86) / 0.12 scales it down.
                double progress = ProceduralNoise.smoothStep(fractAt / 0.28d) * (1 - ProceduralNoise.smoothStep((fractAt - 0.86d) / 0.12d));
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                strokeCanvas.widthScale = 1.2d;
                // Maps fractAt 0.26..0.76 onto 0..1, pinned to 0 before and 1 after; fractAt 0.51
                // gives 0.5. The scale is then 1 + 0.16 * dampedSine(clamped, 1.5).
                double clamped = UiUtilsKt.coerceInDouble((fractAt - 0.26d) / 0.5d, 0.0d, 1.0d);
                double scale = (ProceduralNoise.dampedSine(clamped, 1.5d) * 0.16d) + 1.0d;
                strokeCanvas.scale(scale, scale, 12.0d, 12.0d);
                ArtImageKt.drawCells(strokeCanvas, 11, progress, new DispatchFunction(14));
                strokeCanvas.restore();
                return unit;
            }
            // Variant 17. A closed polyline with a zigzag bottom bobs by Oscillator.sample with
            // amplitude 0.5 * strength, over a cycle of 4 - 2 level. Three lines inside it are
            // drawn by drawCells with ScaleMapper(i, length).
            case 17: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 4.0d - (2.0d * level));
                strokeCanvas.save();
                strokeCanvas.translate(0.0d, Oscillator.sample(time, 2.0d, 0.5d * ArtImageKt.strength(level)));
                strokeCanvas.polyline(new double[]{6.0d, 3.0d, 18.0d, 3.0d, 18.0d, 20.6d, 16.0d, 19.0d, 14.0d, 20.6d, 12.0d, 19.0d, 10.0d, 20.6d, 8.0d, 19.0d, 6.0d, 20.6d}, true);
                for (int i = 0; i < 3; i++) {
                    ProceduralNoise.INSTANCE.getClass();
                    // Line i starts at fractAt 0.08 + 0.2 i and builds over 0.16: i = 0 at 0.08, i
                    // = 1 at 0.28, i = 2 at 0.48. All three use the same factor built from
                    // (fractAt - 0.9) / 0.08.
                    double appear = ProceduralNoise.smoothStep(((fractAt - 0.08d) - (i * 0.2d)) / 0.16d);
                    double progress = (1 - ProceduralNoise.smoothStep((fractAt - 0.9d) / 0.08d)) * appear;
                    // The last line is shorter (4 against 7) and filled. The first two are set to
                    // 0.7 opacity inside their own save/restore.
                    double lineLength = i == 2 ? 4.0d : 7.0d;
                    strokeCanvas.save();
                    strokeCanvas.fillEnabled = i == 2;
                    if (i < 2) {
                        strokeCanvas.opacity = 0.7d;
                    }
                    ArtImageKt.drawCells(strokeCanvas, 5, progress, new ScaleMapper(i, lineLength));
                    strokeCanvas.restore();
                }
                strokeCanvas.restore();
                return unit;
            }
            // Variants 18 to 28 pass the three arguments unchanged to the private draw methods and
            // return their Unit.
            case 18:
                return drawSparkles(first, second, third);
            case 19:
                return drawBulb(first, second, third);
            case 20:
                return drawFlame(first, second, third);
            case 21:
                return drawDroplet(first, second, third);
            case 22:
                return drawHourglass(first, second, third);
            case 23:
                return drawBrain(first, second, third);
            case 24:
                return drawLeaf(first, second, third);
            case 25:
                return drawTimer(first, second, third);
            case 26:
                return drawShield(first, second, third);
            case 27:
                return drawSmiley(first, second, third);
            case 28:
                return drawWind(first, second, third);
            // Runs for any variant not listed above, including 0 and negatives. The cycle length
            // is 2.2 - 0.9 level. The tilt is -0.2 * dampedSine(fractAt, 2) * strength, so
            // strength 0 gives no tilt.
            default: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) first;
                double time = (Double) second;
                double level = (Double) third;
                Intrinsics.checkNotNullParameter(strokeCanvas, "$this$LivingIcon");
                double fractAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.2d - (0.9d * level));
                double dampedSine = ProceduralNoise.dampedSine(fractAt, 2.0d) * ArtImageKt.strength(level);
                strokeCanvas.save();
                double tilt = dampedSine * -0.2d;
                strokeCanvas.rotate(tilt, 12.0d, 12.0d);
                IconLibrary.drawIcon(strokeCanvas);
                strokeCanvas.restore();
                strokeCanvas.save();
                // mirrored copy
                strokeCanvas.scale(-1.0d, 1.0d, 12.0d, 12.0d);
                strokeCanvas.rotate(tilt, 12.0d, 12.0d);
                IconLibrary.drawIcon(strokeCanvas);
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                for (int i = 0; i < 5; i++) {
                    // The angles fan out 0.62 apart around -π/2: i = 0 ≈ -2.81, i = 2 = -π/2, i =
                    // 4 ≈ -0.33. The distance is 1 + 7 fractAt. Opacity is (1 - fractAt)², so 0.25
                    // at fractAt 0.5.
                    double angle = ((i - 2) * 0.62d) + (-1.5707963267948966d);
                    double distance = (7.0d * fractAt) + 1.0d;
                    double x = WaveMath.cosLinear(angle, distance, 12.0d);
                    double y = Lerp.lerp(fractAt, 3.0d, fractAt, a_2.a(angle, distance, 11.6d));
                    double remaining = 1 - fractAt;
                    strokeCanvas.plotPoint(x, y, 1.1d, remaining * remaining);
                }
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
        }
    }
}
