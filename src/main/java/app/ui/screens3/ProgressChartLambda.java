/*
 * Re-runs the CategoryStack composable with the list, the total and the two callbacks captured
 * earlier, whenever the composer restarts this scope.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ProgressChartLambda implements Function2 {
    public final List items;
    public final double total;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final int changedFlags;

    /**
     * The constructor's currentValue is stored in total and passed on as CategoryStack's second
     * argument.
     */
    public ProgressChartLambda(List items, double currentValue, Function1 onFirstAction, Function1 onSecondAction, int changedFlags) {
        this.items = items;
        this.total = currentValue;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ((Integer) o2).intValue();
        // The lowest bit is set on the captured flags before they go through updateChangedFlags
        // and into the call.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ExpensePartsKt.CategoryStack(this.items, this.total, this.onFirstAction, this.onSecondAction, (Composer) o1, i);
        return Unit.INSTANCE;
    }
}
