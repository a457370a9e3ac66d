/*
 * Ink colors for the chart: one base ink taken from Color2, weaker forms of it made by lowering
 * alpha, and three fixed ARGB tones, all exposed as static fields and getters.
 */
package app.chart;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorPalette {

    public static final ColorPalette INSTANCE = new ColorPalette();

    public static final long base = Color2.ink;

    /**
     * Alpha ladder built from base: strong at 0.78, soft at 0.56 and ghost() at 0.36, so each
     * weaker step keeps the same hue.
     */
    public static final long strong = Color2.withAlpha(ColorPalette.base, 0.78f);

    public static final long soft = Color2.withAlpha(ColorPalette.base, 0.56f);

    public static final long tone1 = ColorKt.Color(4286374050L);

    public static final long tone2 = ColorKt.Color(4294953066L);

    public static final long tone3 = ColorKt.Color(4294933102L);

    public static long getTone1() {
        return tone1;
    }

    public static long getSoft() {
        return soft;
    }

    public static long getStrong() {
        return strong;
    }

    public static long getBase() {
        return base;
    }

    public static long getTone2() {
        return tone2;
    }

    /**
     * base at 36% alpha, below soft: the faintest ink, for the small words under a control (the
     * now-playing page's volume line).
     */
    public static long ghost() {
        // Computes a fresh value on every call instead of reading a stored field.
        return Color2.withAlpha(ColorPalette.base, 0.36f);
    }
}
