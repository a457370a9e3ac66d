package app.observe;

import app.theme.AppFonts;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Shadow;
import app.font.FontWeight;
import shapes.DpConverter;
import androidx.compose.ui.graphics.Shape;
import app.typography.TextStyle2;
import units.FontRegistry;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Shared colors and text styles for quest screens. All members are static, so INSTANCE and the
 * QuestStyles parameters carry no state.
 */
public final class QuestStyles {
    public static final QuestStyles INSTANCE = new QuestStyles();
    public static final long successColor = ColorKt.Color(4281389400L);
    public static final long warningColor = ColorKt.Color(4294919482L);
    public static final long dangerColor = ColorKt.Color(4294928737L);
    public static final long highlightColor = ColorKt.Color(4294953066L);
    public static final long surfaceColor = Color2.paper;
    /**
     * The strong and muted variants are surfaceColor at 66% and 44% alpha, so changing
     * surfaceColor shifts all three.
     */
    public static final long surfaceStrongColor = Color2.withAlpha(surfaceColor, 0.66f);
    public static final long surfaceMutedColor = Color2.withAlpha(surfaceColor, 0.44f);
    public static final long shadowColor = ColorKt.Color(4278914062L);
    // The call screen's colours (answerGreen, hangupRed, dimText, getLabelColor) used by the call
    // screen, they are the quest colours of the same meaning.
    /** The Answer button and the connected call's timer: the success green. */
    public static final long answerGreen = successColor;
    /** The Decline and End buttons: the danger red. */
    public static final long hangupRed = dangerColor;
    /** Secondary call text (ringing, on hold, ended): the muted surface colour. */
    public static final long dimText = surfaceMutedColor;
    /** The accent of a quest drawing (the active progress arc; used by CanvasPainter2): the highlight colour. */
    public static final long accent = highlightColor;
    // The block screen's text colours (faint, hint, onAccent, accentText) used by the quest clock's
    // block screen, which draws on dark glass.
    /** The placeholder of an empty text box ("The proposal draft, ..."): the surface colour at 30% alpha, fainter than the muted text. */
    public static final long faint = Color2.withAlpha(surfaceColor, 0.3f);
    /** A label on an accent fill (the selected minutes chip): the ink colour. */
    public static final long onAccent = Color2.ink;
    /** A label in the accent colour over a faint accent wash (the unselected minutes chips). */
    public static final long accentText = Color2.accent;

    /** The placeholder of the answer box: the same faint surface colour. */
    public static long hint() {
        return faint;
    }
    /** The progress ring drawn behind a quest badge (ShapeDrawLambda kind 17; used by it): the same accent. */
    public static final long progressColor = accent;

    /** The captions under the call buttons: the strong surface colour. */
    public static long getLabelColor() {
        return surfaceStrongColor;
    }
    public static final Shape titleStyle = DpConverter.dp(26);
    public static final Shape bodyStyle = DpConverter.dp(20);

    /**
     * Returns the 44%-alpha surface variant, not a separate hue.
     */
    public static long getMutedColor() {
        return surfaceMutedColor;
    }

    public static long getSuccessColor() {
        return successColor;
    }

    public static long getDangerColor() {
        return dangerColor;
    }

    public static long getSurfaceStrongColor() {
        return surfaceStrongColor;
    }

    /**
     * Uses the body family at 10.5sp with 0.14em letter spacing and normal weight. Only the color
     * varies between callers.
     */
    public static androidx.compose.ui.text.TextStyle createTextStyle(long color) {
        return compat.compose.TextStyleCtor.create(color, TextUnitKt.getSp(10.5d), FontWeight.Normal, null, AppFonts.bodyFamily, null, TextUnitKt.getEm(0.14d), null, 0, 0L, null, null, 0, 0, 16777048);
    }

    /**
     * The questStyles argument is not read.
     */
    /** The small spaced label style in the given colour (the tribunal's "on the record" kicker). */
    public static androidx.compose.ui.text.TextStyle labelStyle(long color) {
        return createTextStyle(color);
    }

    public static androidx.compose.ui.text.TextStyle getDefaultTextStyle(QuestStyles questStyles) {
        return createTextStyle(surfaceMutedColor);
    }

    public static androidx.compose.ui.text.TextStyle getWeightedTextStyle(QuestStyles questStyles, long fontSize, long color) {
        androidx.compose.ui.text.font.FontWeight weight = FontWeight.Normal;
        return compat.compose.TextStyleCtor.create(color, fontSize, weight, null, AppFonts.bodyFamily, null, 0L, null, 0, 0L, null, null, 0, 0, 16777176);
    }

    // Each bit of defaultsMask selects the default for one of the optional parameters
    public static androidx.compose.ui.text.TextStyle getLabelStyle(QuestStyles questStyles, long fontSize, long color, androidx.compose.ui.text.font.FontWeight weight, long letterSpacing, long lineHeight, int defaultsMask) {
        long resolvedColor;
        androidx.compose.ui.text.font.FontWeight resolvedWeight;
        long resolvedLetterSpacing;
        long resolvedLineHeight;
        // Bit 2 picks surfaceColor, 4 picks Medium weight, 8 picks zero letter spacing, and 16
        // picks FontRegistry.defaultSpacing for line height. Bit 1 is never read, so fontSize is
        // always used as passed. For example, mask 6 uses surfaceColor and Medium but keeps the
        // given spacing and line height.
        if ((defaultsMask & 2) != 0) {
            resolvedColor = surfaceColor;
        } else {
            resolvedColor = color;
        }
        if ((defaultsMask & 4) != 0) {
            resolvedWeight = FontWeight.Medium;
        } else {
            resolvedWeight = weight;
        }
        if ((defaultsMask & 8) != 0) {
            resolvedLetterSpacing = TextUnitKt.getSp(0);
        } else {
            resolvedLetterSpacing = letterSpacing;
        }
        if ((defaultsMask & 16) != 0) {
            resolvedLineHeight = FontRegistry.defaultSpacing;
        } else {
            resolvedLineHeight = lineHeight;
        }
        Shadow shadow = compat.compose.ShadowCtor.create(Color2.withAlpha(Color2.ink, 0.35f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, 1.0f), 6.0f);
        // "tnum" asks the numeric family for tabular figures, so digits keep equal widths as
        // values change. The shadow is ink at 35% alpha.
        return compat.compose.TextStyleCtor.create(resolvedColor, fontSize, resolvedWeight, null, AppFonts.numericFamily, "tnum", resolvedLetterSpacing, shadow, 0, resolvedLineHeight, null, null, 0, 0, 16637720);
    }

    /**
     * The label style under the name the call screen uses: the same style and the same
     * defaults mask as getLabelStyle (bit 2 color, 4 weight, 8 letter spacing, 16 line height).
     */
    public static androidx.compose.ui.text.TextStyle createLabelStyle(QuestStyles questStyles, long fontSize, long color, androidx.compose.ui.text.font.FontWeight weight, long letterSpacing, long lineHeight, int defaultsMask) {
        return getLabelStyle(questStyles, fontSize, color, weight, letterSpacing, lineHeight, defaultsMask);
    }
    /**
     * A section's eyebrow ("TRIBUNAL · 3 – 9 MAR"), used by the label style at 11 sp in the muted surface colour,
     * semi-bold, tracked out by 1.2 sp, default line height.
     */
    public static androidx.compose.ui.text.TextStyle sectionLabelStyle(QuestStyles questStyles) {
        return getLabelStyle(questStyles, TextUnitKt.getSp(11), surfaceMutedColor, FontWeight.semiBold, TextUnitKt.getSp(1.2d), 0L, 16);
    }
}
