/*
 * A Compose restart lambda that passes the same stored FamiliarState and close callback to one of
 * two composables. Selector 0 picks FamiliarModal and any other value picks FamiliarCard. In both
 * cases amplitude is ORed with 1 and passed through updateChangedFlags.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import global.tar.greatsage.data.FamiliarState;

public final class FamiliarLambda implements Function2 {
    public final int changedFlags;
    public final FamiliarState scale;
    public final int amplitude;

    public FamiliarLambda(FamiliarState familiarState, Function0 function0, int i, int i2) {
        this.changedFlags = i2;
        this.scale = familiarState;
        // onClose is declared below the constructor, but it is final, so this assignment is its
        // only write.
        this.onClose = function0;
        this.amplitude = i;
    }

    public final Function0 onClose;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The selector, the Composer cast and the Integer unboxing are read before the switch
        // because both branches share them.
        int i = this.changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.amplitude | 1);
                ReliquaryScreen.FamiliarModal(this.scale, this.onClose, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.amplitude | 1);
                ReliquaryScreen.FamiliarCard(this.scale, this.onClose, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
