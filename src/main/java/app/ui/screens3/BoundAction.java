/*
 * Binds a one-argument callback to an ExpenseItem so it can be passed as a no-argument action.
 * invoke calls callback(argument) and returns Unit, and both branches of the kind switch do the
 * same, so kind does not change the outcome.
 */
package app.ui.screens3;

import app.dashboard.ExpenseItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BoundAction implements Function0 {
    public final Function1 callback;
    public final ExpenseItem argument;
    public final int kind;

    public BoundAction(Function1 callback, ExpenseItem argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
