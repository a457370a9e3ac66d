/*
 * Replays one call of ApprovalCardKt.Radio with the visible flag, color and highlighted flag
 * captured at construction. It serves as a two-argument callback that receives a Composer and an
 * Integer.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRestartLambda implements Function2 {
    public final boolean visible;
    public final long color;
    public final boolean highlighted;
    public final int changedFlags;

    public ComposeRestartLambda(boolean visible, long color, boolean highlighted, int changedFlags) {
        this.visible = visible;
        this.color = color;
        this.highlighted = highlighted;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Sets the lowest bit of the stored flags before passing them through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ApprovalCardKt.Radio(this.visible, this.color, this.highlighted, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
