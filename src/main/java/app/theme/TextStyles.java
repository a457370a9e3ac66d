package app.theme;

import E.n_2;

import androidx.compose.ui.text.TextStyle;

import l1.C_2;
import androidx.compose.ui.text.font.FontFamily;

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
    public static final TextStyle caption;
    public static final TextStyle display;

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

    /** A font size of the given whole sp, as a packed TextUnit. */
    public static long sp(int value) {
        return n_2.W(value);
    }

    static {
        FontFamily stackLarge = AppFonts.largeFontStack;
        // Every style sets "tnum" (tabular figures), so digits keep equal width and changing
        // numbers don't shift the layout.
        tabularTitleStyle = compat.compose.TextStyleCtor.create(0L, 0L, C_2.X, null, stackLarge, "tnum", n_2.R(-0.025d), null, 0, 0L, null, null, 0, 0, 16776987);
        androidx.compose.ui.text.font.FontWeight fontWeightY = C_2.Y;
        FontFamily stackMedium = AppFonts.mediumFontStack;
        tabularLabelStyle = compat.compose.TextStyleCtor.create(0L, 0L, fontWeightY, null, stackMedium, "tnum", n_2.R(-0.01d), null, 0, 0L, null, null, 0, 0, 16776987);
        // The three sized styles pass 11, 9 and 13 through n_2.W. The title and label styles pass
        // 0L as the second argument and use a different last mask.
        long fontSize2 = n_2.W(11);
        androidx.compose.ui.text.font.FontWeight fontWeightW = C_2.W;
        tabularHeadlineStyle = compat.compose.TextStyleCtor.create(0L, fontSize2, fontWeightW, null, stackLarge, "tnum", n_2.R(0.1d), null, 0, 0L, null, null, 0, 0, 16776985);
        long fontSizeTwo = n_2.W(9);
        tabularBodyStyle = compat.compose.TextStyleCtor.create(0L, fontSizeTwo, fontWeightW, null, stackLarge, "tnum", n_2.R(0.14d), null, 0, 0L, null, null, 0, 0, 16776985);
        compat.compose.TextStyleCtor.create(0L, n_2.W(14), fontWeightW, null, stackLarge, "tnum", n_2.R(-0.01d), null, 0, n_2.W(19), null, null, 0, 0, 16645913);
        long fontSizeThree = n_2.W(13);
        tabularCaptionStyle = compat.compose.TextStyleCtor.create(0L, fontSizeThree, C_2.X, null, stackLarge, "tnum", n_2.R(0.08d), null, 0, 0L, null, null, 0, 0, 16776985);
        label = tabularLabelStyle;
        labelStyle = tabularLabelStyle;
        body = tabularBodyStyle;
        caption = tabularCaptionStyle;
        display = tabularTitleStyle;
    }
}
