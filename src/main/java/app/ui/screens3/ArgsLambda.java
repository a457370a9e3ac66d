/*
 * Restart callback that Compose calls with a Composer and a changed mask to recompose one of two
 * composables, using the arguments captured at construction. The constructor used sets kind: 0
 * redraws ExpensePartsKt.LedgerPages and 1 redraws ComposeHelpers.optionPicker.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.helpers.ComposeHelpers;
import java.util.List;

public final class ArgsLambda implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    /**
     * Set only by the constructors; invoke treats every value other than 0 like 1.
     */
    public final int kind;
    public final int first;
    public final kotlin.Function action;
    public final Object content;
    public final int second;

    public ArgsLambda(int first, int second, kotlin.jvm.functions.Function0 content, kotlin.jvm.functions.Function0 action, int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.content = content;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    /**
     * In this form the roles swap: second carries the flags that invoke adjusts, and changedFlags
     * passes unchanged as optionPicker's last argument.
     */
    public ArgsLambda(List items, int first, kotlin.jvm.functions.Function1 action, int second, int changedFlags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.action = action;
        this.content = items;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        Integer changed = (Integer) arg2;
        switch (kind) {
            case 0:
                changed.intValue();
                // The captured flags get their low bit set before updateChangedFlags adjusts them
                // for the new call; the incoming Integer is only dereferenced, never used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ExpensePartsKt.LedgerPages(first, second, (kotlin.jvm.functions.Function0) content, (kotlin.jvm.functions.Function0) action, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                changed.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(second | 1);
                List state = (List) content;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) action;
                int index = first;
                ComposeHelpers.optionPicker(state, index, function1, composer, updateChangedFlags2, changedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
