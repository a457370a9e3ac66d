package app.ui.screens3;

import app.core.types.Unit;
import app.functions.Function0;

/**
 * A shared no-op callback. It has no effect and returns Unit, so one instance can serve every
 * caller.
 */
public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override // app.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
