/*
 * Calls action once with the stored SageTask and returns Unit.
 */
package app.ui.screens3;

import app.dashboard.SageTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the task to the given callback.
 */
public final class DelegatingAction implements Function0 {
    /**
     * Receives argument; whatever it returns is discarded.
     */
    public final Function1 action;
    public final SageTask argument;
    public final int kind;

    public DelegatingAction(Function1 action, SageTask argument, int kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        // Every branch makes the same single call, so any kind value, including ones other than 0
        // and 1, behaves the same.
        switch (kind) {
            case 0: {
                action.invoke(argument);
                return Unit.INSTANCE;
            }
            case 1: {
                action.invoke(argument);
                return Unit.INSTANCE;
            }
            default: {
                action.invoke(argument);
                return Unit.INSTANCE;
            }
        }
    }
}
