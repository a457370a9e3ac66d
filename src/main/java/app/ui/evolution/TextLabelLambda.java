/*
 * Composable callback that calls ArtImageKt.textLabel again with the captured text, color and
 * style.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;

public final class TextLabelLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final long color;
    public final long style;
    public final int changedFlags;

    public TextLabelLambda(String text, long color, long style, int changedFlags) {
        this.text = text;
        this.color = color;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is only cast and not used; the flags come from the stored changedFlags with
        // bit 0 set, run through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ArtImageKt.textLabel(text, color, style, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
