/*
 * Recomposition callback for two composables that share one parameter list. Kind 0 calls
 * workoutModePicker again and any other kind calls manualWorkoutScreen again, each with the
 * captured arguments and the caller's change flags. The Composer arrives as the first argument;
 * the second is read as a number and otherwise ignored.
 */
package app.anim;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper2 implements Function2 {
    /**
     * Chooses which composable invoke calls; every other field is passed through unchanged.
     */
    public final int kind;
    public final Exercise frame;
    public final int index;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final List items;
    public final int changedFlags;
    public RecomposeWrapper2(Exercise frame, int index, boolean enabled, Function1 onChange, Function0 onDismiss, List items, int $changed, int kind) {
        this.kind = kind;
        this.frame = frame;
        this.index = index;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.items = items;
        this.changedFlags = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind){
            case 0:{
                Composer p1 = (Composer) obj;
                ((Number) obj2).intValue();
                // Setting bit 0 before updateChangedFlags follows the Compose convention that
                // marks this as a forced recomposition of the same call.
                int arg5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Exercise arg0 = this.frame;
                Function0 arg3 = this.onDismiss;
                List arg4 = this.items;
                int arg6 = this.index;
                Function1 arg2 = this.onChange;
                boolean arg1 = this.enabled;
                // Arguments go in the callee's parameter order, with index second even though it
                // is read later; the default branch uses the same order.
                ManualWorkoutScreenKt.workoutModePicker(arg0, arg6, arg1, arg2, arg3, arg4, p1, arg5);
                return Unit.INSTANCE;

            }
            default:{
                Composer p1 = (Composer) obj;
                ((Number) obj2).intValue();
                int arg5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Exercise arg0 = this.frame;
                Function0 arg3 = this.onDismiss;
                List arg4 = this.items;
                int arg6 = this.index;
                Function1 arg2 = this.onChange;
                boolean arg1 = this.enabled;
                ManualWorkoutScreenKt.manualWorkoutScreen(arg0, arg6, arg1, arg2, arg3, arg4, p1, arg5);
                return Unit.INSTANCE;

            }

        }
    }
}
