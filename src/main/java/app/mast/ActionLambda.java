/*
 * Re-invokes MastScreenKt.mastScreen for a restarted Compose group, passing the stored Function0,
 * the NavTab and the composer supplied at invoke. Both classId branches make the same call with
 * the same stored values.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final kotlin.jvm.functions.Function0 $DrawScope;
    /**
     * $SpanManager holds the changed bits from the original call; invoke sets bit 0 on it before
     * passing it through updateChangedFlags.
     */
    public final int $SpanManager;
    public final NavTab $Scan;

    public ActionLambda(kotlin.jvm.functions.Function0 function0, NavTab navTab, int i, int i2) {
        this.classId = i2;
        this.$DrawScope = function0;
        this.$Scan = navTab;
        this.$SpanManager = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The second argument is cast only so that a non-Integer throws; its value is
                // otherwise unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$SpanManager | 1);
                kotlin.jvm.functions.Function0 action = this.$DrawScope;
                NavTab tab = this.$Scan;
                MastScreenKt.mastScreen(action, tab, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$SpanManager | 1);
                kotlin.jvm.functions.Function0 action2 = this.$DrawScope;
                NavTab tab2 = this.$Scan;
                MastScreenKt.mastScreen(action2, tab2, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
