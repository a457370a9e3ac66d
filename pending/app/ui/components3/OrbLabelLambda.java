/*
 * Restart lambda for one FileIconLocal.orbLabel call. It captures that call's label, modifier,
 * three colours, style, selected flag and two flag words, so the Compose runtime can replay the
 * call by itself when its recompose scope is invalidated.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OrbLabelLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final int style;
    public final boolean selected;
    public final int changedFlags;
    public final int extraFlags;

    public OrbLabelLambda(String label, androidx.compose.ui.Modifier modifier, long textColor, long backgroundColor, long borderColor, int style, boolean selected, int changedFlags, int extraFlags) {
        this.label = label;
        this.modifier = modifier;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.style = style;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The runtime passes the composer and the change flags here. The passed flags are only
     * null-checked through getClass() and never read; the flags stored at construction are used
     * instead.
     */
    public final Object invoke(Object composer, Object changed) {
        changed.getClass();
        // ORing in 1 sets the force bit, so the replayed call runs even when its arguments compare
        // as unchanged. updateChangedFlags then adjusts the stored per-argument bits for a re-run.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String label = this.label;
        androidx.compose.ui.Modifier modifier = this.modifier;
        long textColor = this.textColor;
        long backgroundColor = this.backgroundColor;
        long borderColor = this.borderColor;
        int style = this.style;
        boolean selected = this.selected;
        int extraFlags = this.extraFlags;
        // extraFlags goes through as stored; only the first flag word is rewritten before the
        // replay.
        FileIconLocal.orbLabel(label, modifier, textColor, backgroundColor, borderColor, style, selected, (Composer) composer, updatedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
