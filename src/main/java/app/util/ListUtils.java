package app.util;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as app.util.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }

    /**
     * Sets a flag state (the photo picker's loading flag before a proof upload starts). Used by
     * PhotoPickerCallback.
     */
    public static void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * The material GraphicEq icon, built once by the first call screen that shows it (ScreenLambda3's inlined
     * Icons.Filled.GraphicEq getter) and kept here for later compositions; null until then.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector graphicEqIcon;

    /**
     * A soft glow around (x, y) that breathes with time: radius 4 to 6 px, strength around 0.3,
     * both swinging rate times per time unit; for period time units after since (a tap) it flares
     * to twice the strength, fading back. Scene3's sky lamp passes -99 as since, its rest state.
     */
    public static void drawGlow(app.code.ui.PixelCanvas canvas, double x, double y, double time, int color, double rate,
            double period, double since) {
        double breath = Math.sin(time * rate) * 0.5d + 0.5d;
        double after = time - since;
        double flare = after >= 0.0d && after < period ? 1.0d - after / period : 0.0d;
        canvas.drawSoftCircle(x, y, breath * 2.0d + 4.0d, (breath * 0.15d + 0.25d) * (1.0d + flare), color);
    }

    /**
     * The sanctuary card's emblem (ScreenLambda2 kind 7, above "Enter Sanctuary?"): a softly breathing glow in the
     * content colour, resting when still is given true (a defaulted still, bit 2 of defaults, breathes). Compiled order:
     * changed, defaults, composer, modifier, still.
     */
    public static void indicator(int changed, int defaults, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier modifier, boolean still) {
        ListIndicator.indicator(changed, composer, modifier, (defaults & 2) == 0 && still);
    }
}
