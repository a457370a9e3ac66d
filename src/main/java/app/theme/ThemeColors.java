/*
 * Holds the colour scheme in force as shared static state and answers colour and radius queries
 * from it. GreatSageTheme writes activeScheme and fallbackScheme during composition; until then
 * both hold GreatSageTheme.lightScheme. Most getters return a field of activeScheme as stored.
 * getSecondaryColor, getTertiaryColor and getOutlineColor go through adjustForTheme, which shades
 * them by the glass setting only while the active scheme is the lazily built default. The text,
 * error, success and warning getters pick one of two fixed literals by the scheme's dark flag.
 */
package app.theme;

import G0.S;
import G0.v_2;

import kotlin.Lazy;

import app.json2.ClearFocusAction;

import app.scene3.GlassSettings;
import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();
    /**
     * Volatile, so a write from the composing thread is visible to other threads. Each getter
     * reads the field at call time, so results follow the latest GreatSageTheme run.
     */
    public static volatile ThemeColorScheme activeScheme;
    public static volatile ThemeColorScheme fallbackScheme;
    /**
     * Built on the first getValue() call. adjustForTheme compares activeScheme with it by
     * reference.
     */
    public static final Lazy defaultScheme;
    /**
     * Carbon, the near-black the Atlas dial fills its unfocused ticker discs with and tints the icon
     * on a focused (highlight) disc with, in every scheme. Used by AtlasDialWheelBody, which reads
     * its colour.
     */
    public static final Swatch CARBON = new Swatch(ColorKt.Color(0xFF15171AL));

    /** A fixed colour, read by its callers as a Compose colour value. */
    public static final class Swatch {
        public final long color;

        public Swatch(long color) {
            this.color = color;
        }
    }

    /**
     * Returned as stored, unlike secondary and tertiary, which pass through adjustForTheme.
     */
    public static long getPrimaryColor() {
        return activeScheme.primary;
    }

    public static long getSecondaryColor() {
        return adjustForTheme(activeScheme.secondary, 1.0f);
    }

    public static long getTertiaryColor() {
        return adjustForTheme(activeScheme.tertiary, 1.0f);
    }

    public static long getOutlineColor() {
        // 0.9 lowers the blend target used above shade 0.35 (0.62 × 0.9 = 0.558). At or below 0.35
        // the scale has no effect.
        return adjustForTheme(activeScheme.outline, 0.9f);
    }

    public static long getBackgroundColor() {
        return activeScheme.background;
    }

    public static long getCardColor() {
        return activeScheme.card;
    }

    public static long getHighlightColor() {
        return activeScheme.highlight;
    }

    public static long getBorderColor() {
        return activeScheme.border;
    }

    public static long getTextPrimaryColor() {
        // Chooses between two literals on the dark flag rather than reading
        // activeScheme.textPrimary, so it can differ from textPrimary().
        return ColorKt.Color(activeScheme.dark ? 4292138196L : 4279900698L);
    }

    public static long getSurfaceVariantColor() {
        return activeScheme.surfaceVariant;
    }

    public static long getTextTertiaryColor() {
        return ColorKt.Color(activeScheme.dark ? 4278519045L : 4293519846L);
    }

    public static long getErrorColor() {
        return ColorKt.Color(activeScheme.dark ? 4293783021L : 4279505940L);
    }

    public static long getSuccessColor() {
        return ColorKt.Color(activeScheme.dark ? 4287401100L : 4285427310L);
    }

    public static long getWarningColor() {
        return ColorKt.Color(activeScheme.dark ? 4280690214L : 4292467158L);
    }

    public static long getDisabledColor() {
        return activeScheme.disabled;
    }

    public static long getRadiusSmall() {
        return activeScheme.radiusSmall;
    }

    public static long getRadiusMedium() {
        return activeScheme.radiusMedium;
    }

    public static long getRadiusLarge() {
        return activeScheme.radiusLarge;
    }

    public static long getTextSecondaryColor() {
        return ColorKt.Color(activeScheme.dark ? 4278979596L : 4294375156L);
    }

    static {
        // Both fields start as lightScheme, so getters called before any GreatSageTheme
        // composition read it.
        fallbackScheme = GreatSageTheme.lightScheme;
        activeScheme = GreatSageTheme.lightScheme;
        defaultScheme = kotlin.LazyKt.lazy(new ClearFocusAction(14));
    }

    // Only the default scheme is shaded by the glass setting.
    public static long adjustForTheme(long argb, float scale) {
        // Reference comparison: any scheme instance other than the lazy default is returned
        // unshaded.
        if (activeScheme != (ThemeColorScheme) defaultScheme.getValue()) {
            return argb;
        }
        GlassSettings.INSTANCE.getClass();
        // shadeState is read on each call, so a change to the glass setting affects the next
        // lookup.
        float shade = GlassSettings.shadeState.getFloatValue();
        // At or below 0.35, the value v_2.e reads is scaled by shade × 0.75 / 0.35 + 0.25: 0.25 at
        // shade 0, 0.55 at 0.14, 1.0 at 0.35. Above 0.35, S.A receives t = (shade − 0.35) / 0.65,
        // which is 0.5 at shade 0.675 and 1 at shade 1.
        return shade <= 0.35f ? v_2.c(argb, v_2.e(argb) * (((shade * 0.75f) / 0.35f) + 0.25f)) : S.A(argb, (shade - 0.35f) / 0.65f, v_2.c(v_2.b, 0.62f * scale));
    }

    // Accessors that read one colour of the active scheme under the name the caller uses.
    public static long textPrimary() {
        return activeScheme.textPrimary;
    }

    public static long getTextPrimary() {
        return activeScheme.textPrimary;
    }

    public static long primaryText() {
        return activeScheme.primaryText;
    }

    public static long textSecondary() {
        return activeScheme.textSecondary;
    }

    public static long secondaryText() {
        return activeScheme.secondaryText;
    }

    public static long textTertiary() {
        return activeScheme.textTertiary;
    }

    public static long contentColor() {
        return activeScheme.textPrimary;
    }

    public static long errorColor() {
        return activeScheme.errorColor;
    }

    public static long successColor() {
        return activeScheme.success;
    }

    public static long outline() {
        return activeScheme.outline;
    }

    public static long success() {
        return activeScheme.success;
    }

    public static long highlight() {
        return activeScheme.highlight;
    }

    public static long selectedColor() {
        // Reads highlightColor, a field separate from the highlight returned by getHighlightColor
        // and highlight().
        return activeScheme.highlightColor;
    }

    public static long surfaceColor() {
        return activeScheme.surfaceColor;
    }

    public static long fillColor() {
        // Reads surface, while surfaceColor() reads the separate surfaceColor field.
        return activeScheme.surface;
    }

    public static long getCP_SUBTLE() {
        return activeScheme.subtle;
    }

    public static long getHeaderColor() {
        return activeScheme.headerBackground;
    }

    public static long getTrack() {
        return activeScheme.track;
    }

    // Backgrounds of controls that cannot be used right now (disabled, busy) or are not chosen.
    public static long disabledBackground() {
        // These four return the same field, so they always match one another.
        return activeScheme.surfaceVariant;
    }

    public static long busyBackground() {
        return activeScheme.surfaceVariant;
    }

    public static long mutedBackground() {
        return activeScheme.surfaceVariant;
    }

    public static long chipBackground() {
        return activeScheme.surfaceVariant;
    }
}
