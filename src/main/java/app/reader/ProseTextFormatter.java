/*
 * Renders a block's raw markdown into an AnnotatedString using the theme's ink and text colors.
 * For PROSE blocks with dropCap set, it rebuilds the string with the first letter as a 40 sp bold
 * display-font capital in $dropCapColor. Any other kind, a false flag, empty text or a non-letter
 * first character returns the plain formatted string unchanged.
 */
package app.reader;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function3;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.components3.MarkdownTextKt;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import compat.compose.SpanStyleCtor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ProseTextFormatter implements Function3 {

    public final long $dropCapColor;

    public ProseTextFormatter(long dropCapColor) {
        this.$dropCapColor = dropCapColor;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BlockType kind = (BlockType) obj;
        String raw = (String) obj2;
        boolean dropCap = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(raw, "raw");
        long textColor = ThemeColors.primaryText();
        long inkColor = Palette3.inkColor;
        ProvidableCompositionLocal markdownLocal = MarkdownTextKt.LocalMarkdownPalette;
        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        // Markdown is rendered first, so the capital is taken from the formatted text rather than
        // from raw markup symbols.
        MarkdownTextKt.appendMarkdown(raw, inkColor, textColor, builder, MarkdownTextKt.linkStyles(textColor));
        AnnotatedString formatted = builder.toAnnotatedString();
        if (kind != BlockType.PROSE || !dropCap) {
            return formatted;
        }
        String text = formatted.getText();
        // An empty formatted text has no first character, so firstOrNull gives null and the plain
        // result is returned.
        Character first = StringsKt.firstOrNull(text);
        if (first == null) {
            return formatted;
        }
        char letter = first.charValue();
        // A leading digit or punctuation mark is left as is, with no capital.
        if (!Character.isLetter(letter)) {
            return formatted;
        }
        // Enlarged first letter followed by the rest of the text
        AnnotatedString.Builder capBuilder = new AnnotatedString.Builder();
        FontFamily display = AppFonts.display;
        long capSize = TextUnitKt.getSp(40);
        androidx.compose.ui.text.font.FontWeight bold = FontWeight.bold;
        // pushStyle returns an index, and pop in the finally block closes that span even if append
        // throws, so the capital style covers only the single letter.
        int styleIndex = capBuilder.pushStyle(SpanStyleCtor.create(this.$dropCapColor, capSize, bold, null, null, display, null, 0L, null, null, null, 0L, null, null, 65496));
        try {
            capBuilder.append(letter);
        } finally {
            capBuilder.pop(styleIndex);
        }
        // The remainder comes from formatted rather than text, so markdown spans after the first
        // character survive. For "Once", 'O' becomes the capital and "nce" follows with its
        // original styles.
        capBuilder.append(formatted.subSequence(1, text.length()));
        return capBuilder.toAnnotatedString();
    }
}
