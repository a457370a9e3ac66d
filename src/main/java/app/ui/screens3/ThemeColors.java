/*
 * Holds the screen's palette as sixteen packed ARGB color longs built with ColorKt.Color. They are
 * fixed once at class initialization and read either directly or through seven static getters. The
 * first three come from field initializers and the other thirteen from the static block, which
 * runs after those initializers in declaration order.
 */
package app.ui.screens3;

public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();
    public static final long colorPrimary = androidx.compose.ui.graphics.ColorKt.Color(4279900966L);
    public static final long colorSecondary = androidx.compose.ui.graphics.ColorKt.Color(4279440412L);
    public static final long colorTertiary = androidx.compose.ui.graphics.ColorKt.Color(4280230709L);
    /**
     * Declared without an initializer, so it must be assigned exactly once, in the static block
     * below.
     */
    public static final long colorSurface;
    public static final long colorBackground;
    public static final long colorOnSurface;
    public static final long colorError;
    public static final long colorOutline;
    public static final long colorSuccess;
    public static final long colorWarning;
    public static final long colorInfo;
    public static final long colorMuted;
    public static final long colorAccent;
    public static final long colorHighlight;
    public static final long colorShadow;
    public static final long colorDivider;

    static {
        androidx.compose.ui.graphics.ColorKt.Color(4280559675L);
        colorSurface = androidx.compose.ui.graphics.ColorKt.Color(4281283913L);
        colorBackground = androidx.compose.ui.graphics.ColorKt.Color(4290824949L);
        colorOnSurface = androidx.compose.ui.graphics.ColorKt.Color(4289311190L);
        colorError = androidx.compose.ui.graphics.ColorKt.Color(4283850633L);
        colorOutline = androidx.compose.ui.graphics.ColorKt.Color(4290484983L);
        colorSuccess = androidx.compose.ui.graphics.ColorKt.Color(4286227191L);
        colorWarning = androidx.compose.ui.graphics.ColorKt.Color(4286435327L);
        colorInfo = androidx.compose.ui.graphics.ColorKt.Color(4287225343L);
        colorMuted = androidx.compose.ui.graphics.ColorKt.Color(4288597610L);
        colorAccent = androidx.compose.ui.graphics.ColorKt.Color(4294942308L);
        colorHighlight = androidx.compose.ui.graphics.ColorKt.Color(4292915048L);
        // Shadow and divider are built from the same value, so they compare equal.
        colorShadow = androidx.compose.ui.graphics.ColorKt.Color(4294407822L);
        colorDivider = androidx.compose.ui.graphics.ColorKt.Color(4294407822L);
    }

    /**
     * Getters exist only for primary, success, error, background, on-surface, muted and divider;
     * the other nine fields are read by their public names.
     */
    public static long getColorPrimary() {
        return colorPrimary;
    }

    public static long getColorSuccess() {
        return colorSuccess;
    }

    public static long getColorError() {
        return colorError;
    }

    public static long getColorBackground() {
        return colorBackground;
    }

    public static long getColorOnSurface() {
        return colorOnSurface;
    }

    public static long getColorMuted() {
        return colorMuted;
    }

    public static long getColorDivider() {
        return colorDivider;
    }
}
