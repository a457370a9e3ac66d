/*
 * Supplies theme values for Compose: a fixed highlight color, one font family made from three
 * weights, a text-style builder and accessors for named colors. Each color accessor starts from a
 * built-in default and lets ThemeColors.applyOverride replace it by key. Some accessors then mix
 * the result with a dark or light base chosen by ThemeColors.isDarkMode, scaled by
 * ThemeColors.backgroundAlpha. Only the highlight color and font family are stored; the other
 * colors are computed again on every call.
 */
package app.code.ui;

import android.support.v4.media.session.ResourceFonts;
import app.compose.util.RebuildScreenKt;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import units.FontRegistry;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;

public final class AppTheme {

    /**
     * Singleton passed as the theme argument of createTextStyle; the class has no instance state.
     */
    public static final AppTheme INSTANCE = new AppTheme();

    public static final long highlightColor;
    /**
     * Single family built from three resource fonts registered at normal, medium and bold weight,
     * so the weight passed to createTextStyle chooses among them.
     */
    public static final FontFamily titleStyles;

    static {
        highlightColor = ColorKt.Color(4292441943L);
        titleStyles = RebuildScreenKt.combine(
                ResourceFonts.font(2131296260, androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), 12),
                ResourceFonts.font(2131296259, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), 12),
                ResourceFonts.font(2131296258, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 12));
    }

    public static long getHighlightColor() {
        return highlightColor;
    }

    /**
     * Builds a TextStyle in titleStyles from the given size, color, weight and letter spacing.
     * fontSize and color have no default bit and are always used as passed.
     */
    public static TextStyle createTextStyle(
            AppTheme theme,
            long fontSize,
            long color,
            androidx.compose.ui.text.font.FontWeight fontWeight,
            long letterSpacing,
            int nonce
    ) {
        // Bits of nonce mark arguments that take their default value.
        if ((nonce & 4) != 0) {
            // A set bit 4 replaces any passed weight with normal, so a null fontWeight is accepted
            // only together with this bit.
            fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
        }

        if ((nonce & 8) != 0) {
            // A set bit 8 likewise swaps in FontRegistry.defaultSpacing. With nonce 12 both
            // replacements apply, with 4 only the weight, and with 0 neither.
            letterSpacing = FontRegistry.defaultSpacing;
        }

        // Throws NullPointerException when theme is null, although theme adds nothing else to the
        // result.
        theme.getClass();
        // Runs after the defaults are applied, so it fails only for a null weight passed without
        // bit 4.
        Intrinsics.checkNotNullParameter(fontWeight, "weight");

        return compat.compose.TextStyleCtor.create(
                color,
                fontSize,
                fontWeight,
                null,
                titleStyles,
                null,
                0L,
                null,
                0,
                letterSpacing,
                null,
                null,
                0,
                0,
                16646104
        );
    }

    /**
     * Uses the dark base in dark mode and the light base otherwise, and passes backgroundAlpha ×
     * ratio as the mix amount. With an alpha of 0.8 and a ratio of 0.75, the amount is 0.6.
     */
    public static long mixWithBackground(long color, float ratio) {
        ThemeColors.INSTANCE.getClass();
        long bg = ThemeColors.isDarkMode() ? Color2.darkValue : Color2.lightValue;
        return ColorFactory.mix(color, ThemeColors.backgroundAlpha.getFloatValue() * ratio, bg);
    }

    /**
     * Same mix with the bases swapped: the light base in dark mode and the dark base otherwise.
     */
    public static long mixWithText(long color, float ratio) {
        ThemeColors.INSTANCE.getClass();
        long fg = ThemeColors.isDarkMode() ? Color2.lightValue : Color2.darkValue;
        return ColorFactory.mix(color, ThemeColors.backgroundAlpha.getFloatValue() * ratio, fg);
    }

    /**
     * This accessor and the six after it return applyOverride's result for their key with no
     * mixing.
     */
    public static long primaryColor() {
        ThemeColors.INSTANCE.getClass();
        return ThemeColors.applyOverride(ColorKt.Color(4294619779L), "primary");
    }
    public static long secondaryColor() {
        ThemeColors.INSTANCE.getClass();
        return ThemeColors.applyOverride(ColorKt.Color(4284259573L), "secondary");
    }
    public static long accentColor() {
        ThemeColors.INSTANCE.getClass();
        return ThemeColors.applyOverride(ColorKt.Color(4288511192L), "accent");
    }
    public static long successColor() {
        ThemeColors.INSTANCE.getClass();
        return ThemeColors.applyOverride(ColorKt.Color(4286568591L), "success");
    }
    public static long warningColor() {
        ThemeColors.INSTANCE.getClass();
        return ThemeColors.applyOverride(ColorKt.Color(4294289218L), "warning");
    }
    public static long errorColor() {
        ThemeColors.INSTANCE.getClass();
        return ThemeColors.applyOverride(ColorKt.Color(4292897909L), "error");
    }
    public static long infoColor() {
        ThemeColors.INSTANCE.getClass();
        return ThemeColors.applyOverride(ColorKt.Color(4283872962L), "info");
    }

    public static long backgroundColor() {
        ThemeColors.INSTANCE.getClass();
        long applyOverride = ThemeColors.applyOverride(ColorKt.Color(4278848010L), "background");
        // An override with luminance below 0.5 is discarded in favour of the built-in default,
        // which is not itself checked. The chosen color is then mixed at full ratio.
        if (Color2.luminance(applyOverride) < 0.5f) {
            applyOverride = ColorKt.Color(4278848010L);
        }
        return mixWithBackground(applyOverride, 1.0f);
    }

    /**
     * Panel and element backgrounds mix their overrides at 0.75 and 0.55 of backgroundAlpha, with
     * no luminance check.
     */
    public static long backgroundPanelColor() {
        ThemeColors.INSTANCE.getClass();
        return mixWithBackground(ThemeColors.applyOverride(ColorKt.Color(4279505940L), "backgroundPanel"), 0.75f);
    }

    public static long backgroundElementColor() {
        ThemeColors.INSTANCE.getClass();
        return mixWithBackground(ThemeColors.applyOverride(ColorKt.Color(4280163870L), "backgroundElement"), 0.55f);
    }

    /**
     * Unlike the background and text colors, the border uses its override directly without mixing.
     */
    public static long borderColor() {
        ThemeColors.INSTANCE.getClass();
        return ThemeColors.applyOverride(ColorKt.Color(4280953386L), "borderSubtle");
    }

    public static long textColor() {
        ThemeColors.INSTANCE.getClass();
        return mixWithText(ThemeColors.applyOverride(ColorKt.Color(4293848814L), "text"), 1.0f);
    }

    /**
     * Muted text mixes at a ratio of 0.35 against the text base, compared with 1.0 in textColor.
     */
    public static long textMutedColor() {
        ThemeColors.INSTANCE.getClass();
        return mixWithText(ThemeColors.applyOverride(ColorKt.Color(4286611584L), "textMuted"), 0.35f);
    }

    /**
     * Mixes the muted text color with the computed background at 0.45, so the result follows both
     * colors' overrides and dark mode.
     */
    public static long textDimmedColor() {
        return ColorFactory.mix(textMutedColor(), 0.45f, backgroundColor());
    }

}
