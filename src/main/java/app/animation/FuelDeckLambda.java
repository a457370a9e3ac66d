/*
 * Restart callback that Compose calls to run FuelDeck again with the list, the two callbacks and
 * the change flags captured when its restart group ended. The Composer arrives as the first
 * argument; the boxed Integer second argument is unboxed and otherwise ignored.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

public final class FuelDeckLambda implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final ArrayList list;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final kotlin.jvm.functions.Function1 slotOrder;
    public final int variant;

    public FuelDeckLambda(ArrayList list, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 slotOrder, int flags, int variant) {
        this.variant = variant;
        this.list = list;
        this.onOpen = onOpen;
        this.slotOrder = slotOrder;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int flags = this.flags;
        kotlin.jvm.functions.Function1 slotOrder = this.slotOrder;
        final kotlin.jvm.functions.Function1 onOpen = this.onOpen;
        final ArrayList arrayList = this.list;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both variants do the same work; FuelDeck builds variant 0 on its empty-list early return
        // and variant 1 on its normal end, so only the captured number differs.
        switch (variant) {
            case 0:
                // OR-ing 1 sets the force bit before updateChangedFlags, so the rerun of FuelDeck
                // is not skipped.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SystemDeckComponents.FuelDeck(arrayList, onOpen, slotOrder, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SystemDeckComponents.FuelDeck(arrayList, onOpen, slotOrder, composer, updatedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
