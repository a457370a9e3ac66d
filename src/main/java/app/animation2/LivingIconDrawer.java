/*
 * Draws one of 29 small animated line icons onto a StrokeCanvas, chosen by the integer variant
 * fixed at construction. invoke receives the canvas, a time value and an intensity value as boxed
 * objects, unboxes them, and either draws inline or hands the same three arguments to one of the
 * private draw methods. Each drawing derives its motion from time, mostly through ProceduralNoise
 * phase values whose second argument shrinks as intensity grows, and scales the motion by
 * ArtImageKt.ease(intensity). Drawing settings such as fillEnabled, opacity and transforms are
 * changed between save and restore pairs, so each pair must stay balanced.
 */
package app.animation2;

import app.motion.Easing;
import app.camera.ColorRuleFunction;
import app.chart.ArtImageKt;
import com.google.mediapipe.tasks.components.containers.a_2;
import app.ui.components3.DispatchFunction;
import app.ui.components3.WaveMath;
import app.util.Pair2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.gallery.ClockDrawLambda;
import app.anim.Lerp;
import app.text.Oscillator;
import app.ui.screens3.GaugeFunction;

import java.util.Arrays;
import kotlin.ranges.RangesKt;

/**
 * Implemented as a raw Function3, so all three arguments arrive as Object and are cast in every
 * branch; passing anything but a StrokeCanvas, a Double and a Double throws ClassCastException,
 * and a null time or intensity throws NullPointerException when it is unboxed.
 */
public final class LivingIconDrawer implements Function3 {

    /**
     * Selects the drawing in invoke: 0 to 28 each have their own case, and any other value,
     * including negatives, falls through to the default point sphere.
     */
    public final int variant;

    /**
     * Stores the variant only; nothing is drawn until invoke is called.
     */
    public LivingIconDrawer(int variant) {
        this.variant = variant;
    }

    /**
     * Three staggered bars follow a shared outline, with each bar's progress gated by its own
     * start time and all of them by one common fade-out.
     */
    private final Object drawSignalBars(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        // The outline and the three header dots are drawn every frame regardless of the phase, so
        // only the bars animate.
        strokeCanvas.roundedRect(2.6d, 4.4d, 18.8d, 15.2d, 2.6d);
        strokeCanvas.lineTo(2.6d, 8.6d, 21.4d, 8.6d);
        strokeCanvas.opacity = 0.6d;
        StrokeCanvas.penTo(strokeCanvas, 5.4d, 6.5d, 0.9d, 8);
        StrokeCanvas.penTo(strokeCanvas, 7.6d, 6.5d, 0.9d, 8);
        StrokeCanvas.penTo(strokeCanvas, 9.8d, 6.5d, 0.9d, 8);
        strokeCanvas.opacity = 1.0d;
        // The second argument drops from 3.0 at intensity 0 to 1.6 at intensity 1, so higher
        // intensity replays the bars more often.
        double animate = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.0d - (1.4d * intensity));
        for (int i = 0; i < 3; i++) {
            // each bar rises a little later than the previous one
            double rise = ProceduralNoise.smoothStep((animate - 0.05d - (i * 0.18d)) / 0.16d);
            // The fade-out argument runs from 0 at animate 0.92 to 1 at 0.99 and is shared by all
            // bars, so they all withdraw together at the end of each cycle.
            double progress = (1.0d - ProceduralNoise.smoothStep((animate - 0.92d) / 0.07d)) * rise;
            strokeCanvas.save();
            // Only the first bar is filled, and the later two are drawn at reduced opacity; both
            // settings are set inside save so that restore can undo them before the next bar.
            strokeCanvas.fillEnabled = i == 0;
            if (i > 0) {
                strokeCanvas.opacity = 0.65d;
            }
            ArtImageKt.drawPartial(strokeCanvas, 5, progress, new ClockDrawLambda(i, 8));
            strokeCanvas.restore();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                double jolt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.8d - (1.2d * intensity));
                // The same outline and folded corner reappear in case 12, with identical
                // coordinates.
                strokeCanvas.polyline(new double[]{6.0d, 2.8d, 14.0d, 2.8d, 18.6d, 7.4d, 18.6d, 21.2d, 6.0d, 21.2d}, true);
                strokeCanvas.opacity = 0.7d;
                strokeCanvas.polyline(new double[]{14.0d, 2.8d, 14.0d, 7.4d, 18.6d, 7.4d}, false);
                strokeCanvas.opacity = 1.0d;
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                // buzz is scaled by ease(intensity) on the next line, so at intensity 0 the zoom
                // stays at 1 whatever jolt is.
                double buzz = ProceduralNoise.dampedSine(jolt, 2.0d) * 0.3d;
                double zoom = (ArtImageKt.ease(intensity) * buzz) + 1.0d;
                // The rotation pivot 12.3, 14.6 is the crossing point of the two strokes drawn
                // below (9.4 to 15.2 horizontally, 11.7 to 17.5 vertically), so the plus turns in
                // place; a smoothStep value of 1 gives a quarter turn.
                strokeCanvas.rotate(ProceduralNoise.smoothStep(jolt / 0.3d) * 1.5707963267948966d, 12.3d, 14.6d);
                strokeCanvas.scale(zoom, zoom, 12.3d, 14.6d);
                strokeCanvas.lineTo(9.4d, 14.6d, 15.2d, 14.6d);
                strokeCanvas.lineTo(12.3d, 11.7d, 12.3d, 17.5d);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 1: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                strokeCanvas.save();
                // nod is scaled by ease(intensity), which makes the body translation vanish when
                // that value is 0.
                double nod = ArtImageKt.ease(intensity) * 0.5d;
                // vibe grows with time at a rate of 6 per unit at intensity 0 and 12 at intensity
                // 1; every oscillation in this case is driven from it, keeping the bob, the legs
                // and the tail feelers in step.
                double vibe = time * ((intensity * 6.0d) + 6.0d);
                strokeCanvas.translate(0.0d, Oscillator.oscillate(vibe, 0.5d, nod));
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 13.6d, 4.6d, 0.0d, 6.283185307179586d, 6.0d, 64);
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 7.8d, 3.0d, 3.141592653589793d, 6.283185307179586d, 0.0d, 96);
                strokeCanvas.opacity = 0.6d;
                strokeCanvas.lineTo(12.0d, 8.0d, 12.0d, 19.4d);
                strokeCanvas.opacity = 1.0d;
                // Draws three pairs of mirrored lines: hips at y 10.6, 13.8 and 17.0, feet at y
                // 9.4, 13.0 and 16.6; the left foot is moved by +swing and the right by -swing, so
                // the two sides move in opposite directions.
                for (int i = 0; i < 3; i++) {
                    double legSwing = ArtImageKt.ease(intensity) * 1.3d;
                    double leg = i;
                    // The phase argument leg·π puts neighbouring pairs half a wave apart.
                    double swing = WaveMath.phasedWave(leg * 3.141592653589793d, vibe, legSwing);
                    double footY = (leg * 3.6d) + 9.4d;
                    double hipY = (3.2d * leg) + 10.6d;
                    strokeCanvas.lineTo(7.6d, hipY, 3.6d, footY + swing);
                    strokeCanvas.lineTo(16.4d, hipY, 20.4d, footY - swing);
                }
                double wag = Oscillator.oscillate(vibe, 0.4d, 0.9d);
                strokeCanvas.lineTo(10.4d, 5.2d, wag + 8.4d, 2.6d);
                strokeCanvas.lineTo(13.6d, 5.2d, wag + 15.6d, 2.6d);
                strokeCanvas.fillEnabled = true;
                StrokeCanvas.penTo(strokeCanvas, 10.0d, 12.6d, 1.2d, 8);
                StrokeCanvas.penTo(strokeCanvas, 14.0d, 15.4d, 1.2d, 8);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 2: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                // sweepAt drives both the partially drawn curve and the position of the dot, so
                // the dot stays on the drawn portion.
                double sweepAt = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 1.7d - (0.7d * intensity));
                // Seven x, y points; ArrayCopyMapper and pointAlong both read this one array.
                double[] points = {2.0d, 12.0d, 7.6d, 12.0d, 9.6d, 6.4d, 12.6d, 18.4d, 15.0d, 9.2d, 16.6d, 12.0d, 22.0d, 12.0d};
                strokeCanvas.curve(40, new ArrayCopyMapper(points, 1), new GaugeFunction(14, sweepAt));
                // Arrays.copyOf with the full length of 14 hands pointAlong a fresh copy, so
                // nothing done to that argument can reach the array that ArrayCopyMapper holds.
                Pair2 point = ArtImageKt.pointAlong(sweepAt, Arrays.copyOf(points, 14));
                double pointX = ((Number) point.first).doubleValue();
                double pointY = ((Number) point.second).doubleValue();
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                strokeCanvas.fillCircle(pointX, pointY, 1.0d);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 3: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                double speed = intensity * 1.2d;
                // Once the phase goes above 0.93 the vertical scale drops to 0.12, so at the end
                // of every cycle the eye is squashed to 12% of its height about y = 12 for a short
                // moment.
                double blink = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.3d - speed) > 0.93d ? 0.12d : 1.0d;
                strokeCanvas.save();
                // The scale is set before both lid curves and the pupil, so the blink also
                // flattens the iris and the highlight.
                strokeCanvas.scale(1.0d, blink, 12.0d, 12.0d);
                strokeCanvas.quadCurveTo(2.6d, 12.0d, 12.0d, 2.8d, 21.4d, 12.0d, false);
                strokeCanvas.quadCurveTo(21.4d, 12.0d, 12.0d, 21.2d, 2.6d, 12.0d, false);
                double look = Oscillator.oscillate(speed + 0.9d, time, ArtImageKt.ease(intensity) * 2.4d);
                double bob = Oscillator.oscillate(time, 1.7d, 0.7d) + 12.0d;
                strokeCanvas.circle(look + 12.0d, bob, 3.7d);
                strokeCanvas.fillEnabled = true;
                // The highlight's horizontal offset is look·1.25, which is larger than the iris's
                // offset, so the highlight moves slightly further than the iris when it looks to
                // the side.
                strokeCanvas.fillCircle((look * 1.25d) + 12.0d, bob, 1.3d);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 4: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                strokeCanvas.roundedRect(4.6d, 4.4d, 14.8d, 10.6d, 2.0d);
                strokeCanvas.polyline(new double[]{4.6d, 15.4d, 2.4d, 19.4d, 21.6d, 19.4d, 19.4d, 15.4d}, false);
                // The second argument falls from 3.0 at intensity 0 to 1.6 at intensity 1.
                double mute = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.0d - (1.4d * intensity));
                // The rise argument reaches 1 at mute 0.5, and the fall argument runs from mute
                // 0.88 to 0.96; multiplying them gives speaking, which grows, holds and then drops
                // inside each cycle.
                double rise = ProceduralNoise.smoothStep(mute / 0.5d);
                double speaking = (1.0d - ProceduralNoise.smoothStep((mute - 0.88d) / 0.08d)) * rise;
                strokeCanvas.opacity = 0.7d;
                strokeCanvas.lineTo(7.6d, 8.0d, 12.4d, 8.0d);
                strokeCanvas.opacity = 1.0d;
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                ArtImageKt.drawPartial(strokeCanvas, 5, speaking, new DispatchFunction(20));
                // sin(7·time) stays above -0.3 for about 60% of each 2π/7 ≈ 0.9 time-unit cycle,
                // so the dot blinks on and off independently of the phase.
                if (Math.sin(time * 7.0d) > -0.3d) {
                    StrokeCanvas.penTo(strokeCanvas, Easing.mix(speaking, 7.0d, 7.6d, 1.2d), 11.4d, 1.1d, 8);
                }
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 5: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                double signal = ProceduralNoise.pulse(ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.8d - (1.2d * intensity)), 0.15d, 0.92d, 0.06d);
                strokeCanvas.save();
                // The whole megaphone, including the rays drawn below, turns about 12, 12 inside
                // this save.
                strokeCanvas.rotate(a_2.b(time, 1.5d, 0.12d * ArtImageKt.ease(intensity), -0.5d), 12.0d, 12.0d);
                strokeCanvas.roundedRect(2.0d, 9.6d, 9.2d, 4.8d, 1.4d);
                strokeCanvas.polyline(new double[]{11.2d, 9.6d, 14.4d, 7.2d, 14.4d, 16.8d, 11.2d, 14.4d}, false);
                strokeCanvas.opacity = 0.6d;
                StrokeCanvas.penTo(strokeCanvas, 5.6d, 12.0d, 1.1d, 8);
                strokeCanvas.fillEnabled = true;
                // opacity is taken from the pulse of the phase, so the rays fade in and out, while
                // the body above is drawn before this assignment and keeps opacity 0.6 for the dot
                // and the default for the outline.
                strokeCanvas.opacity = signal;
                // i = -1, 0, 1 gives three rays that start at y 9.8, 12 and 14.2 and end at y 7.6,
                // 12 and 16.4, spreading out from the mouth of the megaphone.
                for (int i = -1; i < 2; i++) {
                    double ray = i;
                    strokeCanvas.lineTo(16.2d, (2.2d * ray) + 12.0d, 21.6d, (ray * 4.4d) + 12.0d);
                }
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 6: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                double strike = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.0d - (1.4d * intensity));
                // charge scales the shake amplitudes on the next two lines, so the phone only
                // shakes while the pulse is non-zero near the start of the cycle.
                double charge = ProceduralNoise.pulse(strike, 0.0d, 0.22d, 0.05d);
                // This outer save is restored only at the end of the case; the inner save and
                // restore around the leak rectangle sit inside it.
                strokeCanvas.save();
                strokeCanvas.translate(Oscillator.oscillate(time, 46.0d, charge * 0.45d), 0.0d);
                strokeCanvas.rotate(Oscillator.oscillate(time, 40.0d, charge * 0.04d), 12.0d, 12.0d);
                strokeCanvas.roundedRect(6.4d, 2.4d, 11.2d, 19.2d, 3.0d);
                strokeCanvas.opacity = 0.6d;
                strokeCanvas.lineTo(10.6d, 5.0d, 13.4d, 5.0d);
                strokeCanvas.opacity = 1.0d;
                // The rise argument goes from 0 at strike 0.1 to 1 at 0.3, the fade argument from
                // strike 0.9 to 0.98; leak is the product of the two and controls both the
                // rectangle's opacity and its position.
                double rise = ProceduralNoise.smoothStep((strike - 0.1d) / 0.2d);
                double leak = (1.0d - ProceduralNoise.smoothStep((strike - 0.9d) / 0.08d)) * rise;
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                strokeCanvas.opacity = leak;
                strokeCanvas.roundedRect(8.6d, a_2.z(1.0d, leak, 1.6d, 9.0d), 6.8d, 4.6d, 1.5d);
                strokeCanvas.restore();
                // Set after the inner restore, so the lower line is drawn at 55% of leak under the
                // outer save and is reset by the final restore.
                strokeCanvas.opacity = leak * 0.55d;
                strokeCanvas.lineTo(8.8d, 16.6d, 13.4d, 16.6d);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 7: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                double chords = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.6d - (1.1d * intensity));
                // The argument is 0 until chords passes 0.34 and reaches 1 at 0.84, so the squash
                // waits until the falling dot below has finished its drop.
                double jam = ProceduralNoise.dampedSine(RangesKt.coerceIn((chords - 0.34d) / 0.5d, 0.0d, 1.0d), 2.0d);
                strokeCanvas.save();
                // The scale is anchored at 12, 20.6, which is the bottom edge of the outline, so
                // the base stays put while the body widens by up to 5% and flattens by up to 7% in
                // proportion to jam.
                strokeCanvas.scale((0.05d * jam) + 1.0d, 1.0d - (jam * 0.07d), 12.0d, 20.6d);
                strokeCanvas.polyline(new double[]{4.6d, 8.2d, 19.4d, 8.2d, 20.4d, 20.6d, 3.6d, 20.6d}, true);
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 8.2d, 3.6d, 3.141592653589793d, 6.283185307179586d, 4.8d, 64);
                strokeCanvas.restore();
                // breath reaches 1 at chords 0.34; before that the dot moves with breath,
                // afterwards the else branch draws it settled at 12, 14.6 with opacity 0.9.
                double breath = RangesKt.coerceIn(chords / 0.34d, 0.0d, 1.0d);
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                if (breath < 1.0d) {
                    strokeCanvas.fillCircle(12.0d, Lerp.blend(breath, 9.4d, breath, 0.6d), 1.1d);
                } else {
                    strokeCanvas.opacity = 0.9d;
                    StrokeCanvas.penTo(strokeCanvas, 12.0d, 14.6d, 1.3d, 8);
                }
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 8: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                strokeCanvas.save();
                // hop and the phase from Easing.phase set the swing, and the pivot 12, 4 sits
                // above the shape so the whole outline sways from the top.
                double hop = ArtImageKt.ease(intensity) * 0.1d;
                strokeCanvas.rotate(a_2.a(Easing.phase(intensity, 1.6d, 1.6d, time), hop, 0.5d), 12.0d, 4.0d);
                strokeCanvas.lineTo(7.6d, 8.4d, 7.6d, 16.6d);
                // The straight runs and the three arcs connect end to end: 7.6 down to 16.6, a
                // radius-4 arc around 11.6 reaching 15.6, up to 6.4, a radius-2.6 arc over to
                // 10.4, down to 15.6, a radius-1.3 arc to 13.0 and up to 10.0.
                StrokeCanvas.drawArc(strokeCanvas, 11.6d, 16.6d, 4.0d, 3.141592653589793d, 0.0d, 0.0d, 96);
                strokeCanvas.lineTo(15.6d, 16.6d, 15.6d, 6.4d);
                StrokeCanvas.drawArc(strokeCanvas, 13.0d, 6.4d, 2.6d, 0.0d, -3.141592653589793d, 0.0d, 96);
                strokeCanvas.lineTo(10.4d, 6.4d, 10.4d, 15.6d);
                StrokeCanvas.drawArc(strokeCanvas, 11.7d, 15.6d, 1.3d, 3.141592653589793d, 0.0d, 0.0d, 96);
                strokeCanvas.lineTo(13.0d, 15.6d, 13.0d, 10.0d);
                strokeCanvas.fillEnabled = true;
                // The twelve points passed here lie on or close to the strokes above (for example
                // 13.0, 3.8 lies exactly 2.6 above the arc centre 13.0, 6.4), so the filled dot
                // moves along the drawn outline by the phase.
                Pair2 point = ArtImageKt.pointAlong(ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.2d - (1.0d * intensity)), 7.6d, 8.4d, 7.6d, 16.6d, 9.0d, 19.8d, 11.6d, 20.6d, 14.4d, 19.6d, 15.6d, 16.6d, 15.6d, 6.4d, 14.6d, 4.2d, 13.0d, 3.8d, 11.2d, 4.4d, 10.4d, 6.4d, 10.4d, 15.6d);
                StrokeCanvas.penTo(strokeCanvas, ((Number) point.first).doubleValue(), ((Number) point.second).doubleValue(), 1.35d, 8);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 9: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                // glide falls from 1.6 at intensity 0 to 1.0 at intensity 1 and is used for both
                // the phase and the count of completed cycles further down.
                double glide = 1.6d - (0.6d * intensity);
                double phase = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, glide);
                // The first smoothStep argument reaches 1 at phase 0.55, and the second starts at
                // phase 0.6 and reaches 1 at 0.95; subtracting the second from the first and
                // halving the result gives pick, which goes up, holds and comes back down each
                // cycle.
                double pick = (ProceduralNoise.smoothStep(phase / 0.55d) - ProceduralNoise.smoothStep((phase - 0.6d) / 0.35d)) * 0.5d;
                double peel = ArtImageKt.ease(intensity) * pick;
                strokeCanvas.save();
                strokeCanvas.rotate(peel, 8.4d, 8.4d);
                StrokeCanvas.drawArc(strokeCanvas, 8.4d, 8.4d, 5.2d, -1.7361944901923447d, 3.3069908169872413d, 0.0d, 96);
                // Both lines start on the radius-5.2 arc around 8.4, 8.4: 4.86² + 1.86² ≈ 5.2².
                strokeCanvas.lineTo(13.26d, 10.26d, 19.6d, 16.6d);
                strokeCanvas.lineTo(10.26d, 13.26d, 16.6d, 19.6d);
                strokeCanvas.quadCurveTo(19.6d, 16.6d, 20.9d, 20.9d, 16.6d, 19.6d, true);
                strokeCanvas.restore();
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                // half a turn further on every completed cycle
                strokeCanvas.rotate((Math.floor(time / glide) * 0.5d) + peel, 8.4d, 8.4d);
                strokeCanvas.curve(24, new DispatchFunction(19), null);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 10: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                // The second argument falls from 3.6 at intensity 0 to 2.0 at intensity 1, giving
                // the slowest cycle of the inline cases.
                double caret = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.6d - (1.6d * intensity));
                strokeCanvas.roundedRect(4.4d, 3.0d, 15.2d, 18.0d, 2.2d);
                strokeCanvas.opacity = 0.6d;
                strokeCanvas.lineTo(7.6d, 7.2d, 16.4d, 7.2d);
                strokeCanvas.lineTo(7.6d, 10.4d, 13.6d, 10.4d);
                strokeCanvas.opacity = 1.0d;
                // commit climbs as the argument goes from caret 0 to 0.45 and falls as the
                // argument goes from caret 0.92 to 0.99.
                double rise = ProceduralNoise.smoothStep(caret / 0.45d);
                double commit = (1.0d - ProceduralNoise.smoothStep((caret - 0.92d) / 0.07d)) * rise;
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                ArtImageKt.drawPartial(strokeCanvas, 26, commit, new DispatchFunction(21));
                strokeCanvas.restore();
                // glow is 0 until caret passes 0.5 and reaches 1 at 0.64; for example caret 0.57
                // gives 0.5. The badge is drawn only while glow is above 0 and caret is below
                // 0.93.
                double glow = RangesKt.coerceIn((caret - 0.5d) / 0.14d, 0.0d, 1.0d);
                if (glow > 0.0d && caret < 0.93d) {
                    strokeCanvas.save();
                    strokeCanvas.fillEnabled = true;
                    double grow = a_2.z(1.0d, glow, 0.5d, 1.0d);
                    // The scale is anchored at the badge centre 16.4, 16.2, so the badge grows in
                    // place without drifting.
                    strokeCanvas.scale(grow, grow, 16.4d, 16.2d);
                    strokeCanvas.opacity = glow;
                    strokeCanvas.circle(16.4d, 16.2d, 1.9d);
                    StrokeCanvas.penTo(strokeCanvas, 16.4d, 16.2d, 0.0d, 12);
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                double pull = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.8d - (1.2d * intensity));
                strokeCanvas.roundedRect(2.8d, 6.8d, 18.4d, 13.0d, 2.6d);
                strokeCanvas.roundedRect(14.8d, 11.2d, 6.4d, 4.4d, 1.6d);
                strokeCanvas.opacity = 0.6d;
                strokeCanvas.lineTo(5.4d, 6.8d, 16.6d, 4.2d);
                strokeCanvas.lineTo(16.6d, 4.2d, 16.6d, 6.8d);
                strokeCanvas.opacity = 1.0d;
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                // The status light is drawn every frame inside its own save, so its fill setting
                // cannot affect the outline or the coin drawn after it.
                strokeCanvas.plotPoint(17.4d, 13.4d, 1.2d, a_2.b(time, 4.0d, 0.4d, 0.6d));
                strokeCanvas.restore();
                // open reaches 1 at pull 0.4, and from then until the cycle wraps, the block below
                // is skipped and no coin is drawn.
                double open = RangesKt.coerceIn(pull / 0.4d, 0.0d, 1.0d);
                if (open < 1.0d) {
                    strokeCanvas.save();
                    strokeCanvas.fillEnabled = true;
                    // Opacity fades from 1 to 0.5 as open goes from 0 to 1.
                    strokeCanvas.opacity = 1.0d - (0.5d * open);
                    // The extra arc argument, |cos(9·time)|·2.2 + 0.3, swings between 0.3 and 2.5
                    // independently of the phase.
                    StrokeCanvas.drawArc(strokeCanvas, 9.4d, Lerp.blend(open, 7.4d, open, -1.6d), 2.2d, 0.0d, 6.283185307179586d, (Math.abs(Math.cos(time * 9.0d)) * 2.2d) + 0.3d, 64);
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                double sweep = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.8d - (1.8d * intensity));
                strokeCanvas.polyline(new double[]{6.0d, 2.8d, 14.0d, 2.8d, 18.6d, 7.4d, 18.6d, 21.2d, 6.0d, 21.2d}, true);
                strokeCanvas.opacity = 0.7d;
                strokeCanvas.polyline(new double[]{14.0d, 2.8d, 14.0d, 7.4d, 18.6d, 7.4d}, false);
                strokeCanvas.opacity = 1.0d;
                for (int i = 0; i < 3; i++) {
                    // The staggered starts are at sweep 0.06, 0.28 and 0.50, each taking 0.18 to
                    // reach 1, which is slower and more widely spaced than the bars in
                    // drawSignalBars.
                    double rise = ProceduralNoise.smoothStep((sweep - 0.06d - (i * 0.22d)) / 0.18d);
                    double scuffTrail = (1.0d - ProceduralNoise.smoothStep((sweep - 0.92d) / 0.07d)) * rise;
                    strokeCanvas.save();
                    strokeCanvas.fillEnabled = i == 0;
                    if (i > 0) {
                        strokeCanvas.opacity = 0.7d;
                    }
                    ArtImageKt.drawPartial(strokeCanvas, 5, scuffTrail, new ClockDrawLambda(i, 9));
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                // The glow and the motes are drawn inside this save; the structure below is drawn
                // after the restore with the settings from before it.
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                double drift = 1.2d * intensity;
                double lift = a_2.b(drift + 0.8d, time, 0.5d, 0.5d);
                strokeCanvas.opacity = (lift * 0.5d) + 0.5d;
                // The circle rises by up to 3.4 units from y 17.4, scaled both by lift and by
                // ease(intensity).
                strokeCanvas.circle(12.0d, 17.4d - (ArtImageKt.ease(intensity) * (lift * 3.4d)), 2.6d);
                for (int i = 0; i < 3; i++) {
                    double index = i;
                    // The offsets 0, 1/3 and 2/3 spread the three motes a third of a cycle apart,
                    // so they don't rise together.
                    double mote = ProceduralNoise.fract(time, 3.2d - drift, index / 3.0d);
                    // The x position starts from a hash of i that takes no time argument and
                    // drifts left by up to 3 units as mote grows; the y position passed to
                    // WaveMath.sway grows with mote.
                    strokeCanvas.plotPoint((ProceduralNoise.hash(i, 7) * 18.0d) + 4.0d - (mote * 3.0d), WaveMath.sway(11.0d * mote, index, 0.8d, (19.0d * mote) + 2.0d), 0.85d, Oscillator.oscillate(mote, 3.141592653589793d, 0.9d));
                }
                strokeCanvas.restore();
                strokeCanvas.quadCurveTo(2.4d, 4.6d, 12.0d, 6.6d, 21.6d, 4.6d, true);
                strokeCanvas.lineTo(5.0d, 9.8d, 19.0d, 9.8d);
                strokeCanvas.lineTo(12.0d, 5.8d, 12.0d, 9.8d);
                strokeCanvas.lineTo(7.4d, 5.8d, 6.4d, 21.2d);
                strokeCanvas.lineTo(16.6d, 5.8d, 17.6d, 21.2d);
                return Unit.INSTANCE;
            }
            case 14: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                strokeCanvas.polyline(new double[]{12.0d, 4.4d, 22.0d, 9.2d, 12.0d, 14.0d, 2.0d, 9.2d}, true);
                strokeCanvas.lineTo(6.4d, 11.6d, 6.4d, 16.0d);
                strokeCanvas.quadCurveTo(6.4d, 16.0d, 12.0d, 20.4d, 17.6d, 16.0d, true);
                strokeCanvas.lineTo(17.6d, 16.0d, 17.6d, 11.6d);
                strokeCanvas.save();
                double whip = ArtImageKt.ease(intensity) * 0.34d;
                // The pivot 21.6, 9.4 is the upper end of the line that follows, so the line and
                // the circle at 21.6, 16.4 swing together from that point.
                strokeCanvas.rotate(Math.sin(Easing.phase(intensity, 1.6d, 2.2d, time)) * whip, 21.6d, 9.4d);
                strokeCanvas.lineTo(21.6d, 9.4d, 21.6d, 15.0d);
                strokeCanvas.fillEnabled = true;
                strokeCanvas.fillCircle(21.6d, 16.4d, 0.9d);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 15: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                // The translation and rotation apply only to the circle; the arc below is drawn
                // after the restore and stays still.
                strokeCanvas.save();
                strokeCanvas.translate(0.0d, Oscillator.oscillate(time, 2.0d, ArtImageKt.ease(intensity) * 0.5d));
                strokeCanvas.rotate(Oscillator.oscillate(time, 1.3d, 0.1d), 12.0d, 12.0d);
                strokeCanvas.circle(12.0d, 7.8d, 3.8d);
                strokeCanvas.restore();
                StrokeCanvas.drawArc(strokeCanvas, 12.0d, 21.0d, 7.6d, 3.141592653589793d, 6.283185307179586d, 7.2d, 64);
                double sound = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.4d - (1.0d * intensity));
                strokeCanvas.save();
                strokeCanvas.fillEnabled = true;
                // Opacity is ease(intensity)·(1 - sound) and the radius is 1.6 + 3.4·sound, so the
                // arc grows from 1.6 towards 5.0 while fading out.
                strokeCanvas.opacity = ArtImageKt.ease(intensity) * (1.0d - sound);
                StrokeCanvas.drawArc(strokeCanvas, 17.6d, 6.4d, (sound * 3.4d) + 1.6d, -1.319468914507713d, 0.6283185307179586d, 0.0d, 96);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 16: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                // wave is an angle in radians; the sine is multiplied by 0.24·ease(intensity), so
                // the beam tilts by at most 0.24 radians and stays level at intensity 0.
                double wave = Math.sin(((1.3d * intensity) + 1.1d) * time) * 0.24d * ArtImageKt.ease(intensity);
                strokeCanvas.lineTo(12.0d, 4.2d, 12.0d, 19.8d);
                strokeCanvas.lineTo(8.0d, 19.8d, 16.0d, 19.8d);
                StrokeCanvas.penTo(strokeCanvas, 12.0d, 3.4d, 1.2d, 8);
                strokeCanvas.save();
                // The beam from 4.4 to 19.6 is 15.2 long, twice the 7.6 arm length used for the
                // pans, so each pan hangs from one end of the tilted beam.
                strokeCanvas.rotate(wave, 12.0d, 6.4d);
                strokeCanvas.lineTo(4.4d, 6.4d, 19.6d, 6.4d);
                strokeCanvas.restore();
                for (int side : new int[]{-1, 1}) {
                    double armLength = side * 7.6d;
                    // The sign of armLength picks the left or right end; the pivot is computed
                    // from wave, armLength and the beam centre 12, 6.4.
                    double pivotX = WaveMath.cosWave(wave, armLength, 12.0d);
                    double pivotY = a_2.a(wave, armLength, 6.4d);
                    strokeCanvas.save();
                    // Only the right pan, side 1, is filled.
                    strokeCanvas.fillEnabled = side > 0;
                    strokeCanvas.lineTo(pivotX, pivotY, pivotX - 2.8d, pivotY + 6.4d);
                    strokeCanvas.lineTo(pivotX, pivotY, pivotX + 2.8d, pivotY + 6.4d);
                    StrokeCanvas.drawArc(strokeCanvas, pivotX, pivotY + 6.4d, 2.8d, 0.0d, 3.141592653589793d, 2.0d, 64);
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
            case 17:
                return drawBlinkingEyes(obj, obj2, obj3);
            case 18:
                return drawGauge(obj, obj2, obj3);
            case 19: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                double tug = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.4d - (1.0d * intensity));
                strokeCanvas.save();
                double tilt = ProceduralNoise.dampedSine(tug, 1.5d) * 0.5d;
                strokeCanvas.rotate(ArtImageKt.ease(intensity) * tilt, 8.0d, 12.0d);
                strokeCanvas.circle(8.0d, 12.0d, 4.4d);
                strokeCanvas.lineTo(12.4d, 12.0d, 21.4d, 12.0d);
                strokeCanvas.lineTo(17.4d, 12.0d, 17.4d, 15.2d);
                strokeCanvas.lineTo(20.6d, 12.0d, 20.6d, 14.4d);
                strokeCanvas.fillEnabled = true;
                strokeCanvas.fillCircle(8.0d, 12.0d, 1.0d);
                strokeCanvas.restore();
                return Unit.INSTANCE;
            }
            case 20:
                return drawSpinningArc(obj, obj2, obj3);
            case 21:
                return drawSlider(obj, obj2, obj3);
            case 22:
                return drawStrokedPath(obj, obj2, obj3);
            case 23:
                return drawSunburst(obj, obj2, obj3);
            case 24:
                return drawBracket(obj, obj2, obj3);
            case 25:
                return drawSpinningDisc(obj, obj2, obj3);
            case 26:
                return drawSignalBars(obj, obj2, obj3);
            case 27:
                return drawBellLift(obj, obj2, obj3);
            case 28:
                return drawSteam(obj, obj2, obj3);
            default: {
                StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
                double time = (Double) obj2;
                double intensity = (Double) obj3;
                // spin grows with time at a rate of 0.55 per unit at intensity 0 and 1.45 at
                // intensity 1 and is added to every point's angle, which turns the whole sphere.
                double spin = time * ((0.9d * intensity) + 0.55d);
                double pulse = Oscillator.oscillate(time, 1.5d, 0.045d);
                double scale = (ArtImageKt.ease(intensity) * pulse) + 1.0d;
                // golden angle, spreads the points evenly over a sphere
                double golden = (3.0d - Math.sqrt(5.0d)) * 3.141592653589793d;
                for (int i = 0; i < 96; i++) {
                    double index = i;
                    // y goes from 1 - 1/96 ≈ 0.9896 for i = 0 to -0.9896 for i = 95, so it never
                    // reaches ±1 and the ring radius on the next line never becomes zero or takes
                    // the square root of a negative.
                    double y = 1.0d - (((index + 0.5d) * 2.0d) / 96);
                    double ring = Math.sqrt(1.0d - (y * y));
                    double ang = (index * golden) + spin;
                    double x = Math.cos(ang) * ring;
                    double z = Math.sin(ang) * ring;
                    // The pulse argument is largest for points whose y is near sin(0.8·time),
                    // which gives a band that sweeps up and down the sphere; points with bulge
                    // above 0.55 are filled.
                    double bulge = ProceduralNoise.pulse(1.0d - (Math.abs(y - Math.sin(time * 0.8d)) / 0.34d), 0.0d, 2.0d, 1.0d);
                    strokeCanvas.save();
                    strokeCanvas.fillEnabled = bulge > 0.55d;
                    // z lies between -1 and 1, so offset ranges from -8 to 8 depending on the
                    // point's depth.
                    strokeCanvas.offset = z * 8.0d;
                    // x and y are scaled by 8.8 and by scale and centred on 12, 12; size and alpha
                    // both grow with bulge.
                    strokeCanvas.plotPoint(Lerp.blend(x, 8.8d, scale, 12.0d), Lerp.blend(y, 8.8d, scale, 12.0d), (0.25d * bulge) + 0.78d, (bulge * 0.2d) + 0.8d);
                    strokeCanvas.restore();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Animates a filling and flipping shape: fill is taken from the phase, the drain and fill
     * lines and the falling dots are sized from fill, and a half turn is added at the end of each
     * cycle.
     */
    private final Object drawGauge(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        // The second argument falls from 4.2 at intensity 0 to 2.2 at intensity 1.
        double breathe = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 4.2d - (2.0d * intensity));
        // fill reaches 1 at breathe 0.8, leaving the rest of the cycle for the flip.
        double fill = RangesKt.coerceIn(breathe / 0.8d, 0.0d, 1.0d);
        strokeCanvas.save();
        // The argument is 0 at breathe 0.82 and 1 at 0.98; multiplied by π this rotates the
        // drawing by half a turn about its centre.
        strokeCanvas.rotate(ProceduralNoise.smoothStep((breathe - 0.82d) / 0.16d) * 3.141592653589793d, 12.0d, 12.0d);
        strokeCanvas.lineTo(6.2d, 3.2d, 17.8d, 3.2d);
        strokeCanvas.lineTo(6.2d, 20.8d, 17.8d, 20.8d);
        strokeCanvas.polyline(new double[]{7.4d, 3.2d, 7.4d, 6.6d, 12.0d, 12.0d, 16.6d, 6.6d, 16.6d, 3.2d}, false);
        strokeCanvas.polyline(new double[]{7.4d, 20.8d, 7.4d, 17.4d, 12.0d, 12.0d, 16.6d, 17.4d, 16.6d, 20.8d}, false);
        strokeCanvas.fillEnabled = true;
        // Example: fill 0.5 gives drain 1.6, a half-width of 1.44 and a top of 9.9; the line is
        // drawn only while drain > 0.3, that is, while fill < 0.906.
        double drain = (1.0d - fill) * 3.2d;
        if (drain > 0.3d) {
            double span = drain * 0.9d;
            double top = (fill * 3.0d) + 8.4d;
            strokeCanvas.lineTo(12.0d - span, top, span + 12.0d, top);
        }
        // The falling dots stop once fill reaches 1; their offsets of 0, 1/3 and 2/3 space them
        // along y from 12.4 to 18.4.
        if (fill < 1.0d) {
            for (int i = 0; i < 3; i++) {
                double dot = ProceduralNoise.fract(time, 0.5d, i / 3.0d);
                strokeCanvas.plotPoint(12.0d, (dot * 6.0d) + 12.4d, 0.85d, 1.0d);
            }
        }
        // The bottom line appears once fill > 0.088 (3.4·fill > 0.3), and a second line half as
        // wide is added only when fill is above 0.5.
        double line = fill * 3.4d;
        if (line > 0.3d) {
            strokeCanvas.lineTo(12.0d - line, 19.4d, line + 12.0d, 19.4d);
            if (fill > 0.5d) {
                double fine = line * 0.5d;
                strokeCanvas.lineTo(12.0d - fine, 18.0d, fine + 12.0d, 18.0d);
            }
        }
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    private final Object drawBlinkingEyes(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        // The second argument falls from 2.8 at intensity 0 to 1.6 at intensity 1.
        double blink = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.8d - (1.2d * intensity));
        double lid = ProceduralNoise.pulse(blink, 0.0d, 0.45d, 0.06d);
        double openness = ArtImageKt.ease(intensity) * lid;
        strokeCanvas.save();
        // The rotation about 12, 20, below the body, is scaled by openness, so the shake
        // disappears when the pulse or ease(intensity) is 0.
        strokeCanvas.rotate(Oscillator.oscillate(time, 38.0d, openness * 0.09d), 12.0d, 20.0d);
        strokeCanvas.circle(12.0d, 13.2d, 7.2d);
        strokeCanvas.lineTo(3.6d, 7.6d, 7.2d, 4.0d);
        strokeCanvas.lineTo(16.8d, 4.0d, 20.4d, 7.6d);
        strokeCanvas.lineTo(7.4d, 19.0d, 5.8d, 21.2d);
        strokeCanvas.lineTo(16.6d, 19.0d, 18.2d, 21.2d);
        strokeCanvas.lineTo(12.0d, 13.2d, 12.0d, 9.0d);
        strokeCanvas.fillEnabled = true;
        strokeCanvas.lineTo(12.0d, 13.2d, 15.2d, 14.8d);
        strokeCanvas.restore();
        // Below 0.05 the two arcs are skipped rather than drawn at near-zero opacity.
        if (openness > 0.05d) {
            strokeCanvas.save();
            strokeCanvas.fillEnabled = true;
            strokeCanvas.opacity = openness;
            // The radius grows from 2.2 by twice blink.
            double radius = (blink * 2.0d) + 2.2d;
            StrokeCanvas.drawArc(strokeCanvas, 21.0d, 4.6d, radius, -0.9d, 0.3d, 0.0d, 96);
            // π - 0.3 and π + 0.9 mirror the first arc's angles -0.9 to 0.3 about the vertical
            // axis, and the centre x 3.0 mirrors 21.0 about x = 12, so the two arcs form a
            // symmetric pair.
            StrokeCanvas.drawArc(strokeCanvas, 3.0d, 4.6d, radius, 2.8415926535897933d, 4.0415926535897935d, 0.0d, 96);
            strokeCanvas.restore();
        }
        return Unit.INSTANCE;
    }

    private final Object drawSpinningArc(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        double spin = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.2d - (1.0d * intensity));
        strokeCanvas.save();
        // The rotation argument reaches 1 at spin 0.6, giving one full turn about 12, 12 within
        // each cycle.
        strokeCanvas.rotate(ProceduralNoise.smoothStep(spin / 0.6d) * 6.283185307179586d, 12.0d, 12.0d);
        StrokeCanvas.drawArc(strokeCanvas, 12.0d, 12.0d, 8.0d, 1.319468914507713d, 6.283185307179586d, 0.0d, 96);
        strokeCanvas.fillEnabled = true;
        // widthScale is set inside the save together with fillEnabled, so it affects only the
        // arrowhead and is undone by the restore.
        strokeCanvas.widthScale = 1.15d;
        strokeCanvas.polyline(new double[]{16.8d, 9.2d, 20.0d, 12.6d, 23.2d, 9.2d}, false);
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    private final Object drawSlider(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        // The rate applied to time grows from 1.3 at intensity 0 to 2.8 at intensity 1.
        double slide = a_2.a(((1.5d * intensity) + 1.3d) * time, 0.5d, 0.5d);
        double pull = ArtImageKt.ease(intensity) * slide;
        strokeCanvas.roundedRect(2.8d, 6.0d, 18.4d, 13.4d, 2.4d);
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        strokeCanvas.opacity = pull;
        // Both lines move up by 4.6·pull and fade in with pull; for example, pull 0.5 moves the
        // upper line from y 9.6 to 7.3.
        strokeCanvas.lineTo(7.0d, 9.6d - (4.6d * pull), 17.0d, 9.6d - (4.6d * pull));
        strokeCanvas.lineTo(7.0d, 12.0d - (4.6d * pull), 13.6d, 12.0d - (4.6d * pull));
        strokeCanvas.restore();
        // The middle point of the flap runs from y 13.4 at pull 0 to 3.8 at pull 1, so the flap
        // opens upwards as pull grows.
        strokeCanvas.polyline(new double[]{3.6d, 7.0d, 12.0d, 13.4d - (9.6d * pull), 20.4d, 7.0d}, false);
        // Set outside any save, so the two lower lines are drawn at 0.55 opacity and the value is
        // left on the canvas when the method returns.
        strokeCanvas.opacity = 0.55d;
        strokeCanvas.lineTo(3.6d, 18.6d, 9.2d, 13.4d);
        strokeCanvas.lineTo(20.4d, 18.6d, 14.8d, 13.4d);
        return Unit.INSTANCE;
    }

    private final Object drawStrokedPath(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        double trace = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 2.0d - (0.9d * intensity));
        // ink is the larger of a full pulse near the start of the cycle and a weaker pulse, scaled
        // by 0.7, just after it, which gives a double flash.
        double ink = Math.max(ProceduralNoise.pulse(trace, 0.0d, 0.1d, 0.04d), ProceduralNoise.pulse(trace, 0.16d, 0.3d, 0.05d) * 0.7d);
        strokeCanvas.save();
        // alphaMask is set inside the save, so it applies only to the bolt outline and is undone
        // by the restore.
        strokeCanvas.alphaMask = new ColorRuleFunction(4, ink);
        strokeCanvas.polyline(new double[]{13.2d, 2.4d, 5.4d, 13.6d, 11.2d, 13.6d, 9.8d, 21.6d, 18.6d, 10.2d, 12.8d, 10.2d}, true);
        strokeCanvas.restore();
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        // The four short marks at the corners use the same ink value as the bolt, so they flash
        // together with it.
        strokeCanvas.opacity = ink;
        strokeCanvas.lineTo(3.0d, 6.0d, 5.0d, 7.4d);
        strokeCanvas.lineTo(19.6d, 16.8d, 21.4d, 18.2d);
        strokeCanvas.lineTo(18.4d, 4.4d, 20.2d, 3.0d);
        strokeCanvas.lineTo(3.6d, 19.8d, 5.4d, 18.4d);
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    private final Object drawSunburst(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        strokeCanvas.circle(12.0d, 12.0d, 9.0d);
        strokeCanvas.opacity = 0.55d;
        for (int i = 0; i < 4; i++) {
            // The angles 0, π/2, π and 3π/2 place four dots 7 units from the centre 12, 12.
            double at = (i * 3.141592653589793d) / 2;
            StrokeCanvas.penTo(strokeCanvas, WaveMath.cosWave(at, 7.0d, 12.0d), a_2.a(at, 7.0d, 12.0d), 0.9d, 8);
        }
        strokeCanvas.opacity = 1.0d;
        double pop = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 3.4d - (1.6d * intensity));
        strokeCanvas.save();
        double twirl = ProceduralNoise.dampedSine(pop, 2.5d) * 1.5d;
        // The fixed 0.6-radian offset sets the needle's resting angle, and the twirl is added to
        // it scaled by ease(intensity).
        strokeCanvas.rotate((ArtImageKt.ease(intensity) * twirl) + 0.6d, 12.0d, 12.0d);
        // Both triangles share the base from 10 to 14 at y = 12 and point in opposite directions;
        // only the upper one, drawn after fillEnabled is set, is filled.
        strokeCanvas.polyline(new double[]{12.0d, 18.2d, 10.0d, 12.0d, 14.0d, 12.0d}, true);
        strokeCanvas.fillEnabled = true;
        strokeCanvas.polyline(new double[]{12.0d, 5.8d, 14.0d, 12.0d, 10.0d, 12.0d}, true);
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    private final Object drawBracket(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        // The rate applied to time grows from 1.4 at intensity 0 to 2.8 at intensity 1.
        double hold = a_2.a(((intensity * 1.4d) + 1.4d) * time, 0.5d, 0.5d);
        double close = ArtImageKt.ease(intensity) * hold;
        strokeCanvas.polyline(new double[]{3.0d, 19.4d, 3.0d, 5.6d, 9.2d, 5.6d, 11.4d, 8.2d, 20.0d, 8.2d, 20.0d, 10.6d}, false);
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        // Opacity goes from 0.35 to 1.0 and the sheet rises by 2.6 as close goes from 0 to 1.
        strokeCanvas.opacity = (0.65d * close) + 0.35d;
        strokeCanvas.lineTo(7.6d, 10.2d - (2.6d * close), 16.4d, 10.2d - (2.6d * close));
        strokeCanvas.restore();
        // wing moves the top edge of the front panel 0.8 to 3.0 units to the right, tilting the
        // panel as close grows.
        double wing = (close * 2.2d) + 0.8d;
        strokeCanvas.polyline(new double[]{3.0d, 19.4d, wing + 3.0d, 11.0d, wing + 20.0d, 11.0d, 20.0d, 19.4d}, true);
        return Unit.INSTANCE;
    }

    private final Object drawSpinningDisc(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        // The hub and the stem are drawn before fillEnabled is set; the method has no save or
        // restore, so fillEnabled and the last opacity stay set on the canvas after it returns.
        strokeCanvas.fillCircle(12.0d, 12.0d, 1.3d);
        strokeCanvas.lineTo(12.0d, 13.6d, 12.0d, 21.0d);
        strokeCanvas.fillEnabled = true;
        for (int i = 0; i < 2; i++) {
            // The offsets 0 and 0.5 keep the two ripples half a cycle apart, and the cycle
            // shortens from 1.8 at intensity 0 to 1.0 at intensity 1.
            double ripple = ProceduralNoise.fract(time, 1.8d - (0.8d * intensity), i / 2.0d);
            strokeCanvas.opacity = 1.0d - ripple;
            // Each ripple grows from radius 3 to 10 while its opacity falls from 1 to 0.
            double radius = (7.0d * ripple) + 3.0d;
            StrokeCanvas.drawArc(strokeCanvas, 12.0d, 12.0d, radius, -0.8796459430051422d, 0.8796459430051422d, 0.0d, 96);
            // π - 0.8796 = 2.2619 and π + 0.8796 = 4.0212, so the left arc mirrors the right arc
            // about the hub.
            StrokeCanvas.drawArc(strokeCanvas, 12.0d, 12.0d, radius, 2.261946710584651d, 4.0212385965949355d, 0.0d, 96);
        }
        return Unit.INSTANCE;
    }

    private final Object drawBellLift(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        strokeCanvas.polyline(new double[]{4.0d, 15.4d, 4.0d, 19.8d, 20.0d, 19.8d, 20.0d, 15.4d}, false);
        // The second argument falls from 1.8 at intensity 0 to 1.0 at intensity 1.
        double ring = ProceduralNoise.fractNoPhase(ProceduralNoise.INSTANCE, time, 1.8d - (0.8d * intensity));
        strokeCanvas.save();
        strokeCanvas.fillEnabled = true;
        strokeCanvas.opacity = ProceduralNoise.pulse(ring, 0.0d, 1.0d, 0.16d);
        // The vertical offset is 4 when smoothStep(ring) is 0 and -3 when it is 1, moving the
        // arrow up by 7 units over the cycle while the tray outline drawn earlier stays fixed.
        strokeCanvas.translate(0.0d, 4.0d - (ProceduralNoise.smoothStep(ring) * 7.0d));
        strokeCanvas.lineTo(12.0d, 15.6d, 12.0d, 5.4d);
        strokeCanvas.polyline(new double[]{8.0d, 9.4d, 12.0d, 5.2d, 16.0d, 9.4d}, false);
        strokeCanvas.restore();
        return Unit.INSTANCE;
    }

    private final Object drawSteam(Object obj, Object obj2, Object obj3) {
        StrokeCanvas strokeCanvas = (StrokeCanvas) obj;
        double time = (Double) obj2;
        double intensity = (Double) obj3;
        // billow scales the time passed to Easing.phase and ranges from 4 at intensity 0 to 9 at
        // intensity 1.
        double billow = (intensity * 5.0d) + 4.0d;
        for (int i = 0; i < 5; i++) {
            double column = i;
            // sin(...)·0.5 stays between -0.5 and 0.5, so puff + 0.5 stays between 0 and 1; the
            // 1.7·column term puts each bar at a different point in the wave.
            double puff = Math.sin((1.7d * column) + Easing.phase(column, 0.13d, 0.7d, time * billow)) * 0.5d;
            // the outer bars stay shorter
            double steam = ((puff + 0.5d) * 6.4d * (i != 0 && i != 4 ? 1.0d : 0.6d)) + 2.0d;
            strokeCanvas.save();
            // Only the centre bar, i = 2, is filled; the save and restore keep that setting from
            // reaching the other bars.
            strokeCanvas.fillEnabled = i == 2;
            // The bars stand at x 4, 8, 12, 16 and 20 and each is centred vertically on y = 12.
            double x = (column * 4.0d) + 4.0d;
            strokeCanvas.lineTo(x, 12.0d - steam, x, steam + 12.0d);
            strokeCanvas.restore();
        }
        return Unit.INSTANCE;
    }
}
