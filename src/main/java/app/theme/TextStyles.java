package app.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextStyles {
    public static final TextStyles INSTANCE = new TextStyles();
    public static final TextStyle tabularBodyStyle;
    public static final TextStyle tabularCaptionStyle;
    public static final TextStyle tabularHeadlineStyle;
    public static final TextStyle tabularLabelStyle;
    public static final TextStyle tabularTitleStyle;
    // The same styles under the names other callers read.
    public static final TextStyle label;
    public static final TextStyle labelStyle;
    public static final TextStyle body;
    public static final TextStyle base;
    public static final TextStyle caption;
    /** A card's meta line (time, duration, source): the caption style. */
    public static final TextStyle meta;
    public static final TextStyle display;
    public static final TextStyle displayStyle;
    public static final TextStyle headline;
    public static final TextStyle title;
    public static final TextStyle bodyStyle;
    public static final TextStyle captionStyle;
    public static final TextStyle tabularLabelMediumStyle;
    public static final TextStyle BODY;
    public static final TextStyle CAPTION;
    public static final TextStyle caps;
    public static final TextStyle Overline;
    public static final TextStyle tabularSmallStyle;
    public static final TextStyle tabularDisplayStyle;
    public static final TextStyle numeric;
    public static final TextStyle numeral;
    public static final TextStyle numeralStyle;
    public static final TextStyle figureStyle;
    public static final TextStyle valueStyle;
    public static final TextStyle digits;
    public static final TextStyle digitStyle;
    public static final TextStyle figure;
    public static final TextStyle amount;
    public static final TextStyle Display;
    public static final TextStyle TabularLabelStyle;
    public static final TextStyle TabularBodyStyle;
    public static final TextStyle button;
    /** Figures and codes in the monospace family at 13 sp, tabular (the mast journal's dates, ids and prices). */
    public static final TextStyle mono;
    /** The same monospace figures at 17 sp (the open trade card's profit). */
    public static final TextStyle Mono17;
    /** A section's kicker (a short upper-case line over it, the contacts' sectionKicker): the overline style. */
    public static final TextStyle kicker;
    /** A status line (the receipt's "in the books" line): the label style. */
    public static final TextStyle statusStyle;
    /** A chip's upper-case word (the days sheet's TODAY and NEW CHAT): the caption style, as the chat's BACK TO TODAY pill. */
    public static final TextStyle chip;

    public static TextStyle getHeadlineStyle() {
        return tabularTitleStyle;
    }

    public static TextStyle getBodyStyle() {
        return tabularBodyStyle;
    }

    public static TextStyle getTitleStyle() {
        return tabularHeadlineStyle;
    }

    public static TextStyle getLabelStyle() {
        return tabularLabelStyle;
    }

    public static TextStyle figureStyle() {
        return figureStyle;
    }

    public static TextStyle labelStyle() {
        return tabularLabelStyle;
    }

    /** A small upper-case toggle tag (the permissive session's STAGE / THREAD switch): the 9 sp widely tracked style. */
    public static TextStyle tagStyle() {
        return tabularBodyStyle;
    }

    /** A font size of the given fractional sp, as a packed TextUnit. */
    public static long spFromDouble(double value) {
        return TextUnitKt.getSp(value);
    }

    /** A font size of the given whole sp, as a packed TextUnit. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    static {
        FontFamily stackLarge = AppFonts.largeFontStack;
        // Every style sets "tnum" (tabular figures), so digits keep equal width and changing
        // numbers don't shift the layout.
        tabularTitleStyle = compat.compose.TextStyleCtor.create(0L, 0L, FontWeight.Companion.getSemiBold(), null, stackLarge, "tnum", TextUnitKt.getEm(-0.025d), null, 0, 0L, null, null, 0, 0, 16776987);
        androidx.compose.ui.text.font.FontWeight fontWeightY = FontWeight.Companion.getBold();
        FontFamily stackMedium = AppFonts.mediumFontStack;
        tabularLabelStyle = compat.compose.TextStyleCtor.create(0L, 0L, fontWeightY, null, stackMedium, "tnum", TextUnitKt.getEm(-0.01d), null, 0, 0L, null, null, 0, 0, 16776987);
        // The three sized styles take 11, 9 and 13 sp. The title and label styles pass
        // 0L as the second argument and use a different last mask.
        long fontSize2 = TextUnitKt.getSp(11);
        androidx.compose.ui.text.font.FontWeight fontWeightW = FontWeight.Companion.getMedium();
        tabularHeadlineStyle = compat.compose.TextStyleCtor.create(0L, fontSize2, fontWeightW, null, stackLarge, "tnum", TextUnitKt.getEm(0.1d), null, 0, 0L, null, null, 0, 0, 16776985);
        long fontSizeTwo = TextUnitKt.getSp(9);
        tabularBodyStyle = compat.compose.TextStyleCtor.create(0L, fontSizeTwo, fontWeightW, null, stackLarge, "tnum", TextUnitKt.getEm(0.14d), null, 0, 0L, null, null, 0, 0, 16776985);
        compat.compose.TextStyleCtor.create(0L, TextUnitKt.getSp(14), fontWeightW, null, stackLarge, "tnum", TextUnitKt.getEm(-0.01d), null, 0, TextUnitKt.getSp(19), null, null, 0, 0, 16645913);
        long fontSizeThree = TextUnitKt.getSp(13);
        tabularCaptionStyle = compat.compose.TextStyleCtor.create(0L, fontSizeThree, FontWeight.Companion.getSemiBold(), null, stackLarge, "tnum", TextUnitKt.getEm(0.08d), null, 0, 0L, null, null, 0, 0, 16776985);
        label = tabularLabelStyle;
        labelStyle = tabularLabelStyle;
        body = tabularBodyStyle;
        caption = tabularCaptionStyle;
        meta = tabularCaptionStyle;
        display = tabularTitleStyle;
        displayStyle = tabularTitleStyle;
        // headline and title as getHeadlineStyle() and getTitleStyle() answer them.
        headline = tabularTitleStyle;
        title = tabularHeadlineStyle;
        bodyStyle = tabularBodyStyle;
        captionStyle = tabularCaptionStyle;
        // The label style is the one set in the medium font stack.
        tabularLabelMediumStyle = tabularLabelStyle;
        BODY = tabularBodyStyle;
        CAPTION = tabularCaptionStyle;
        // Upper-case labels take the widely tracked 11 sp style.
        caps = tabularHeadlineStyle;
        mono = compat.compose.TextStyleCtor.create(0L, TextUnitKt.getSp(13), null, null, AppFonts.mono, "tnum", 0L, null, 0, 0L, null, null, 0, 0, 16777117);
        Mono17 = compat.compose.TextStyleCtor.create(0L, TextUnitKt.getSp(17), null, null, AppFonts.mono, "tnum", 0L, null, 0, 0L, null, null, 0, 0, 16777117);
        Overline = tabularHeadlineStyle;
        kicker = tabularHeadlineStyle;
        statusStyle = tabularLabelStyle;
        chip = tabularCaptionStyle;
        tabularSmallStyle = tabularBodyStyle;
        tabularDisplayStyle = tabularTitleStyle;
        // Values and figures are set in the large stack, like titles (AppFonts): the unsized
        // title style, which callers size with copy.
        numeric = tabularTitleStyle;
        // The access code's base, sized by its caller with copy (34 sp, widely tracked): the same unsized title style.
        base = tabularTitleStyle;
        numeral = tabularTitleStyle;
        numeralStyle = tabularTitleStyle;
        figureStyle = tabularTitleStyle;
        valueStyle = tabularTitleStyle;
        digits = tabularTitleStyle;
        digitStyle = tabularTitleStyle;
        figure = tabularTitleStyle;
        amount = tabularTitleStyle;
        Display = tabularTitleStyle;
        TabularLabelStyle = tabularLabelStyle;
        TabularBodyStyle = tabularBodyStyle;
        // A button's text is a label: the bold style set in the medium font stack.
        button = tabularLabelStyle;
    }
}
