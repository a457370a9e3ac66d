// Stands in for kotlin.ranges.RangesKt (and androidx.core's WindowCompat) under the short name o5.c_2, a
// shrinker-merged holder. Only the ranges and window members are here: A0 = until, D/E/G/H = coerceAtLeast
// (double, float, long, Comparable), I/J = coerceAtMost (double, float), M/N/O/P = coerceIn (double, float,
// int, long), r0 = step, p0 = WindowCompat.setDecorFitsSystemWindows; of its Compose members u = Size(width,
// height) as its packed long (compose-ui-geometry SizeKt) and Q = collectIsPressedAsState (foundation
// PressInteractionKt); of the app's members e, a figure in large type (used by its callers in ScreenLambda4:
// the engine room's uptime, the expense month's total), composed by o5.Figures. The others (a0, b, d0, e0, g0)
// are not written here.
package o5;

import android.view.Window;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.SizeKt;
import androidx.core.view.WindowCompat;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.text.font.FontWeight;

public final class c_2 {
    private c_2() {
    }

    public static IntRange A0(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static double D(double value, double minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float E(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static long G(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static <T extends Comparable<? super T>> T H(T value, T minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static double I(double value, double maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static float J(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static double M(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float N(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int O(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long P(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static IntProgression r0(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    public static void p0(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static long u(float width, float height) {
        return SizeKt.Size(width, height);
    }

    public static State<Boolean> Q(InteractionSource interactionSource, Composer composer) {
        return PressInteractionKt.collectIsPressedAsState(interactionSource, composer, 0);
    }

    /**
     * A figure in large type: text at size sp, semi-bold, in color (a packed colour; 0 takes the content colour),
     * with modifier (null: none), composed in composer (see Figures.kt).
     */
    public static void e(int size, int changed, long color, Composer composer, String text, androidx.compose.ui.Modifier modifier) {
        Figures.figure(size, color, composer, text, modifier);
    }

    public static FontWeight a0() {
        return FontWeight.Companion.getBold();
    }

    public static FontWeight d0() {
        return FontWeight.Companion.getExtraBold();
    }

    public static FontWeight e0() {
        return FontWeight.Companion.getMedium();
    }

    public static FontWeight g0() {
        return FontWeight.Companion.getSemiBold();
    }
}
