/*
 * Re-invokes one of two MastHoldKt pill composables with a stored HoldInfo when its Compose group
 * restarts. classId 0 calls CapPill and any other value calls LockPill, each with the stored
 * changed bits plus the force bit.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final HoldInfo $info;
    public final int $$changed;

    public StateLambda(HoldInfo holdInfo, int i, int i2) {
        this.classId = i2;
        this.$info = holdInfo;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The second argument is unboxed only to require a non-null Integer; the number is
                // not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MastHoldKt.CapPill(this.$info, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MastHoldKt.LockPill(this.$info, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
