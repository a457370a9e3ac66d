/*
 * Replays either MealPlanScreen.MealSheet or AwayHoldKt.AwayStartSheet with arguments captured at
 * construction. Each constructor fixes kind and fills the shared fields. For kind 0, primary and
 * secondary hold a meal plan item and a template detail; for kind 1, they hold a text and its
 * change callback. Both kinds keep two flags and two actions. invoke casts the slots back for the
 * chosen kind and passes the Composer it receives, along with the stored changed flags after
 * setting bit 1 and running them through updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mast.AwayHoldKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dashboard.MealPlanItem;
import app.dashboard.MealTemplateDetail;

public final class ComposeSheet implements Function2 {

    public final int kind;

    /**
     * Holds a MealPlanItem in kind 0 and a String in kind 1. The kind set by the constructor must
     * match, or the cast in invoke throws ClassCastException.
     */
    public final Object primary;

    public final Object secondary;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final int changed;

    /**
     * Builds kind 1, which invoke's default branch turns into an AwayStartSheet call.
     */
    public ComposeSheet(boolean firstFlag, boolean secondFlag, String text, Function1 onTextChange, Function0 firstAction, Function0 secondAction, int changed) {
        this.kind = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.primary = text;
        this.secondary = onTextChange;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MealPlanItem mealPlanItem = (MealPlanItem) this.primary;
                MealTemplateDetail mealTemplateDetail = (MealTemplateDetail) this.secondary;
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                Function0 firstAction = this.firstAction;
                Function0 secondAction = this.secondAction;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // MealSheet takes the item and detail before the flags, whereas AwayStartSheet
                // below takes the flags first.
                MealPlanScreen.MealSheet(mealPlanItem, mealTemplateDetail, firstFlag, secondFlag, firstAction, secondAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                String text = (String) this.primary;
                Function1 onTextChange = (Function1) this.secondary;
                Function0 firstAction = this.firstAction;
                Function0 secondAction = this.secondAction;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AwayHoldKt.AwayStartSheet(firstFlag, secondFlag, text, onTextChange, firstAction, secondAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 0. The meal objects go into primary and secondary, which the kind 0 branch casts
     * back.
     */
    public ComposeSheet(MealPlanItem mealPlanItem, MealTemplateDetail mealTemplateDetail, boolean firstFlag, boolean secondFlag, Function0 firstAction, Function0 secondAction, int changed) {
        this.kind = 0;
        this.primary = mealPlanItem;
        this.secondary = mealTemplateDetail;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }
}
