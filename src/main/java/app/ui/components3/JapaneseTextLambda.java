/*
 * Captures every argument of JapaneseTextKt.JapaneseLine together with its change words and, when
 * invoked with a Composer, repeats that call with the same values. Before the call, the first
 * change word gets its lowest bit set, and both words pass through
 * RecomposeScopeImplKt.updateChangedFlags. kind selects a switch branch, yet the three branches
 * make an identical call.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JapaneseTextLambda implements Function2 {
    /**
     * Read only by the switch in invoke; 0, 1 and every other value all lead to the same
     * JapaneseLine call.
     */
    public final int kind;
    public final String text;
    public final String reading;
    public final androidx.compose.ui.Modifier modifier;
    public final long fontSize;
    public final long lineHeight;
    public final int textAlign;
    public final int fontWeight;
    public final androidx.compose.ui.text.font.FontFamily fontStyle;
    /**
     * Holds a FontWeight despite its name and is forwarded unchanged.
     */
    public final androidx.compose.ui.text.font.FontWeight letterSpacing;
    public final long textColor;
    public final long backgroundColor;
    /**
     * Two words of change bits for a call with many parameters; scaleFlags is forwarded as it is,
     * without updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int scaleFlags;

    /**
     * kind comes last but is stored first; the other parameters keep the order in which
     * JapaneseLine receives them.
     */
    public JapaneseTextLambda(String text, String reading, androidx.compose.ui.Modifier modifier, long fontSize, long lineHeight,
                              int textAlign, int fontWeight, androidx.compose.ui.text.font.FontFamily fontStyle, androidx.compose.ui.text.font.FontWeight letterSpacing,
                              long textColor, long backgroundColor, int changedFlags, int changedFlags1, int scaleFlags,
                              int kind) {
        this.kind = kind;
        this.text = text;
        this.reading = reading;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.letterSpacing = letterSpacing;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.scaleFlags = scaleFlags;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        int kind = this.kind;
        Composer composer;
        switch (kind) {
            case 0: {
                // The unboxed value is discarded, but the cast still throws if the second argument
                // is not an Integer.
                composer = (Composer) var1;
                ((Integer) var2).intValue();
                // Setting the lowest bit makes the repeated call run rather than skip; for example
                // changedFlags = 0x30 becomes 0x31 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Only the first word gets the lowest bit, because the force flag is carried by
                // that word alone.
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                JapaneseTextKt.JapaneseLine(this.text, this.reading, this.modifier, this.fontSize, this.lineHeight, this.textAlign, this.fontWeight, this.fontStyle, this.letterSpacing, this.textColor, this.backgroundColor, composer, updateChangedFlags, updateChangedFlags1, this.scaleFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer) var1;
                ((Integer) var2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                JapaneseTextKt.JapaneseLine(this.text, this.reading, this.modifier, this.fontSize, this.lineHeight, this.textAlign, this.fontWeight, this.fontStyle, this.letterSpacing, this.textColor, this.backgroundColor, composer, updateChangedFlags, updateChangedFlags1, this.scaleFlags);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) var1;
                ((Integer) var2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                JapaneseTextKt.JapaneseLine(this.text, this.reading, this.modifier, this.fontSize, this.lineHeight, this.textAlign, this.fontWeight, this.fontStyle, this.letterSpacing, this.textColor, this.backgroundColor, composer, updateChangedFlags, updateChangedFlags1, this.scaleFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
