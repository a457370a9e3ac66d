/*
 * Static helpers that let drawing, pixel-art and layout code write one formula or one side effect
 * as a single call. The math helpers turn an angle, parameter or noise sample into a coordinate, a
 * level or a rounded pixel index. The plot helpers set one pixel on a PixelCanvas and return
 * counter + step, so a loop can draw and advance together. The Compose helpers close or open
 * groups and nodes around a spacer in a fixed order, and two methods run an HTTP request
 * synchronously. Most public methods forward unchanged to one of these core helpers, and WaveMath
 * holds no fields of its own.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.code.ui.PixelCanvas;
import app.core.CodedException;
import http.HttpResponse;
import Y7.s_2;
import okhttp3.Request;
import kotlin.ResultKt;
import app.layout.ContentBox;
import app.scene.PixelScene;
import drawing.DrawScope;
import java.io.IOException;
import java.io.UncheckedIOException;

// Small shared helpers used by the drawing, pixel and layout code.
public abstract class WaveMath {
    /**
     * Amplitude and factor multiply together, so either one can carry the unit scale: angle 0,
     * amplitude 2, factor 3 and offset 1 give 7.
     */
    public static double scaledCos(double angle, double amplitude, double factor, double offset) {
        return Math.cos(angle) * amplitude * factor + offset;
    }

    /**
     * (5 + 1 − 2) / 2 = 2. A zero divisor yields an infinity or NaN rather than an exception,
     * since this is double arithmetic.
     */
    public static double shiftedRatio(double value, double shift, double origin, double divisor) {
        return (value + shift - origin) / divisor;
    }

    /**
     * The phase is added to the angle before the sine, so it shifts the wave sideways rather than
     * up: angle 0, phase π/2 and amplitude 3 give 3.
     */
    public static double shiftedSin(double angle, double phase, double amplitude) {
        return Math.sin(angle + phase) * amplitude;
    }

    /**
     * The product is subtracted from base before scaling: value 0.25, factor 2, base 1 and scale 4
     * give (1 − 0.5) × 4 = 2.
     */
    public static double scaledDifference(double value, double factor, double base, double scale) {
        return (base - value * factor) * scale;
    }

    /**
     * Works like scaledCos, but PixelScene.harmonic, chosen by index, takes the place of the
     * cosine, and the phase is added to its argument.
     */
    public static double scaledHarmonic(double value, double phase, double amplitude, double factor, double offset, int index) {
        return PixelScene.harmonic(index, value + phase) * amplitude * factor + offset;
    }

    /**
     * Unlike offsetNoise, the offset is scaled together with the noise term.
     */
    public static double scaledNoise(double amplitude, double offset, double scale, int x, int y) {
        return (PixelScene.noise(x, y) * amplitude + offset) * scale;
    }

    public static double offsetNoise(double amplitude, double offset, int x, int y) {
        return PixelScene.noise(x, y) * amplitude + offset;
    }

    /**
     * Flattens a 2D cell to one index before sampling: row 2, stride 10 and column 3 sample index
     * 23, with the seed as the second coordinate. The int arithmetic wraps if row × stride
     * overflows.
     */
    public static double indexedNoise(int row, int stride, int column, int seed) {
        return PixelScene.noise(row * stride + column, seed);
    }

    /**
     * Only the product is rounded, so the integer offset is added exactly: value 0.4, factor 10
     * and offset 3 give 7.
     */
    public static int roundedProductPlus(double value, double factor, int offset) {
        return PixelScene.roundToInt(value * factor) + offset;
    }

    /**
     * Writes value at (x, base − delta) and returns the advanced counter, so a caller can plot and
     * step in one expression.
     */
    public static int plotAtYDifference(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        pixelCanvas.setPixel(x, base - delta, value);
        return counter + step;
    }

    /**
     * The colour comes from number.intValue(), which truncates a Double toward zero.
     */
    public static int plotValue(Number number, PixelCanvas pixelCanvas, int x, int y, int counter, int step) {
        pixelCanvas.setPixel(x, y, number.intValue());
        return counter + step;
    }

    /**
     * Only dp is converted by toPx. shift is added afterwards, so it must already be in pixels,
     * and x is used as given.
     */
    public static long verticalOffset(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float dp, float shift, float x) {
        return androidx.compose.ui.geometry.OffsetKt.Offset(x, compat.compose.DrawScopeCalls.toPx(drawScope, dp) + shift);
    }

    /**
     * If the Result holds a failure, throwOnFailure rethrows it. Otherwise a new CodedException is
     * built and returned, not thrown, so the caller decides what to do with it.
     */
    public static CodedException checkedResultError(Object result) {
        ResultKt.throwOnFailure(result);
        return new CodedException(11, false);
    }

    /**
     * Runs the request synchronously on a fresh s_2 instance. The checked IOException is wrapped
     * in UncheckedIOException, so callers need no throws clause.
     */
    public static HttpResponse buildResponse(Request request) {
        try {
            return new s_2().newCall(request).execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * numberBetween(3, "[", "]") holds "[3]"; returning the builder lets the caller keep
     * appending.
     */
    public static StringBuilder numberBetween(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /**
     * Compose needs groups and nodes closed in the reverse order they were opened, so this suits a
     * caller that opened two nodes and then a replace group inside them.
     */
    public static void endGroupAndNodes(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        composer.endNode();
    }

    /**
     * Ends the group on composer first and then emits the spacer through spacerComposer, so the
     * spacer lands after the closed group rather than inside it.
     */
    public static void endGroupThenSpacer(Composer composer, androidx.compose.ui.Modifier.Companion companion, float size, Composer spacerComposer, int changed) {
        composer.endReplaceGroup();
        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, size), spacerComposer, changed);
    }

    /**
     * The spacer is emitted before the group starts, so it sits outside the group; the caller must
     * close the group with endReplaceGroup later.
     */
    public static void spacerThenStartGroup(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed, int groupKey) {
        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, size), composer, changed);
        composer.startReplaceGroup(groupKey);
    }

    /**
     * Emits the spacer, then reports whether composition tracing is on, so the caller can decide
     * whether to record trace sections.
     */
    public static boolean spacerThenTraceCheck(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed) {
        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, size), composer, changed);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Uses one multiplier instead of scaledCos's two: angle 0, amplitude 8.2 and offset 11 give
     * 19.2.
     */
    public static double cosLinear(double angle, double amplitude, double offset) {
        return Math.cos(angle) * amplitude + offset;
    }

    /**
     * Angle π/2, phase 0, amplitude 2 and offset 5 give 7.
     */
    public static double shiftedSinLinear(double angle, double phase, double amplitude, double offset) {
        return Math.sin(angle + phase) * amplitude + offset;
    }

    /**
     * The product is rounded and then taken from base: value 0.4, factor 10 and base 20 give 16.
     */
    public static int minusRoundedProduct(double value, double factor, int base) {
        return base - PixelScene.roundToInt(value * factor);
    }

    /**
     * Behaves like plotAtYDifference, except that the row is base + delta.
     */
    public static int plotAtYSum(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        pixelCanvas.setPixel(x, base + delta, value);
        return counter + step;
    }

    /**
     * Ends the current node before emitting the spacer, so the spacer goes into the parent. Its
     * modifier comes from c_2.s, not from the c_2.h that the other spacer helpers use.
     */
    public static void endNodeThenSpacer(Composer composer, androidx.compose.ui.Modifier.Companion companion, float size, Composer spacerComposer, int changed) {
        composer.endNode();
        ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, size), spacerComposer, changed);
    }

    /**
     * Java's % keeps the sign of the dividend. Value 5, factor 2, offset 1 and period 4 give 3,
     * but a negative sum such as −1 gives −1, not period − 1.
     */
    public static double wrappedLinear(double value, double factor, double offset, double period) {
        return (value * factor + offset) % period;
    }

    /**
     * Only the sine term is rounded; the integer offset is added exactly afterwards.
     */
    public static int roundedSinPlus(double angle, double amplitude, int offset) {
        return PixelScene.roundToInt(Math.sin(angle) * amplitude) + offset;
    }

    /**
     * Moves along x: the pixel goes to column base + delta at row y.
     */
    public static int plotAtXSum(int base, int delta, PixelCanvas pixelCanvas, int y, int value, int counter, int step) {
        pixelCanvas.setPixel(base + delta, y, value);
        return counter + step;
    }

    /**
     * Sine counterpart of scaledCos, taking the same four arguments.
     */
    public static double scaledSin(double angle, double amplitude, double factor, double offset) {
        return Math.sin(angle) * amplitude * factor + offset;
    }

    // The helpers below are the same shapes under the names other files call them by.

    public static double sinShifted(double angle, double phase, double amplitude) {
        // This method and the ten after it, down to phasedWave, forward unchanged to shiftedSin;
        // so does sinSway further on.
        return shiftedSin(angle, phase, amplitude);
    }

    public static double sinWave(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static double wave(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static double shift(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static double oscillate(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static double sway(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static double swayOffset(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static double bob(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static double bobOffset(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static double waveOffset(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static double phasedWave(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    /**
     * These nine methods, sinShiftedLinear to drift, and the four-argument sinWave further on,
     * forward to shiftedSinLinear. wave, sway and drift also exist with other argument lists, and
     * the five-argument drift is linear, not a sine.
     */
    public static double sinShiftedLinear(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static double wave(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static double sway(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static double wobble(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static double sineOffset(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static double offsetSine(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static double sinScaleAdd(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static double sineWarp(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static double drift(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    /**
     * These four, down to polarY, forward to scaledSin. sinOffset also has a three-argument form
     * that returns a rounded int instead.
     */
    public static double sinScaled(double angle, double amplitude, double factor, double offset) {
        return scaledSin(angle, amplitude, factor, offset);
    }

    public static double sinOffset(double angle, double amplitude, double factor, double offset) {
        return scaledSin(angle, amplitude, factor, offset);
    }

    public static double ellipseY(double angle, double amplitude, double factor, double offset) {
        return scaledSin(angle, amplitude, factor, offset);
    }

    public static double polarY(double angle, double amplitude, double factor, double offset) {
        return scaledSin(angle, amplitude, factor, offset);
    }

    /**
     * These six, cosScaled to radialX, forward to scaledCos. cosScaled, polarX and orbitX also
     * have three-argument forms that go to cosLinear.
     */
    public static double cosScaled(double angle, double amplitude, double factor, double offset) {
        return scaledCos(angle, amplitude, factor, offset);
    }

    public static double ellipseX(double angle, double amplitude, double factor, double offset) {
        return scaledCos(angle, amplitude, factor, offset);
    }

    public static double polarX(double angle, double amplitude, double factor, double offset) {
        return scaledCos(angle, amplitude, factor, offset);
    }

    public static double orbitX(double angle, double amplitude, double factor, double offset) {
        return scaledCos(angle, amplitude, factor, offset);
    }

    public static double orbitXScaled(double angle, double amplitude, double factor, double offset) {
        return scaledCos(angle, amplitude, factor, offset);
    }

    public static double radialX(double angle, double amplitude, double factor, double offset) {
        return scaledCos(angle, amplitude, factor, offset);
    }

    /**
     * These eight, through cosRange, forward to cosLinear and so use one multiplier instead of
     * two.
     */
    public static double cosScaled(double angle, double amplitude, double offset) {
        return cosLinear(angle, amplitude, offset);
    }

    public static double cosOffset(double angle, double amplitude, double offset) {
        return cosLinear(angle, amplitude, offset);
    }

    public static double circleX(double angle, double amplitude, double offset) {
        return cosLinear(angle, amplitude, offset);
    }

    public static double polarX(double angle, double amplitude, double offset) {
        return cosLinear(angle, amplitude, offset);
    }

    public static double orbitX(double angle, double amplitude, double offset) {
        return cosLinear(angle, amplitude, offset);
    }

    public static double radial(double angle, double amplitude, double offset) {
        return cosLinear(angle, amplitude, offset);
    }

    public static double cosWave(double angle, double amplitude, double offset) {
        return cosLinear(angle, amplitude, offset);
    }

    public static double cosRange(double angle, double amplitude, double offset) {
        return cosLinear(angle, amplitude, offset);
    }

    /**
     * Value times factor times scale plus offset, with no wave: the angle of a bend that grows
     * along the stroke.
     */
    public static double curveAngle(double value, double factor, double scale, double offset) {
        // Value 2, factor 0.5, scale 3 and offset 1 give 4.
        return value * factor * scale + offset;
    }

    /**
     * These six, wrapModulo to flicker, and phase further on, forward to wrappedLinear and share
     * its sign rule for negative sums.
     */
    public static double wrapModulo(double value, double factor, double offset, double period) {
        return wrappedLinear(value, factor, offset, period);
    }

    public static double wrapPhase(double value, double factor, double offset, double period) {
        return wrappedLinear(value, factor, offset, period);
    }

    public static double wrapOffset(double value, double factor, double offset, double period) {
        return wrappedLinear(value, factor, offset, period);
    }

    public static double cyclePhase(double value, double factor, double offset, double period) {
        return wrappedLinear(value, factor, offset, period);
    }

    public static double phaseOffset(double value, double factor, double offset, double period) {
        return wrappedLinear(value, factor, offset, period);
    }

    public static double flicker(double value, double factor, double offset, double period) {
        return wrappedLinear(value, factor, offset, period);
    }

    /**
     * This method and normalizedOffset forward to shiftedRatio.
     */
    public static double shiftAndDivide(double value, double shift, double origin, double divisor) {
        return shiftedRatio(value, shift, origin, divisor);
    }

    public static double normalizedOffset(double value, double shift, double origin, double divisor) {
        return shiftedRatio(value, shift, origin, divisor);
    }

    /**
     * These five, complementScale to mix, forward to scaledDifference.
     */
    public static double complementScale(double value, double factor, double base, double scale) {
        return scaledDifference(value, factor, base, scale);
    }

    public static double taper(double value, double factor, double base, double scale) {
        return scaledDifference(value, factor, base, scale);
    }

    public static double fadeBand(double value, double factor, double base, double scale) {
        return scaledDifference(value, factor, base, scale);
    }

    public static double weightedRamp(double value, double factor, double base, double scale) {
        return scaledDifference(value, factor, base, scale);
    }

    public static double mix(double value, double factor, double base, double scale) {
        return scaledDifference(value, factor, base, scale);
    }

    /**
     * Base minus value over range, times scale: full strength at distance 0, none at range.
     */
    public static double falloff(double value, double range, double base, double scale) {
        // With base 1 and scale 10, value 2 over range 4 gives 5, and value 4 gives 0. Values past
        // range go negative, and a zero range gives an infinity or NaN.
        return (base - value / range) * scale;
    }

    /**
     * Base plus value times factor, all times scale: a puff radius that widens as value grows.
     */
    public static double spread(double value, double base, double factor, double scale) {
        // Base 1, value 2, factor 0.5 and scale 3 give 6.
        return (base + value * factor) * scale;
    }

    /**
     * The smoothstep polynomial (c - a * t) * t², e.g. hermite(2, t, 3, t * t) = 3t² - 2t³.
     */
    public static double hermite(int a, double t, int c, double tSquared) {
        // Taking tSquared as its own argument avoids computing t·t again. At t = 0.5 with a = 2
        // and c = 3, the result is (3 − 1) × 0.25 = 0.5.
        return (c - a * t) * tSquared;
    }

    public static double cubic(int a, double t, int c, double tSquared) {
        return hermite(a, t, c, tSquared);
    }

    /**
     * These thirteen, scaledIndexOffset to mapToBand, and the three-argument jitter near the end,
     * forward to roundedProductPlus.
     */
    public static int scaledIndexOffset(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int eraseOffset(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int scaledOffset(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int roundScaled(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int addScaled(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int scaleToInt(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int intOffset(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int offsetX(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int offsetBy(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int scaledInt(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int roundedOffset(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int mapToRange(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    public static int mapToBand(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    /**
     * These six, subtractScaledIndex to fillRow, forward to minusRoundedProduct.
     */
    public static int subtractScaledIndex(double value, double factor, int base) {
        return minusRoundedProduct(value, factor, base);
    }

    public static int subtractScaled(double value, double factor, int base) {
        return minusRoundedProduct(value, factor, base);
    }

    public static int riseOffset(double value, double factor, int base) {
        return minusRoundedProduct(value, factor, base);
    }

    public static int intRise(double value, double factor, int base) {
        return minusRoundedProduct(value, factor, base);
    }

    public static int offsetY(double value, double factor, int base) {
        return minusRoundedProduct(value, factor, base);
    }

    public static int fillRow(double value, double factor, int base) {
        return minusRoundedProduct(value, factor, base);
    }

    /**
     * Like scaledIndexOffset, but the product is cut toward zero instead of rounded.
     */
    public static int truncatedOffset(double value, double factor, int offset) {
        // The cast cuts toward zero, so 2.7 becomes 2 and −2.7 becomes −2. A product beyond the
        // int range is clamped by the cast, and NaN becomes 0.
        return ((int) (value * factor)) + offset;
    }

    /**
     * t = 0 gives from, t = 1 gives to, rounded to the nearest whole number.
     */
    public static int lerpInt(double t, int from, int to) {
        // t = 0.5 from 10 to 20 gives 15. Nothing clamps t, so values outside [0, 1] extrapolate.
        return PixelScene.roundToInt((to - from) * t) + from;
    }

    /**
     * These four, sinScaledIndex to polarYInt, and sinRound further on, forward to roundedSinPlus.
     */
    public static int sinScaledIndex(double angle, double amplitude, int offset) {
        return roundedSinPlus(angle, amplitude, offset);
    }

    public static int sinIndexOffset(double angle, double amplitude, int offset) {
        return roundedSinPlus(angle, amplitude, offset);
    }

    public static int sinOffset(double angle, double amplitude, int offset) {
        return roundedSinPlus(angle, amplitude, offset);
    }

    public static int polarYInt(double angle, double amplitude, int offset) {
        return roundedSinPlus(angle, amplitude, offset);
    }

    /**
     * stepOffset and scaleOffset compute value·factor + offset directly: value 3, factor 2 and
     * offset 1 give 7.
     */
    public static double stepOffset(double value, double factor, double offset) {
        return value * factor + offset;
    }

    public static double scaleOffset(double value, double factor, double offset) {
        return value * factor + offset;
    }

    /**
     * These five, seededNoise to noiseSum, forward to indexedNoise with the same flattened index.
     */
    public static double seededNoise(int row, int stride, int column, int seed) {
        return indexedNoise(row, stride, column, seed);
    }

    public static double cellNoise(int row, int stride, int column, int seed) {
        return indexedNoise(row, stride, column, seed);
    }

    public static double cellHash(int row, int stride, int column, int seed) {
        return indexedNoise(row, stride, column, seed);
    }

    public static double noise(int row, int stride, int column, int seed) {
        return indexedNoise(row, stride, column, seed);
    }

    public static double noiseSum(int row, int stride, int column, int seed) {
        return indexedNoise(row, stride, column, seed);
    }

    /**
     * Row times stride plus column, wrapped into [0, modulus): hashMod(plank, 41, y, 67) is 0 on
     * one row in 67, a different row for each plank.
     */
    public static int hashMod(int row, int stride, int column, int modulus) {
        // floorMod keeps the result in [0, modulus) for negative sums: floorMod(−3, 67) = 64,
        // where % would give −3. The sum itself wraps if it overflows int.
        return Math.floorMod(row * stride + column, modulus);
    }

    /**
     * These six, noiseOffset to jitter, forward to offsetNoise. The three-argument jitter further
     * on rounds instead and returns an int.
     */
    public static double noiseOffset(double amplitude, double offset, int x, int y) {
        return offsetNoise(amplitude, offset, x, y);
    }

    public static double hashSpread(double amplitude, double offset, int x, int y) {
        return offsetNoise(amplitude, offset, x, y);
    }

    public static double hashRange(double amplitude, double offset, int x, int y) {
        return offsetNoise(amplitude, offset, x, y);
    }

    public static double cycleLength(double amplitude, double offset, int x, int y) {
        return offsetNoise(amplitude, offset, x, y);
    }

    public static double scheduleTime(double amplitude, double offset, int x, int y) {
        return offsetNoise(amplitude, offset, x, y);
    }

    public static double jitter(double amplitude, double offset, int x, int y) {
        return offsetNoise(amplitude, offset, x, y);
    }

    /**
     * Noise centred on zero: (noise - 0.5) * amplitude + base, so the result stays within half the
     * amplitude of base.
     */
    public static double jitteredAngle(double amplitude, double base, int x, int y) {
        // A noise sample of 0.5 returns base unchanged; samples above or below it move the result
        // by their distance from 0.5 times amplitude.
        return (PixelScene.noise(x, y) - 0.5d) * amplitude + base;
    }

    /**
     * Noise mapped onto [low, high).
     */
    public static double noiseBetween(double low, double high, int x, int y) {
        // A noise sample of 0.25 with low 2 and high 6 gives 3.
        return PixelScene.noise(x, y) * (high - low) + low;
    }

    /**
     * These three, noiseScaled to driftPhase, forward to scaledNoise.
     */
    public static double noiseScaled(double amplitude, double offset, double scale, int x, int y) {
        return scaledNoise(amplitude, offset, scale, x, y);
    }

    public static double noiseRange(double amplitude, double offset, double scale, int x, int y) {
        return scaledNoise(amplitude, offset, scale, x, y);
    }

    public static double driftPhase(double amplitude, double offset, double scale, int x, int y) {
        return scaledNoise(amplitude, offset, scale, x, y);
    }

    /**
     * Smooth noise along position + time, spread over fraction of span and moved by offset: a
     * slow wander across the scene.
     */
    public static double wander(double position, double time, double span, double fraction, double offset, int seed) {
        // Adding time to position slides the sample point along the noise, so a fixed position
        // drifts as time grows; span × fraction sets the size of the swing.
        return PixelScene.smoothNoise(seed, position + time) * span * fraction + offset;
    }

    /**
     * noiseWander and wobbleOffset forward to wander unchanged.
     */
    public static double noiseWander(double position, double time, double span, double fraction, double offset, int seed) {
        return wander(position, time, span, fraction, offset, seed);
    }

    public static double wobbleOffset(double position, double time, double span, double fraction, double offset, int seed) {
        return wander(position, time, span, fraction, offset, seed);
    }

    public static double valueNoise(double x, double y, int seed) {
        return app.ui.screens.TaskScreenKt.valueNoise(x, y, seed);
    }

    /**
     * These nine, plotAndAdvance to stepPixel, forward to plotAtYDifference. The plotAndAdvance
     * overload that takes a Number first goes to plotValue instead.
     */
    public static int plotAndAdvance(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int addAfterCall(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int fillAndNext(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int fillPair(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int plotRowAndAdvance(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int plotRun(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int plotThenShift(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int setPixelAndOffset(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int stepPixel(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYDifference(base, delta, pixelCanvas, x, value, counter, step);
    }

    /**
     * These eight, addAndCall to plotColumnRun, and the all-int setPixelAndStep further on,
     * forward to plotAtYSum.
     */
    public static int addAndCall(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int addSecondAndCall(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int addAfterOffsetCall(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int plotAndShift(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int plotRawAndStep(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int plotStep(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int setPixelAndAdvance(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int plotColumnRun(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    /**
     * These six forward to plotAtXSum; their fourth argument is the row y, not a column.
     */
    public static int addFirstAndCall(int base, int delta, PixelCanvas pixelCanvas, int y, int value, int counter, int step) {
        return plotAtXSum(base, delta, pixelCanvas, y, value, counter, step);
    }

    public static int plotAndOffset(int base, int delta, PixelCanvas pixelCanvas, int y, int value, int counter, int step) {
        return plotAtXSum(base, delta, pixelCanvas, y, value, counter, step);
    }

    public static int plotOffset(int base, int delta, PixelCanvas pixelCanvas, int y, int value, int counter, int step) {
        return plotAtXSum(base, delta, pixelCanvas, y, value, counter, step);
    }

    public static int plotOffsetRun(int base, int delta, PixelCanvas pixelCanvas, int y, int value, int counter, int step) {
        return plotAtXSum(base, delta, pixelCanvas, y, value, counter, step);
    }

    public static int plotRawAndStepY(int base, int delta, PixelCanvas pixelCanvas, int y, int value, int counter, int step) {
        return plotAtXSum(base, delta, pixelCanvas, y, value, counter, step);
    }

    public static int plotThenOffset(int base, int delta, PixelCanvas pixelCanvas, int y, int value, int counter, int step) {
        return plotAtXSum(base, delta, pixelCanvas, y, value, counter, step);
    }

    /**
     * These six, through setPixelAndAdvance, take the value as a Number and forward to plotValue.
     * Java chooses between them and the int-first overloads of the same names by argument types.
     */
    public static int plotAndAdvance(Number number, PixelCanvas pixelCanvas, int x, int y, int counter, int step) {
        return plotValue(number, pixelCanvas, x, y, counter, step);
    }

    public static int addAfterNumberCall(Number number, PixelCanvas pixelCanvas, int x, int y, int counter, int step) {
        return plotValue(number, pixelCanvas, x, y, counter, step);
    }

    public static int fillAndOffset(Number number, PixelCanvas pixelCanvas, int x, int y, int counter, int step) {
        return plotValue(number, pixelCanvas, x, y, counter, step);
    }

    public static int setPixelAndStep(Number number, PixelCanvas pixelCanvas, int x, int y, int counter, int step) {
        return plotValue(number, pixelCanvas, x, y, counter, step);
    }

    public static int plotAndStep(Number number, PixelCanvas pixelCanvas, int x, int y, int counter, int step) {
        return plotValue(number, pixelCanvas, x, y, counter, step);
    }

    public static int setPixelAndAdvance(Number number, PixelCanvas pixelCanvas, int x, int y, int counter, int step) {
        return plotValue(number, pixelCanvas, x, y, counter, step);
    }

    /**
     * These four, offsetPosition to linePoint, forward to verticalOffset and share its rule that
     * only dp is converted.
     */
    public static long offsetPosition(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float dp, float shift, float x) {
        return verticalOffset(drawScope, dp, shift, x);
    }

    public static long point(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float dp, float shift, float x) {
        return verticalOffset(drawScope, dp, shift, x);
    }

    public static long tickPoint(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float dp, float shift, float x) {
        return verticalOffset(drawScope, dp, shift, x);
    }

    public static long linePoint(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float dp, float shift, float x) {
        return verticalOffset(drawScope, dp, shift, x);
    }

    /**
     * Runs the request on a new client and answers the raw response; an I/O failure is thrown
     * unchecked, as from Kotlin.
     */
    public static okhttp3.Response buildConfig(Request request) {
        // Each call builds a new OkHttpClient and blocks until the response arrives. The caller
        // owns the returned Response and must close it to release its connection.
        try {
            return new okhttp3.OkHttpClient().newCall(request).execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * execute and executeRequest forward to buildResponse; executeRequest declares Object as its
     * return type.
     */
    public static HttpResponse execute(Request request) {
        return buildResponse(request);
    }

    public static Object executeRequest(Request request) {
        return buildResponse(request);
    }

    /**
     * endGroups and endStepRow forward to endGroupAndNodes and keep its closing order.
     */
    public static void endGroups(Composer composer) {
        endGroupAndNodes(composer);
    }

    public static void endStepRow(Composer composer) {
        endGroupAndNodes(composer);
    }

    /**
     * These three forward to endGroupThenSpacer.
     */
    public static void endReplaceWithSpacer(Composer composer, androidx.compose.ui.Modifier.Companion companion, float size, Composer spacerComposer, int changed) {
        endGroupThenSpacer(composer, companion, size, spacerComposer, changed);
    }

    public static void closeGroupAndSpace(Composer composer, androidx.compose.ui.Modifier.Companion companion, float size, Composer spacerComposer, int changed) {
        endGroupThenSpacer(composer, companion, size, spacerComposer, changed);
    }

    public static void groupEndThenSpace(Composer composer, androidx.compose.ui.Modifier.Companion companion, float size, Composer spacerComposer, int changed) {
        endGroupThenSpacer(composer, companion, size, spacerComposer, changed);
    }

    public static void startReplaceWithSpacer(androidx.compose.ui.Modifier modifier, float size, Composer composer, int changed, int groupKey) {
        // Takes the same steps as spacerThenStartGroup but accepts any Modifier, so a chain the
        // caller has already built can be sized.
        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier, size), composer, changed);
        composer.startReplaceGroup(groupKey);
    }

    /**
     * spacerAndStartGroup and spaceThenGroup forward to spacerThenStartGroup.
     */
    public static void spacerAndStartGroup(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed, int groupKey) {
        spacerThenStartGroup(companion, size, composer, changed, groupKey);
    }

    public static void spaceThenGroup(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed, int groupKey) {
        spacerThenStartGroup(companion, size, composer, changed, groupKey);
    }

    /**
     * These six, isTraceActive to gap, forward to spacerThenTraceCheck, so each one emits a spacer
     * before returning the tracing flag.
     */
    public static boolean isTraceActive(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed) {
        return spacerThenTraceCheck(companion, size, composer, changed);
    }

    public static boolean spacerThenIsTracing(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed) {
        return spacerThenTraceCheck(companion, size, composer, changed);
    }

    public static boolean spacerThenTracing(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed) {
        return spacerThenTraceCheck(companion, size, composer, changed);
    }

    public static boolean spacerAndCheckTrace(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed) {
        return spacerThenTraceCheck(companion, size, composer, changed);
    }

    public static boolean spacer(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed) {
        return spacerThenTraceCheck(companion, size, composer, changed);
    }

    public static boolean gap(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed) {
        return spacerThenTraceCheck(companion, size, composer, changed);
    }

    public static double sinSway(double angle, double phase, double amplitude) {
        return shiftedSin(angle, phase, amplitude);
    }

    public static int sinRound(double angle, double amplitude, int offset) {
        return roundedSinPlus(angle, amplitude, offset);
    }

    public static double phase(double value, double factor, double offset, double period) {
        return wrappedLinear(value, factor, offset, period);
    }

    public static double arcY(double arc, double span, double factor, double base) {
        return app.layout.Arcs.arcY(arc, span, factor, base);
    }

    public static double sinWave(double angle, double phase, double amplitude, double offset) {
        return shiftedSinLinear(angle, phase, amplitude, offset);
    }

    public static int setPixelAndStep(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        return plotAtYSum(base, delta, pixelCanvas, x, value, counter, step);
    }

    public static int jitter(double value, double factor, int offset) {
        return roundedProductPlus(value, factor, offset);
    }

    /**
     * (lane * laneSpeed + speed) * time + offset: lanes move at different speeds from their own
     * start.
     */
    public static double drift(int lane, double laneSpeed, double speed, double time, int offset) {
        // Lane 2, laneSpeed 0.5, speed 1, time 3 and offset 4 give (1 + 1) × 3 + 4 = 10; the int
        // lane and offset widen to double before the arithmetic.
        return (lane * laneSpeed + speed) * time + offset;
    }
}
