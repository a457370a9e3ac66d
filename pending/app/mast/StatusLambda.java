/*
 * Re-invokes one of three MastScreenKt status composables with a stored MastStore.Status when its
 * Compose group restarts. classId 0 picks todayCard, 1 picks statusCard, and every other value
 * picks statusNote.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.MastStore;

public final class StatusLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final int $$changed;
    public final MastStore.Status $status;

    public StatusLambda(MastStore.Status status, int i, int i2) {
        this.classId = i2;
        this.$status = status;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        // The composer comes first. The second argument is unboxed only to require a non-null
        // Integer; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0: {
                // Every branch does the same flag step: the stored bits with the force bit set,
                // passed through updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MastScreenKt.todayCard(this.$status, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MastScreenKt.statusCard(this.$status, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MastScreenKt.statusNote(this.$status, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
