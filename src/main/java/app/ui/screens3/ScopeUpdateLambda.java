/*
 * Restart lambda that calls a chart or list composable again with the items, modifier and changed
 * flags captured from its first call. classId picks the target: RevenueRotor, LineSparkline, night
 * stages, night averages, or LiftChain for 4 and any higher value. Each case sets bit 0 of the
 * stored flags and passes them through updateChangedFlags first. The int Compose supplies is
 * ignored.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.anim.ManualWorkoutScreenKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.ui.components.DictateScreenKt;

public final class ScopeUpdateLambda implements Function2 {
    public final int classId;
    /**
     * items and modifier are passed back exactly as captured, so each restart draws the data from
     * the first call.
     */
    public final List items;
    public final Modifier modifier;
    public final int changed;

    public ScopeUpdateLambda(List list, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.items = list;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                List list = this.items;
                Modifier modifier = this.modifier;
                // With bit 0 set, a stored value of 0 becomes 1 before it is normalised.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DashboardScreenKt.RevenueRotor(list, modifier, composer, updateChangedFlags);
                break;
            case 1:
                List list2 = this.items;
                Modifier modifier2 = this.modifier;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DashboardScreenKt.LineSparkline(list2, modifier2, composer, updateChangedFlags2);
                break;
            case 2:
                List list3 = this.items;
                Modifier modifier3 = this.modifier;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DictateScreenKt.drawNightStages(list3, modifier3, composer, updateChangedFlags3);
                break;
            case 3:
                List list4 = this.items;
                Modifier modifier4 = this.modifier;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DictateScreenKt.drawNightAverages(list4, modifier4, composer, updateChangedFlags4);
                break;
            case 4:
                List list5 = this.items;
                Modifier modifier5 = this.modifier;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Only LiftChain receives an extra trailing 0. Case 4 and the default branch make
                // the same call.
                ManualWorkoutScreenKt.LiftChain(list5, modifier5, composer, updateChangedFlags5, 0);
                break;
            default:
                List list6 = this.items;
                Modifier modifier6 = this.modifier;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ManualWorkoutScreenKt.LiftChain(list6, modifier6, composer, updateChangedFlags6, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
