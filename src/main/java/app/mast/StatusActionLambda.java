/*
 * Re-invokes MastScreenKt.accessCard for a restarted Compose group with the stored
 * MastStore.Status and Function1 callback. Both classId values make the same call.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.MastStore;

public final class StatusActionLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * This is passed to accessCard unchanged as its callback argument.
     */
    public final kotlin.jvm.functions.Function1 $squelched;
    public final int $$changed;
    public final MastStore.Status $status;

    public StatusActionLambda(MastStore.Status status, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.classId = i2;
        this.$status = status;
        this.$squelched = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored changed bits with bit 0 forced, so the card recomposes rather than
                // being skipped as unchanged; for example, 4 becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MastScreenKt.accessCard(this.$status, this.$squelched, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MastScreenKt.accessCard(this.$status, this.$squelched, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
