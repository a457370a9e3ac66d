/*
 * Stores every argument of an IslandText call and replays it when invoked with a composer. This
 * lets the text recompose on its own with the same text, color, size, weight, wrapping, line limit
 * and modifier.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IslandTextContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int size;
    public final int maxLines;
    public final boolean softWrap;
    public final long color;
    public final String text;
    public final androidx.compose.ui.text.font.FontWeight weight;
    public final int changed;
    public final int defaults;

    public IslandTextContent(String text, long color, int size, androidx.compose.ui.text.font.FontWeight weight, boolean softWrap, int maxLines, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.size = size;
        this.weight = weight;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The stored changed flags get their lowest bit set before passing through
        // updateChangedFlags, while defaults is handed on untouched.
        IslandFacesMore.IslandText(this.text, this.color, this.size, this.weight, this.softWrap, this.maxLines, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
