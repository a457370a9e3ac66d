package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.code.ui.PixelCanvas;
import app.core.CodedException;
import http.HttpResponse;
import http.HttpClient;
import okhttp3.Request;
import kotlin.ResultKt;
import app.flow.ModifierCompanion;
import content.ContentBox;
import app.scene.PixelScene;
import drawing.DrawScope;

// Small shared helpers used by the drawing, pixel and layout code.
public abstract class WaveMath {
    /**
     * Amplitude and factor multiply together: angle 0, amplitude 2, factor 3 and offset 1 give 7.
     */
    public static double scaledCos(double angle, double amplitude, double factor, double offset) {
        return Math.cos(angle) * amplitude * factor + offset;
    }

    /**
     * This is double division, so a zero divisor yields infinity or NaN instead of throwing.
     */
    public static double shiftedRatio(double value, double shift, double origin, double divisor) {
        return (value + shift - origin) / divisor;
    }

    public static double shiftedSin(double angle, double phase, double amplitude) {
        return Math.sin(angle + phase) * amplitude;
    }

    public static double scaledDifference(double value, double factor, double base, double scale) {
        return (base - value * factor) * scale;
    }

    public static double scaledHarmonic(double value, double phase, double amplitude, double factor, double offset, int index) {
        return PixelScene.harmonic(index, value + phase) * amplitude * factor + offset;
    }

    public static double scaledNoise(double amplitude, double offset, double scale, int x, int y) {
        return (PixelScene.noise(x, y) * amplitude + offset) * scale;
    }

    public static double offsetNoise(double amplitude, double offset, int x, int y) {
        return PixelScene.noise(x, y) * amplitude + offset;
    }

    /**
     * Flattens a grid cell into a single noise index: row 2, stride 10 and column 3 give 23. Large
     * values wrap because the arithmetic is int.
     */
    public static double indexedNoise(int row, int stride, int column, int seed) {
        return PixelScene.noise(row * stride + column, seed);
    }

    public static int roundedProductPlus(double value, double factor, int offset) {
        return PixelScene.roundToInt(value * factor) + offset;
    }

    /**
     * Draws the pixel, then returns counter plus step so the caller can keep counting in the same
     * expression.
     */
    public static int plotAtYDifference(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        pixelCanvas.setPixel(x, base - delta, value);
        return counter + step;
    }

    public static int plotValue(Number number, PixelCanvas pixelCanvas, int x, int y, int counter, int step) {
        pixelCanvas.setPixel(x, y, number.intValue());
        return counter + step;
    }

    public static long verticalOffset(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float dp, float shift, float x) {
        return android.support.v4.media.session.b_2.m(x, compat.compose.DrawScopeCalls.toPx(drawScope, dp) + shift);
    }

    /**
     * Throws if result holds a failure; only a successful result reaches the returned exception
     * object.
     */
    public static CodedException checkedResultError(Object result) {
        ResultKt.throwOnFailure(result);
        return new CodedException(11, false);
    }

    /**
     * Every call creates a new HttpClient.
     */
    public static HttpResponse buildResponse(Request request) {
        return new HttpClient().request(request).build();
    }

    public static StringBuilder numberBetween(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /**
     * Closes the replace group first and then two nodes; each close has to match an earlier start
     * in reverse order.
     */
    public static void endGroupAndNodes(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        composer.endNode();
    }

    public static void endGroupThenSpacer(Composer composer, androidx.compose.ui.Modifier.Companion companion, float size, Composer spacerComposer, int changed) {
        composer.endReplaceGroup();
        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, size), spacerComposer, changed);
    }

    public static void spacerThenStartGroup(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed, int groupKey) {
        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, size), composer, changed);
        composer.startReplaceGroup(groupKey);
    }

    public static boolean spacerThenTraceCheck(androidx.compose.ui.Modifier.Companion companion, float size, Composer composer, int changed) {
        ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, size), composer, changed);
        return ComposerKt.isTraceInProgress();
    }

    public static double cosLinear(double angle, double amplitude, double offset) {
        return Math.cos(angle) * amplitude + offset;
    }

    public static double shiftedSinLinear(double angle, double phase, double amplitude, double offset) {
        return Math.sin(angle + phase) * amplitude + offset;
    }

    public static int minusRoundedProduct(double value, double factor, int base) {
        return base - PixelScene.roundToInt(value * factor);
    }

    /**
     * Same as plotAtYDifference, except the row is base plus delta.
     */
    public static int plotAtYSum(int base, int delta, PixelCanvas pixelCanvas, int x, int value, int counter, int step) {
        pixelCanvas.setPixel(x, base + delta, value);
        return counter + step;
    }

    public static void endNodeThenSpacer(Composer composer, androidx.compose.ui.Modifier.Companion companion, float size, Composer spacerComposer, int changed) {
        composer.endNode();
        ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(companion, size), spacerComposer, changed);
    }

    /**
     * Java's % keeps the sign of the left operand, so a negative value × factor + offset gives a
     * negative result: -1 % 4 is -1.
     */
    public static double wrappedLinear(double value, double factor, double offset, double period) {
        return (value * factor + offset) % period;
    }

    /**
     * Rounds after scaling the sine, so the offset is added as a whole number.
     */
    public static int roundedSinPlus(double angle, double amplitude, int offset) {
        return PixelScene.roundToInt(Math.sin(angle) * amplitude) + offset;
    }

    public static int plotAtXSum(int base, int delta, PixelCanvas pixelCanvas, int y, int value, int counter, int step) {
        pixelCanvas.setPixel(base + delta, y, value);
        return counter + step;
    }

    public static double scaledSin(double angle, double amplitude, double factor, double offset) {
        return Math.sin(angle) * amplitude * factor + offset;
    }
}
