package app.ui.screens3;

/**
 * All colors are computed once, when the class loads. Fields and getters return those same values.
 */
public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();
    /**
     * Initializers written on the declarations run before the static block, so the first three
     * colors are set before the rest.
     */
    public static final long colorPrimary = G0.S.e(4279900966L);
    public static final long colorSecondary = G0.S.e(4279440412L);
    public static final long colorTertiary = G0.S.e(4280230709L);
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
        G0.S.e(4280559675L);
        colorSurface = G0.S.e(4281283913L);
        colorBackground = G0.S.e(4290824949L);
        colorOnSurface = G0.S.e(4289311190L);
        colorError = G0.S.e(4283850633L);
        colorOutline = G0.S.e(4290484983L);
        colorSuccess = G0.S.e(4286227191L);
        colorWarning = G0.S.e(4286435327L);
        colorInfo = G0.S.e(4287225343L);
        colorMuted = G0.S.e(4288597610L);
        colorAccent = G0.S.e(4294942308L);
        colorHighlight = G0.S.e(4292915048L);
        // colorShadow and colorDivider are built from the same number, so they are always equal.
        colorShadow = G0.S.e(4294407822L);
        colorDivider = G0.S.e(4294407822L);
    }

    /**
     * Getters exist only for some colors. The others are read straight from their fields.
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
