/*
 * Restart block that redraws the Pips composable. invoke casts its first argument to a Composer,
 * calls FlashcardPlayKt.Pips with the stored titleRes and count, and returns Unit.
 */
package app.animation4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ArgsRecomposeBlock implements Function2 {
    public final int titleRes;
    public final int count;
    public final int flags;
    
    public ArgsRecomposeBlock(int titleRes, int count, int flags) {
        this.titleRes = titleRes;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        
        // The lowest bit of flags is forced on before updateChangedFlags adjusts them, so flags of
        // 6 become 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FlashcardPlayKt.Pips(this.titleRes, this.count, composer, updateChangedFlags);
        
        return Unit.INSTANCE;
    }
}
