package app.walk.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click handler that runs the callback it wraps (kind 4: the approval card's "Not now", which
 * dismisses the card). Lost from the first commit; written from its caller, ApprovalCardContent,
 * which remembers one per callback.
 */
public final class CallbackWrapper implements Function0 {
    public final Function0 callback;
    public final int kind;

    public CallbackWrapper(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
