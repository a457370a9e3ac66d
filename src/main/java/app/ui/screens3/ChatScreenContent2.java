/*
 * Holds the arguments for one of two composables in shared generic fields and calls that
 * composable when invoked with a Composer and an Integer. The second constructor, given a kind of
 * 0 or 1, carries the arguments for InFlightTurns.InFlightTurn. The first fixes kind 2 and carries
 * those for ModifierExt.showEvolutionSheet. Because the fields are typed Object, correct behaviour
 * rests on the kind matching the constructor that was used.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.IslandScene;
import app.ui.evolution.EvolutionSheet;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import modifiers.ModifierExt;

public final class ChatScreenContent2 implements Function2 {
    public final Function0 action;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg5;
    public final Object arg6;
    public final Function1 callback;
    public final int flags;
    public final int kind;
    public final Object state;
    public final Object value;

    /**
     * Field names do not follow the parameter order: the first Function1 goes to callback and the
     * next two go to arg2 and arg3, and invoke reads all of them back in this same parameter
     * order.
     */
    public ChatScreenContent2(EvolutionSheet evolutionSheet, IslandScene islandScene, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function2 function2, LazyListState lazyListState, Double d, int i) {
        this.kind = 2;
        this.arg0 = evolutionSheet;
        this.arg1 = islandScene;
        this.callback = function1;
        this.arg2 = function12;
        this.arg3 = function13;
        this.action = function0;
        this.arg5 = function02;
        this.arg6 = function2;
        this.state = lazyListState;
        this.value = d;
        this.flags = i;
    }

    /**
     * Only kinds 0 and 1 suit this constructor. Any other kind routes to the evolution branch,
     * where casting the List in arg0 to EvolutionSheet throws ClassCastException unless it is
     * null.
     */
    public ChatScreenContent2(List list, String str, String str2, String str3, String str4, Function0 function0, String str5, List list2, String str6, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.arg0 = list;
        this.arg2 = str;
        this.arg3 = str2;
        this.arg5 = str3;
        this.arg6 = str4;
        this.action = function0;
        this.state = str5;
        this.arg1 = list2;
        this.value = str6;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        // kind 0 and 1 both render the in-flight chat turn; any other kind shows the evolution sheet
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                obj3 = this.callback;
                // Each cast undoes this constructor's storage mapping, so the callee gets list,
                // the four strings, the lambda, str5, list2, str6 and the callback in their
                // declared order.
                InFlightTurns.InFlightTurn((List) this.arg0, (String) this.arg2, (String) this.arg3, (String) this.arg5, (String) this.arg6, (Function0) this.action, (String) this.state, (List) this.arg1, (String) this.value, (Function1) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                obj3 = this.callback;
                InFlightTurns.InFlightTurn((List) this.arg0, (String) this.arg2, (String) this.arg3, (String) this.arg5, (String) this.arg6, (Function0) this.action, (String) this.state, (List) this.arg1, (String) this.value, (Function1) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch sets bit 0 on the flags and passes them through updateChangedFlags.
                // The Integer argument is only unboxed, which throws if it is null.
                ModifierExt.showEvolutionSheet((EvolutionSheet) this.arg0, (IslandScene) this.arg1, this.callback, (Function1) this.arg2, (Function1) this.arg3, (Function0) this.action, (Function0) this.arg5, (Function2) this.arg6, (LazyListState) this.state, (Double) this.value, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
