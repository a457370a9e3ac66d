package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the approval card's Radio: composes it again with the arguments it was given and its
 * change flags marked forced. Lost from the first commit, written from its caller (ApprovalCardKt.Radio).
 * Lies in pending/ beside ApprovalCardKt, which it compiles with.
 */
public final class RadioRestart implements Function2 {
    public final boolean selected;
    public final long borderColor;
    public final boolean highlighted;
    public final int changedFlags;

    public RadioRestart(boolean selected, long borderColor, boolean highlighted, int changedFlags) {
        this.selected = selected;
        this.borderColor = borderColor;
        this.highlighted = highlighted;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        ApprovalCardKt.Radio(this.selected, this.borderColor, this.highlighted, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
