/*
 * Central palette, corner shapes and text-style builders for the forge screens, all fixed once in
 * the static initializer. Most colours come from ColorPalette, and the shimmer and muted tones are
 * derived from onSurfaceColor. The style builders wrap compat.compose.TextStyleCtor.
 * buildLabelStyleDefaults and buildWeightedTextStyle take a bit mask that substitutes a normal
 * weight or a letter spacing derived from the size before the style is built.
 */
package app.ui.forge;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import app.chart.ColorPalette;
import app.theme.AppFonts;
import androidx.compose.ui.unit.TextUnitKt;

public final class ForgeTheme {
    public static final ForgeTheme INSTANCE = new ForgeTheme();
    /**
     * Colours are packed Compose Color values held as long.
     */
    public static final long surfaceColor, onSurfaceColor, accentColor, dimColor, containerColor, errorColor, outlineColor, warningColor, placeholderColor;
    public static final androidx.compose.foundation.shape.RoundedCornerShape cornerLarge, cornerMedium, cornerSmall, cornerXSmall, noCorner;
    /**
     * Used by the changed-files sheet (ScreenLambda3): the colour of the loading shimmer text, the muted text colour
     * (the clean-tree line), and the corner shape of an opened image.
     */
    public static final long shimmerColor, mutedText;
    public static final androidx.compose.foundation.shape.RoundedCornerShape imageShape;

    static {
        // Corners step down through 22, 18, 16 and 12. imageShape later aliases cornerSmall, so
        // changing that value also changes opened images.
        cornerLarge = m0.f_2.b(22);
        cornerMedium = m0.f_2.b(18);
        cornerSmall = m0.f_2.b(16);
        cornerXSmall = m0.f_2.b(12);
        // Despite its name, noCorner holds the library's fully rounded circle shape, and
        // getNoCornerShape returns that same object.
        noCorner = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();

        ColorPalette.INSTANCE.getClass();
        surfaceColor = ColorPalette.base;
        onSurfaceColor = ColorPalette.strong;
        accentColor = ColorPalette.soft;
        dimColor = G0.v_2.c(G0.v_2.d, 0.32f);
        containerColor = ColorPalette.tone1;
        errorColor = ColorPalette.tone2;
        outlineColor = ColorPalette.tone3;

        // These two are literal ARGB values rather than palette entries. placeholderColor uses the
        // same literal that ImageItemLambda tints its icon with.
        warningColor = ColorKt.Color(4294943306L);
        placeholderColor = ColorKt.Color(4290225919L);
        shimmerColor = G0.v_2.c(onSurfaceColor, 0.7f);
        mutedText = G0.v_2.c(onSurfaceColor, 0.55f);
        imageShape = cornerSmall;
    }

    public static androidx.compose.ui.text.TextStyle buildLabelStyleDefaults(
            ForgeTheme forgeTheme,
            long fontSize,
            long color,
            androidx.compose.ui.text.font.FontWeight fontWeight,
            long letterSpacing,
            int invalidMask) {
        // Bits 4 and 8 of invalidMask mark fontWeight and letterSpacing as not supplied. The bits
        // for fontSize and color are never consulted, so those two must always be passed.
        if ((invalidMask & 4) != 0) {
            fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
        }
        if ((invalidMask & 8) != 0) {
            E.n_2.I(fontSize);
            // Masking with 0xff00000000 keeps the upper bits of the packed TextUnit, where Compose
            // stores the unit type. The derived spacing therefore shares the unit of fontSize,
            // with its magnitude scaled by 1.42.
            letterSpacing = E.n_2.d0(0xff00000000L & fontSize, s1.m_2.c(fontSize) * 1.42f);
        }
        return buildLabelStyle(fontSize, color, fontWeight, letterSpacing);
    }

    /**
     * Fixed 10 sp, medium-weight body-font style in which only color varies. The 0.14 em value
     * goes in the seventh argument, whereas the other builders pass 0L there and put letter
     * spacing in the tenth.
     */
    public static androidx.compose.ui.text.TextStyle buildTextStyle(long color) {
        androidx.compose.ui.text.font.FontFamily family = AppFonts.bodyFamily;
        long sp = TextUnitKt.getSp(10);
        long em = TextUnitKt.getEm(0.14);
        androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
        return compat.compose.TextStyleCtor.create(
                color,
                sp,
                weight,
                null,
                family,
                null,
                em,
                null,
                0,
                0L,
                null,
                null,
                0,
                0,
                16777048
        );
    }

    public static androidx.compose.ui.text.TextStyle buildLabelStyle(long fontSize, long color, androidx.compose.ui.text.font.FontWeight weight, long letterSpacing) {
        // weight is null-checked up front. The label family and a Shadow built from offset (0, 1)
        // and 6.0f set this style apart from the body styles.
        Intrinsics.checkNotNullParameter(weight, "weight");
        androidx.compose.ui.text.font.FontFamily labelFamily = AppFonts.labelFamily;
        androidx.compose.ui.graphics.Shadow shadow = compat.compose.ShadowCtor.create(
                G0.v_2.c(G0.v_2.b, 0.40f),
                androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, 1.0f),
                6.0f);
        return compat.compose.TextStyleCtor.create(
                color,
                fontSize,
                weight,
                null,
                labelFamily,
                null,
                0L,
                shadow,
                0,
                letterSpacing,
                null,
                null,
                0,
                0,
                16637912);
    }

    public static androidx.compose.ui.text.TextStyle buildWeightedTextStyle(
            ForgeTheme forgeTheme,
            long fontSize,
            long color,
            androidx.compose.ui.text.font.FontWeight fontWeight,
            long letterSpacing,
            int invalidMask) {
        // Same mask handling as buildLabelStyleDefaults but with the factor 1.45, and the result
        // uses the body family with no shadow. forgeTheme.getClass() throws if forgeTheme is null.
        if ((invalidMask & 4) != 0) {
            fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
        }
        if ((invalidMask & 8) != 0) {
            E.n_2.I(fontSize);
            letterSpacing = E.n_2.d0(fontSize & 0xff00000000L, s1.m_2.c(fontSize) * 1.45f);
        }
        forgeTheme.getClass();
        Intrinsics.checkNotNullParameter(fontWeight, "weight");
        androidx.compose.ui.text.font.FontFamily family = AppFonts.bodyFamily;
        return compat.compose.TextStyleCtor.create(
                color,
                fontSize,
                fontWeight,
                null,
                family,
                null,
                0L,
                null,
                0,
                letterSpacing,
                null,
                null,
                0,
                0,
                16646104);
    }

    /**
     * These getters return the static values fixed in the initializer.
     */
    public static long getAccentColor() {
        return accentColor;
    }

    public static long getContainerColor() {
        return containerColor;
    }

    public static long getOnSurfaceColor() {
        return onSurfaceColor;
    }

    public static long getOutlineColor() {
        return outlineColor;
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape getNoCornerShape() {
        return noCorner;
    }

    public static long getSurfaceColor() {
        return surfaceColor;
    }
}
