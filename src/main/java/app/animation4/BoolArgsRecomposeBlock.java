/*
 * Restart block that redraws the Sparks composable with the stored count and enabled values. It
 * passes the flags, with the lowest bit set, through updateChangedFlags and returns Unit.
 */
package app.animation4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BoolArgsRecomposeBlock implements Function2 {
    public final int count;
    public final int flags;
    /**
     * Read in invoke only to choose a switch branch.
     */
    public final int kind;
    public final boolean enabled;

    public BoolArgsRecomposeBlock(int count, int flags, boolean enabled, int kind) {
        this.kind = kind;
        this.count = count;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        int currentKind = this.kind;

        // Each branch, for kind 0, 1 or any other value, makes the same Sparks call with the same
        // arguments, so kind does not change what is drawn.
        switch (currentKind) {
            case 0:
                // OR-ing in 1 turns flags of 0 into 1 and leaves flags of 3 as 3 before
                // updateChangedFlags runs.
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FlashcardPlayKt.Sparks(this.count, this.enabled, composer, updateChangedFlags1);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FlashcardPlayKt.Sparks(this.count, this.enabled, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FlashcardPlayKt.Sparks(this.count, this.enabled, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
