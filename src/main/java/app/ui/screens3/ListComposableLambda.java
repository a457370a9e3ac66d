/*
 * Restart lambda that calls a list-based composable again with the items, action and changed flags
 * captured from its first call. classId picks the composable: a pulse card, a meal timeline, the
 * port yards (cases 2 and 3), a recents tab, or a skill grid for any other value. Each case sets
 * bit 0 of the stored flags and passes them through updateChangedFlags before the call. Compose
 * invokes the lambda with a Composer and an int.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.PartnerPanelContent;
import app.ui.evolution.SkillsKt;
import app.ui.screens2.ScreenComposables;

public final class ListComposableLambda implements Function2 {
    public final int classId;
    /**
     * These are the changed flags from the first call, and each restart sends them again instead
     * of the flags Compose passes in.
     */
    public final int changed;
    public final List items;
    public final Function1 action;

    public ListComposableLambda(int i, List list, Function1 function1, int i2) {
        this.classId = i2;
        this.changed = i;
        this.items = list;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int i2 = this.changed;
                List list = this.items;
                Function1 function1 = this.action;
                // ORing with 1 sets bit 0 before the flags are normalised. For example, a stored
                // value of 6 is passed to updateChangedFlags as 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ScreenComposables.PulseCard(list, function1, composer, updateChangedFlags);
                break;
            case 1:
                int i3 = this.changed;
                List list2 = this.items;
                Function1 function12 = this.action;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                NutritionParts.mealTimeline(list2, function12, composer, updateChangedFlags2);
                break;
            case 2:
                int i4 = this.changed;
                List list3 = this.items;
                Function1 function13 = this.action;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i4 | 1);
                // Cases 2 and 3 both render PortYards with the same arguments.
                RevenuePortKt.PortYards(list3, function13, composer, updateChangedFlags3);
                break;
            case 3:
                int i5 = this.changed;
                List list4 = this.items;
                Function1 function14 = this.action;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i5 | 1);
                RevenuePortKt.PortYards(list4, function14, composer, updateChangedFlags4);
                break;
            case 4:
                int i6 = this.changed;
                List list5 = this.items;
                Function1 function15 = this.action;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(i6 | 1);
                PartnerPanelContent.RecentsTab(list5, function15, composer, updateChangedFlags5);
                break;
            default:
                int i7 = this.changed;
                List list6 = this.items;
                Function1 function16 = this.action;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(i7 | 1);
                // The default branch handles classId 5 and any value outside 0 to 4.
                SkillsKt.showSkillGrid(list6, function16, composer, updateChangedFlags6);
                break;
        }
        return Unit.INSTANCE;
    }
}
