package app.chart;

import app.theme.AppFonts;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Text styles are built once when the class initializes. headlineSmall is set at its declaration,
 * which runs before the static block because static initializers run in textual order.
 */
public final class TypographyStyles {

    public static final TypographyStyles INSTANCE = new TypographyStyles();

    /** Monumental hero / display type. */
    public static final androidx.compose.ui.text.TextStyle headlineLarge;

    /** In-app display headline. */
    public static final androidx.compose.ui.text.TextStyle headlineMedium;

    /** Section display headline. */
    public static final androidx.compose.ui.text.TextStyle headlineSmall = compat.compose.TextStyleCtor.create(
            0L, TextUnitKt.getSp(30), app.font.FontWeight.bold,
            null, AppFonts.secondaryFamily, null,
            TextUnitKt.getEm(-0.03), ChartDefaults.defaultShadow,
            0, TextUnitKt.getSp(34), null, null, 0, 0, 16637785);

    /** Titles and emphasis. */
    public static final androidx.compose.ui.text.TextStyle titleLarge;

    /** Reading copy. */
    public static final androidx.compose.ui.text.TextStyle bodyLarge;

    /** Inline emphasis copy. */
    public static final androidx.compose.ui.text.TextStyle bodyEmphasis;

    /** Technical captions. */
    public static final androidx.compose.ui.text.TextStyle caption;

    /** Dense labels. */
    public static final androidx.compose.ui.text.TextStyle labelSmall;

    /** Figures (amounts, counts): the mono family, semibold. */
    public static final androidx.compose.ui.text.TextStyle numeric;

    /** A large headline figure (a room's hero amount): the mono family, bold. */
    public static final androidx.compose.ui.text.TextStyle display;

    static {
        FontFamily primaryFontFamily = AppFonts.primaryFamily;
        androidx.compose.ui.text.font.FontWeight boldWeight = app.font.FontWeight.bold;
        // Zero is passed as the first argument and, in bodyLarge and labelSmall, in place of the
        // toEm letter spacing that the other styles give.
        long l = 0;
        long headlineLargeFontSize = TextUnitKt.getSp(52);
        long lineHeight56sp = TextUnitKt.getSp(56);

        // The line height is 56sp for a 52sp size, with -0.04em tracking, which is tighter than
        // the -0.03em of the medium and small headlines.
        headlineLarge = compat.compose.TextStyleCtor.create(l, headlineLargeFontSize, boldWeight,
                null, primaryFontFamily, null, TextUnitKt.getEm(-0.04), ChartDefaults.defaultShadow,
                0, lineHeight56sp, null, null, 0, 0, 16637785);

        long headlineMediumFontSize = TextUnitKt.getSp(26);
        long lineHeight30sp = TextUnitKt.getSp(30);
        headlineMedium = compat.compose.TextStyleCtor.create(l, headlineMediumFontSize, boldWeight,
                null, primaryFontFamily, null, TextUnitKt.getEm(-0.03), ChartDefaults.defaultShadow,
                0, lineHeight30sp, null, null, 0, 0, 16637785);

        FontFamily secondaryFontFamily = AppFonts.secondaryFamily;
        androidx.compose.ui.text.font.FontWeight semiBoldWeight = app.font.FontWeight.semiBold;
        long titleLargeFontSize = TextUnitKt.getSp(18);
        long lineHeight23sp = TextUnitKt.getSp(23);
        titleLarge = compat.compose.TextStyleCtor.create(l, titleLargeFontSize, semiBoldWeight,
                null, secondaryFontFamily, null, TextUnitKt.getEm(-0.01), ChartDefaults.defaultShadow,
                0, lineHeight23sp, null, null, 0, 0, 16637785);

        androidx.compose.ui.text.font.FontWeight regularWeight = app.font.FontWeight.regular;
        long bodyLargeFontSize = TextUnitKt.getSp(15);
        long lineHeight21sp = TextUnitKt.getSp(21);
        bodyLarge = compat.compose.TextStyleCtor.create(l, bodyLargeFontSize, regularWeight,
                null, secondaryFontFamily, null, l, ChartDefaults.defaultShadow,
                0, lineHeight21sp, null, null, 0, 0, 16637913);

        // The copy changes only the weight to medium, so size, family and line height follow
        // bodyLarge if it is edited.
        bodyEmphasis = app.typography.TextStyle2.copy(bodyLarge, 0, 0, app.font.FontWeight.medium,
                null, null, null, l, null, null, 0, l, null, null, 16777211);

        FontFamily monoFontFamily = AppFonts.monoFamily;
        // toSp takes the fractional 10.5; every other size goes through intToSp with a whole
        // number.
        long captionFontSize = TextUnitKt.getSp(10.5);
        androidx.compose.ui.text.font.FontWeight mediumWeight = app.font.FontWeight.medium;
        long lineHeight14sp = TextUnitKt.getSp(14);
        // The mono family with +0.16em tracking is the only positive letter spacing among these
        // styles.
        caption = compat.compose.TextStyleCtor.create(l, captionFontSize, mediumWeight,
                null, monoFontFamily, null, TextUnitKt.getEm(0.16), ChartDefaults.defaultShadow,
                0, lineHeight14sp, null, null, 0, 0, 16637785);

        long labelFontSize = TextUnitKt.getSp(12);
        long lineHeight16sp = TextUnitKt.getSp(16);
        labelSmall = compat.compose.TextStyleCtor.create(l, labelFontSize, regularWeight,
                null, secondaryFontFamily, null, l, ChartDefaults.defaultShadow,
                0, lineHeight16sp, null, null, 0, 0, 16637913);

        numeric = compat.compose.TextStyleCtor.create(l, TextUnitKt.getSp(15), semiBoldWeight,
                null, monoFontFamily, null, l, ChartDefaults.defaultShadow,
                0, TextUnitKt.getSp(20), null, null, 0, 0, 16637913);

        display = compat.compose.TextStyleCtor.create(l, TextUnitKt.getSp(34), boldWeight,
                null, monoFontFamily, null, TextUnitKt.getEm(-0.03), ChartDefaults.defaultShadow,
                0, TextUnitKt.getSp(38), null, null, 0, 0, 16637785);
    }

    /** Body text under the name the meeting actions, the compose sheet and the Icarus screens read: bodyLarge. */
    public static final androidx.compose.ui.text.TextStyle body = bodyLarge;

    /** A section's label (the meeting sheet's section heads): the caption style, small mono capitals. */
    public static final androidx.compose.ui.text.TextStyle sectionLabel = caption;

    /** A scene's small heading above its title (the reliquary's "A CURSE ARRIVES"): the caption style. */
    public static final androidx.compose.ui.text.TextStyle label = caption;

    /** A scene's title (a relic's or chest's name): the section headline, as the rite and use ceremonies set it. */
    public static final androidx.compose.ui.text.TextStyle title = headlineSmall;

    /** A scene's text button ("Accept", "Take it"): the emphasis copy, as the use ceremony's "Good". */
    public static final androidx.compose.ui.text.TextStyle button = bodyEmphasis;

    /** A modal's subtitle line (the forge's category and shards): the title style. */
    public static final androidx.compose.ui.text.TextStyle subtitle = titleLarge;

    public static androidx.compose.ui.text.TextStyle getBodyLarge() {
        return bodyLarge;
    }

    public static androidx.compose.ui.text.TextStyle getLabelSmall() {
        return labelSmall;
    }

    public static androidx.compose.ui.text.TextStyle getCaption() {
        return caption;
    }
}
